/*
 * Gives typed access to the continue Button and three TextViews of
 * fragment_prima_credentials_bottom_sheet, plus the PrimaCredentialsViewModel bound to them.
 * inflate creates the instance and setViewModel then supplies the model.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.profile.prima.PrimaCredentialsViewModel;

public abstract class PrimaCredentialsSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public PrimaCredentialsViewModel mViewModel;

  /**
   * Parameters arrive in the order continueButton, footerText, subtitleText, titleText and are
   * matched by position. Swapping the three TextView arguments still compiles but mislabels the
   * views. The order of the assignments below has no effect.
   */
  public PrimaCredentialsSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, TextView footerText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable PrimaCredentialsViewModel viewModel);

  @NonNull
  public static PrimaCredentialsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaCredentialsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, yet the shorter overload depends on it, so it cannot be removed on its
    // own.
    return ViewDataBinding.<PrimaCredentialsSheetBinding>inflateInternal(inflater, R.layout.fragment_prima_credentials_bottom_sheet, root, attachToRoot, component);
  }
}
