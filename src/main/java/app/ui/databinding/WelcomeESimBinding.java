package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.client.core.ui.feature.esim.ESimViewModel;

/**
 * Binding of the eSIM welcome screen (activity_e_sim_welcome): its close and action buttons post
 * R.id.onClose and R.id.actionButtonClick to the view model.
 */
public abstract class WelcomeESimBinding extends ViewDataBinding {
  @Bindable
  public ESimViewModel viewModel;

  public WelcomeESimBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WelcomeESimBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WelcomeESimBinding>inflateInternal(inflater, R.layout.activity_e_sim_welcome, null, false, DataBindingUtil.getDefaultComponent());
  }
}
