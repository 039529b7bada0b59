package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnorix.vodafone.R;

/**
 * Concrete binding of activity_esim_onboarding: the bottom sheet state's title shows in the toolbar
 * once bound; a click reads the view model set at that time.
 */
public class ActivityEsimOnboardingBinding extends OnboardingESimBinding {

  public ActivityEsimOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.toolbar), root.findViewById(R.id.view_pager),
        root.findViewById(R.id.indicator), root.findViewById(R.id.pages));
    toolbar.setNavigationOnClickListener(v -> post(R.id.onBack));
    root.findViewById(R.id.close_button).setOnClickListener(v -> post(R.id.onClose));
    root.findViewById(R.id.second_action_button).setOnClickListener(v -> post(R.id.secondActionButtonClick));
    setRootTag(root);
    invalidateAll();
  }

  /** The title is not shown yet. */
  private boolean dirty;

  private void post(int actionId) {
    if (viewModel != null) {
      viewModel.onClick(actionId);
    }
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    ((TextView) getRoot().findViewById(R.id.title_text)).setText(bottomSheet == null ? null : bottomSheet.getTitle().get());
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
