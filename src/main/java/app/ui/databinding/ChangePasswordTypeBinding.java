/*
 * Gives typed handles on the views of activity_change_password_type and carries two bindable
 * values: a PasswordTypeViewModel and a BottomSheetState. A caller gets an instance from inflate,
 * reads the view fields and supplies data through the two abstract setters, whose bodies a
 * concrete subclass provides. The app bar comes from an included layout, and its own binding is
 * exposed as includedContent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetState;
import app.password.PasswordTypeViewModel;

public abstract class ChangePasswordTypeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppBarBinding includedContent;

  @Bindable
  public PasswordTypeViewModel mPasswordTypeViewModel;

  @Bindable
  public BottomSheetState mSettings;

  public ChangePasswordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, NestedScrollView scrollView, View divider,
      AppBarBinding includedContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.scrollView = scrollView;
    this.divider = divider;
    this.includedContent = includedContent;
    // Registers includedContent as contained in this binding, so rebind requests from the included
    // app bar are routed through this parent rather than scheduled on their own.
    setContainedBinding(this.includedContent);
  }

  public abstract void setPasswordTypeViewModel(@Nullable PasswordTypeViewModel passwordTypeViewModel);

  public abstract void setSettings(@Nullable BottomSheetState settings);

  @NonNull
  public static ChangePasswordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached and
    // the caller must place getRoot() itself.
    return ViewDataBinding.<ChangePasswordTypeBinding>inflateInternal(inflater, R.layout.activity_change_password_type, null, false, component);
  }
}
