package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnorix.vodafone.R;

import app.billing.BottomSheetListener;

/**
 * Concrete binding of activity_e_sim_eid_info: the app bar (mva_layout_appbar) shows the bottom
 * sheet state and its back icon posts R.id.onClose; the action button posts R.id.actionButtonClick.
 * The view model and state are read when bound or clicked.
 */
public class ActivityESimEidInfoBinding extends ESimEidInfoBinding {

  public ActivityESimEidInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.action_button), root.findViewById(R.id.coordinator_layout),
        null, null, root.findViewById(R.id.title_text_eid), root.findViewById(R.id.subtitle_text),
        root.findViewById(R.id.body_text), root.findViewById(R.id.footer_text),
        new MvaLayoutAppbarBinding(bindingComponent, root.findViewById(R.id.app_bar)), null);
    actionButton.setOnClickListener(v -> post(R.id.actionButtonClick));
    appBarBinding.setBottomSheetListener(new BottomSheetListener() {
      @Override
      public void onBackClick() {
        post(R.id.onClose);
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  /** The state changed since the app bar was last given it. */
  private boolean dirty;

  private void post(int actionId) {
    if (viewModel != null) {
      viewModel.onClick(actionId);
    }
  }

  @Override
  public void setViewModel(@Nullable app.client.core.ui.feature.esim.ESimViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setBottomSheetState(@Nullable app.billing.BottomSheetState bottomSheetState) {
    this.bottomSheetState = bottomSheetState;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty || appBarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    if (dirty) {
      dirty = false;
      appBarBinding.setBottomSheetState(bottomSheetState);
    }
    executeBindingsOn(appBarBinding);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
