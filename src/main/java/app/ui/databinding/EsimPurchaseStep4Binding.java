package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.esim.EsimStepState;

/**
 * Binding of the eSIM purchase's last step (esim_purchase_step_four): the progress and the three
 * contents (manual activation, QR code, success), whose buttons post R.id.actionButtonClick or
 * R.id.secondActionButtonClick to the step state's action clicks.
 */
public abstract class EsimPurchaseStep4Binding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final View contentContainer;
  @NonNull
  public final View qrContent;
  @NonNull
  public final View successContainer;

  @Bindable
  public EsimStepState viewModel;

  public EsimPurchaseStep4Binding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress,
      View contentContainer, View qrContent, View successContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.contentContainer = contentContainer;
    this.qrContent = qrContent;
    this.successContainer = successContainer;
  }

  @NonNull
  public static EsimPurchaseStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EsimPurchaseStep4Binding>inflateInternal(inflater, R.layout.esim_purchase_step_four, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
