package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import app.mobile.shared.ui.viewmodels.ServiceRequestsListViewModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

/**
 * Binding of the service requests list screen (activity_service_requests_list): toolbar, the list of requests, the bottom
 * navigation and the progress view.
 */
public abstract class ActivityServiceRequestsListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout requestList;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  public ServiceRequestsListViewModel mViewModel;

  @Bindable
  public BottomSheetState mToolbarModel;

  public ActivityServiceRequestsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayout requestList, BottomNavigationView navigation, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.requestList = requestList;
    this.navigation = navigation;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable ServiceRequestsListViewModel viewModel);

  @Nullable
  public ServiceRequestsListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setToolbarModel(@Nullable BottomSheetState toolbarModel);

  @Nullable
  public BottomSheetState getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityServiceRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceRequestsListBinding>inflateInternal(inflater, R.layout.activity_service_requests_list, null, false, component);
  }
}
