/*
 * Binds the activity_service_requests_detail screen to a ServiceRequestsDetailViewModel and a
 * BottomSheetState. It keeps references to the screen's coordinator layout, scroll container,
 * title, divider, bottom navigation and an included AppBarBinding. The constructor stores these
 * and registers the app bar as a child. inflate builds it detached with the default component, and
 * the two abstract setters feed it afterwards.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;
import app.mobile.shared.ui.viewmodels.ServiceRequestsDetailViewModel;

public abstract class ServiceRequestsDetailBinding extends ViewDataBinding {
  @Bindable
  public ServiceRequestsDetailViewModel viewModel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @Bindable
  public BottomSheetState bottomSheetState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollContainer;

  public ServiceRequestsDetailBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      BottomNavigationView bottomNavigation,
                                      NestedScrollView scrollContainer,
                                      CoordinatorLayout coordinatorLayout, View divider,
                                      AppBarBinding appBarBinding, TextView titleText) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observed-field listener array from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.appBarBinding = appBarBinding;
    // Registered straight after assignment so this binding becomes the app bar's container and
    // receives its rebind requests.
    setContainedBinding(appBarBinding);
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setViewModel(@Nullable ServiceRequestsDetailViewModel viewModel);

  public abstract void setBottomSheetState(@Nullable BottomSheetState bottomSheetState);

  @NonNull
  public static ServiceRequestsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceRequestsDetailBinding inflateWith(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root returns detached and without parent layout
    // params. The caller attaches it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ServiceRequestsDetailBinding>inflateInternal(inflater, R.layout.activity_service_requests_detail, null, false, bindingComponent);
  }
}
