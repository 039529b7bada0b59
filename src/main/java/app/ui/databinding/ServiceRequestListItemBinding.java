/*
 * Binds a ServiceRequestListItemViewModel to one service_request_list_item row showing a title and
 * subtitle. inflate takes a parent and attach flag so an adapter can create rows, and setViewModel
 * then supplies each row's data. A row can be rebound by calling setViewModel again.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import mobile.selfcare.app.ui.support.ServiceRequestListItemViewModel;

public abstract class ServiceRequestListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ServiceRequestListItemViewModel viewModel;

  public ServiceRequestListItemBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, TextView titleText,
                                       TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ServiceRequestListItemViewModel viewModel);

  @NonNull
  public static ServiceRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
    // Uses the default binding component, which is null unless installed via
    // DataBindingUtil.setDefaultComponent.
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceRequestListItemBinding inflateWith(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
    // A parent with attachToRoot false lends layout params only; with a null parent the flag is
    // ignored and the row comes back detached.
    return ViewDataBinding.<ServiceRequestListItemBinding>inflateInternal(inflater, R.layout.service_request_list_item, root, attachToRoot, bindingComponent);
  }
}
