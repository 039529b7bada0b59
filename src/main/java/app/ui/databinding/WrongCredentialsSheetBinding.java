/*
 * Binding for fragment_wrong_credentials_bottom_sheet with no view fields. It carries two bindable
 * variables, a message String and a WrongCredentialsViewModel, and each is set through its own
 * setter. inflate returns a detached root.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.dashboard.WrongCredentialsViewModel;

public abstract class WrongCredentialsSheetBinding extends ViewDataBinding {
  /**
   * Nullable String; the setter's annotation permits passing null.
   */
  @Bindable
  public String mMessage;

  @Bindable
  public WrongCredentialsViewModel mViewModel;

  public WrongCredentialsSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setViewModel(@Nullable WrongCredentialsViewModel viewModel);

  @NonNull
  public static WrongCredentialsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrongCredentialsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<WrongCredentialsSheetBinding>inflateInternal(inflater, R.layout.fragment_wrong_credentials_bottom_sheet, null, false, component);
  }
}
