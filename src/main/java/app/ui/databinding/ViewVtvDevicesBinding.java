package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import java.util.List;

import app.core.main.ui.services.vtv.VtvDevicesViewModel;

/**
 * Binding of view_vtv_devices: one row per device of the view model, or a message when the devices
 * can't be had.
 */
public class ViewVtvDevicesBinding extends RebindAllBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vtv_devices_list, 1);
    sViewsWithIds.put(R.id.vtv_devices_error, 2);
  }

  @NonNull public final LinearLayout devicesList;
  @NonNull public final TextView errorText;

  @Bindable
  public VtvDevicesViewModel mViewModel;

  public ViewVtvDevicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewVtvDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    devicesList = (LinearLayout) bindings[1];
    errorText = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ViewVtvDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewVtvDevicesBinding>inflateInternal(inflater, R.layout.view_vtv_devices, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public VtvDevicesViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable VtvDevicesViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  protected void bind() {
    final VtvDevicesViewModel viewModel = mViewModel;
    updateRegistration(0, viewModel != null ? viewModel.getDevices() : null);
    updateRegistration(1, viewModel != null ? viewModel.getLoadFailed() : null);
    devicesList.removeAllViews();
    List<String> devices = viewModel != null ? viewModel.getDevices().get() : null;
    if (devices != null) {
      for (String device : devices) {
        TextView row = new TextView(devicesList.getContext());
        row.setText(device);
        devicesList.addView(row);
      }
    }
    errorText.setVisibility(viewModel != null && safeUnbox(viewModel.getLoadFailed().get()) ? View.VISIBLE : View.GONE);
  }
}
