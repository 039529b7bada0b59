package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnorix.vodafone.R;

/** Concrete binding of activity_e_sim_welcome; a click reads the view model set at that time. */
public class ActivityESimWelcomeBinding extends WelcomeESimBinding {

  public ActivityESimWelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.findViewById(R.id.close_button).setOnClickListener(v -> { if (viewModel != null) viewModel.onClick(R.id.onClose); });
    root.findViewById(R.id.action_button).setOnClickListener(v -> { if (viewModel != null) viewModel.onClick(R.id.actionButtonClick); });
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
