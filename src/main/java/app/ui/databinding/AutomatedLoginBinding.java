package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetState;
import app.mobile.core.ui.settings.AutomatedLoginViewModel;

/**
 * Binding of activity_settings_automated_login: app bar with toolbar, and the motion layout that
 * holds the sign-in mode, the permanent-login switch and the save button.
 */
public abstract class AutomatedLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MotionLayout motionLayout;

  @Bindable
  public AutomatedLoginViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheetState;

  public AutomatedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout actionBar, Toolbar toolbar, MotionLayout motionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.toolbar = toolbar;
    this.motionLayout = motionLayout;
  }

  public abstract void setViewModel(@Nullable AutomatedLoginViewModel viewModel);

  public abstract void setBottomSheetState(@Nullable BottomSheetState bottomSheetState);

  @NonNull
  public static AutomatedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutomatedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutomatedLoginBinding>inflateInternal(inflater, R.layout.activity_settings_automated_login, null, false, component);
  }
}
