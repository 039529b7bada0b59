/*
 * Wraps the password-recovery bottom sheet. It keeps two password fields with their text input
 * layouts, two show-password buttons, a title, a submit button and message, back and help texts.
 * These views are bound to a PasswordRecoveryViewModel through setViewModel. inflate builds the
 * layout under an optional parent. Eleven views are exposed as final fields for direct access by
 * the host.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.views.ShowPasswordButton;

import app.passwordrecovery.PasswordRecoveryViewModel;

public abstract class VtvPasswRecoveryBottomSheetBinding extends ViewDataBinding {
  /**
   * There is one ShowPasswordButton field for each of the two password inputs.
   */
  @NonNull
  public final ShowPasswordButton showPasswordButton;

  @NonNull
  public final ShowPasswordButton showConfirmPasswordButton;

  /**
   * A TextInputEditText holds the typed text. The TextInputLayout fields below are the Material
   * library containers that show hint and error text for such inputs.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextView titleText;

  /**
   * The hint and error text of a Material TextInputLayout is set on the layout itself, not on its
   * edit text.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView helpText;

  /**
   * Holds the view model last given to setViewModel; it is null until the host sets it.
   */
  @Bindable
  public PasswordRecoveryViewModel mViewModel;

  /**
   * The views arrive already looked up; only those exposed as fields are stored.
   */
  public VtvPasswRecoveryBottomSheetBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ShowPasswordButton showPasswordButton,
                                            ShowPasswordButton showConfirmPasswordButton, View passwordHintLayout,
                                            View confirmPasswordHintLayout, TextInputEditText passwordInput,
                                            TextInputEditText confirmPasswordInput, TextView titleText,
                                            View helpTextLayout, TextInputLayout passwordLayout,
                                            ConstraintLayout passwordInputLayout, TextInputLayout confirmPasswordLayout,
                                            ConstraintLayout confirmPasswordInputLayout, Button submitButton,
                                            TextView messageText, TextView backText, TextView helpText,
                                            ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showPasswordButton = showPasswordButton;
    this.showConfirmPasswordButton = showConfirmPasswordButton;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.titleText = titleText;
    this.passwordLayout = passwordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.backText = backText;
    this.helpText = helpText;
  }

  public abstract void setViewModel(@Nullable PasswordRecoveryViewModel viewModel);

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static VtvPasswRecoveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component; the three-argument form passes the default
   * from DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static VtvPasswRecoveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VtvPasswRecoveryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_vtv_passw_recovery_bottom_sheet, root, attachToRoot, component);
  }
}
