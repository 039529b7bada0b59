/*
 * Gives typed access to the views of the change-password screen and declares the two variables
 * that screen binds, a BottomSheetState and a PasswordState. Code gets an instance from inflate,
 * which builds the layout with no parent view. It then reads fields such as oldPasswordField,
 * newPasswordError or submitText directly, and supplies state through setSettings and
 * setPasswordState. The toolbar views belong to a nested AppBarBinding that the constructor
 * attaches to this binding.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import app.password.PasswordState;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

@SuppressWarnings("unchecked")
public abstract class ChangePasswordActivityBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText oldPasswordField;

  @NonNull
  public final EditText newPasswordField;

  @NonNull
  public final EditText confirmPasswordField;

  @NonNull
  public final TextView oldPasswordError;

  @NonNull
  public final TextView newPasswordError;

  @NonNull
  public final TextView confirmPasswordError;

  @NonNull
  public final View divider1;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final AppBarBinding toolbarSection;

  @NonNull
  public final TextView footerText;

  /**
   * Starts null because the constructor never assigns it; a value arrives only through the
   * abstract setter.
   */
  @Bindable
  public BottomSheetState mSettings;

  @Bindable
  public PasswordState mPasswordState;

  public ChangePasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigation, NestedScrollView scrollView,
      EditText oldPasswordField, EditText newPasswordField, EditText confirmPasswordField,
      ImageView cancelSection, TextView oldPasswordError, TextView newPasswordError,
      TextView confirmPasswordError, View divider1, FrameLayout contentContainer, View divider2,
      View dividerSection, TextView submitText, AppBarBinding toolbarSection, TextView footerText) {
    // _localFieldCount sizes the base class's table of observed fields, so it has to match the
    // number of observable fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.scrollView = scrollView;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.oldPasswordError = oldPasswordError;
    this.newPasswordError = newPasswordError;
    this.confirmPasswordError = confirmPasswordError;
    this.divider1 = divider1;
    this.contentContainer = contentContainer;
    this.divider2 = divider2;
    this.submitText = submitText;
    this.toolbarSection = toolbarSection;
    // Must follow the assignment above, because it registers the field's current value as a
    // binding contained in this one.
    setContainedBinding(this.toolbarSection);
    this.footerText = footerText;
  }

  /**
   * Both setters accept null, and each concrete subclass decides how a value reaches the views.
   */
  public abstract void setSettings(@Nullable BottomSheetState settings);

  public abstract void setPasswordState(@Nullable PasswordState passwordState);

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is not added anywhere
    // and the caller must attach getRoot() itself.
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }
}
