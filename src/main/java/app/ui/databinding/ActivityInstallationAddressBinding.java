package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;
import app.base.core.ui.services.InstallationAddressViewModel;

import app.billing.BottomSheetState;

/**
 * Binding of activity_installation_address. The sheet's title (local field 1) shows in the header (binding_1);
 * the view model's formatted address (local field 0) fills binding_3. The footer's button (binding_2) closes through the view model.
 */
public class ActivityInstallationAddressBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sheet_header, 4);
    sViewsWithIds.put(R.id.sheet_content, 5);
    sViewsWithIds.put(R.id.sheet_footer, 6);
  }

  /** Dirty bits: 0x1 data, 0x2 title, 0x4 view model, 0x8 sheet, 0x10 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout headerView;

  @NonNull
  public final View contentView;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView address;

  @Bindable
  public InstallationAddressViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheet;

  public ActivityInstallationAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityInstallationAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.headerView = (AppBarLayout) bindings[4];
    this.contentView = (View) bindings[5];
    this.footerView = (View) bindings[6];
    this.title = (TextView) bindings[1];
    this.closeButton = (View) bindings[2];
    this.address = (TextView) bindings[3];
    for (int i = 0; i < 4; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityInstallationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallationAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityInstallationAddressBinding>inflateInternal(inflater, R.layout.activity_installation_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public InstallationAddressViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable InstallationAddressViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getBottomSheet() {
    return mBottomSheet;
  }

  public void setBottomSheet(@Nullable BottomSheetState bottomSheet) {
    this.mBottomSheet = bottomSheet;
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
    // The activity calls the setters.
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
    final InstallationAddressViewModel viewModel = mViewModel;
    BottomSheetState sheet = mBottomSheet;

    if ((dirtyFlags & 0x15L) != 0L) {
      LiveData<String> address = viewModel != null ? viewModel.getAddress() : null;
      updateLiveDataRegistration(0, address);
      this.address.setText(address != null ? address.getValue() : null);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      ObservableField<String> title = sheet != null ? sheet.getTitle() : null;
      updateRegistration(1, title);
      this.title.setText(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      this.closeButton.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
    }
  }
}
