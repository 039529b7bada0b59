package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnorix.vodafone.R;

/** Concrete binding of esim_purchase_step_four; a click reads the step state set at that time. */
public class EsimPurchaseStepFourBinding extends EsimPurchaseStep4Binding {

  public EsimPurchaseStepFourBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.progress), root.findViewById(R.id.content_container),
        root.findViewById(R.id.qr_content), root.findViewById(R.id.success_container));
    for (int id : new int[] {R.id.esim_open_settings, R.id.esim_download, R.id.esim_done}) {
      root.findViewById(id).setOnClickListener(v -> post(R.id.actionButtonClick));
    }
    for (int id : new int[] {R.id.esim_again, R.id.esim_send_qr}) {
      root.findViewById(id).setOnClickListener(v -> post(R.id.secondActionButtonClick));
    }
    setRootTag(root);
  }

  private void post(int actionId) {
    if (viewModel != null) {
      viewModel.actionClick().setValue(actionId);
    }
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
