package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evnorix.vodafone.data.remote.model.MyDeviceResponseJson;

import com.evnorix.vodafone.R;

import app.billing.BottomSheetState;
import app.mobile.core.ui.mydevice.MyDeviceViewModel;

/**
 * Concrete binding of activity_my_device. The state's title (local field 0) shows in the toolbar and the device's name (local field 1) in its row (binding_1), which opens the detail; binding_2 opens the repair information, binding_3 the privacy settings; the toolbar's back closes.
 */
public class ActivityMyDeviceBinding extends MyDeviceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.bottom_sheet, 5);
    sViewsWithIds.put(R.id.content, 6);
  }

  /** Dirty bits: 0x1 title, 0x2 device, 0x4 view model, 0x8 state, 0x10 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  public ActivityMyDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityMyDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (Toolbar) bindings[4]
        , (NestedScrollView) bindings[5]
        , (LinearLayout) bindings[6]
        );
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable MyDeviceViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.mBottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The activity sets the variables through the setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId > 1 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final MyDeviceViewModel viewModel = mViewModel;
    BottomSheetState state = mBottomSheetState;

    if ((dirtyFlags & 0x19L) != 0L) {
      ObservableField<String> title = state != null ? state.getTitle() : null;
      updateRegistration(0, title);
      this.appBar.setTitle(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x16L) != 0L) {
      MutableLiveData<MyDeviceResponseJson> device = viewModel != null ? viewModel.getDevice() : null;
      updateLiveDataRegistration(1, device);
      MyDeviceResponseJson value = device != null ? device.getValue() : null;
      this.mboundView1.setText(value != null ? value.getName() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      this.mboundView1.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.showDetail();
        }
      });
      this.mboundView2.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.showInfo();
        }
      });
      this.mboundView3.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.showPrivacy();
        }
      });
      this.appBar.setNavigationOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
    }
  }
}
