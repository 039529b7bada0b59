/*
 * Binds the first tab of the services screen, which has a header from an included binding and a
 * content container. The tab is driven by a ServicesViewModel set through setViewModel. inflate
 * builds the tab layout under an optional parent. The header binding is registered as a child, so
 * it shares the lifecycle owner and rebind passes with this binding.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.mobile.core.ui.myservices.oneservices.ServicesViewModel;

public abstract class OneServicesFirstTabBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a plain view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ServicesHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public ServicesViewModel mViewModel;

  public OneServicesFirstTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ServicesHeaderBinding headerBinding, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable ServicesViewModel viewModel);

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static OneServicesFirstTabBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneServicesFirstTabBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OneServicesFirstTabBinding>inflateInternal(inflater, R.layout.one_services_first_tab, root, attachToRoot, component);
  }
}
