package app.ui.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.myservices.vtv.VtvDevicesView;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetState;
import app.mobile.client.ui.myservices.MyServicesViewModel;

/**
 * Binding of my_services_detail_activity: the toolbar shows the state's title and, when asked,
 * a back icon; the service's title and number; for a VTV service its PIN, refresh (enabled while
 * available) and password buttons, and its devices in a VtvDevicesView.
 */
public class MyServicesDetailActivityBinding extends RebindAllBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    int[] ids = {R.id.app_bar, R.id.content_layout, R.id.error_layout, R.id.progress_layout, R.id.toolbar,
        R.id.service_title, R.id.service_number, R.id.vtv_settings, R.id.btn_vtv_change_pin, R.id.btn_vtv_refresh,
        R.id.btn_vtv_password, R.id.vtv_devices_container};
    for (int i = 0; i < ids.length; i++) {
      sViewsWithIds.put(ids[i], i + 1);
    }
  }

  @NonNull public final AppBarLayout appBar;
  @NonNull public final View contentLayout;
  @NonNull public final View errorLayout;
  @NonNull public final View progressLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView serviceTitle;
  @NonNull public final TextView serviceNumber;
  @NonNull public final View vtvSettings;
  @NonNull public final Button changePinButton;
  @NonNull public final Button refreshButton;
  @NonNull public final Button passwordButton;
  @NonNull public final VtvDevicesView devicesView;

  @Bindable
  public MyServicesViewModel mViewModel;

  @Bindable
  public BottomSheetState mToolbarState;

  public MyServicesDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private MyServicesDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3);
    appBar = (AppBarLayout) bindings[1];
    contentLayout = (View) bindings[2];
    errorLayout = (View) bindings[3];
    progressLayout = (View) bindings[4];
    toolbar = (Toolbar) bindings[5];
    serviceTitle = (TextView) bindings[6];
    serviceNumber = (TextView) bindings[7];
    vtvSettings = (View) bindings[8];
    changePinButton = (Button) bindings[9];
    refreshButton = (Button) bindings[10];
    passwordButton = (Button) bindings[11];
    // VtvDevicesView has no (Context, AttributeSet) constructor for the inflater, so it is added here.
    devicesView = new VtvDevicesView(root.getContext(), null, 0);
    ((ViewGroup) bindings[12]).addView(devicesView);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static MyServicesDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MyServicesDetailActivityBinding>inflateInternal(inflater, R.layout.my_services_detail_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public MyServicesViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable MyServicesViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Nullable
  public BottomSheetState getToolbarState() {
    return mToolbarState;
  }

  public void setToolbarState(@Nullable BottomSheetState toolbarState) {
    mToolbarState = toolbarState;
    invalidateAll();
  }

  @Override
  protected void bind() {
    final BottomSheetState state = mToolbarState;
    updateRegistration(0, state != null ? state.getTitle() : null);
    updateRegistration(1, state != null ? state.getNavigationIconVisible() : null);
    toolbar.setTitle(state != null ? state.getTitle().get() : null);
    if (state != null && safeUnbox(state.getNavigationIconVisible().get())) {
      toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
      toolbar.setNavigationOnClickListener(v -> ((Activity) v.getContext()).onBackPressed());
    } else {
      toolbar.setNavigationIcon(null);
    }

    final MyServicesViewModel viewModel = mViewModel;
    updateRegistration(2, viewModel != null ? viewModel.vtvRefreshAvailable() : null);
    serviceTitle.setText(viewModel != null ? viewModel.getTitle() : null);
    serviceNumber.setText(viewModel != null ? viewModel.getNumber() : null);
    vtvSettings.setVisibility(viewModel != null && viewModel.getVtvSettingsVisible() ? View.VISIBLE : View.GONE);
    refreshButton.setEnabled(viewModel != null && safeUnbox(viewModel.vtvRefreshAvailable().get()));
    changePinButton.setOnClickListener(viewModel == null ? null : v -> viewModel.changePin());
    refreshButton.setOnClickListener(viewModel == null ? null : v -> viewModel.refresh());
    passwordButton.setOnClickListener(viewModel == null ? null : v -> viewModel.recoverPassword());
    devicesView.setViewModel(viewModel != null ? viewModel.getDevices() : null);
    devicesView.setVisibility(viewModel != null && viewModel.getDevices() != null ? View.VISIBLE : View.GONE);
  }
}
