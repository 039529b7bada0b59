package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.billing.BottomSheetState;
import app.mobile.shared.ui.viewmodels.ServiceRequestsListViewModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;
import mobile.selfcare.app.ui.support.ServiceRequestListItemViewModel;

/**
 * Concrete binding of activity_service_requests_list. The toolbar title (local field 0), the view
 * model's items (1) and loading flag (2) are observed; each item is a service_request_list_item row.
 */
public class ActivityServiceRequestsListBindingImpl extends ActivityServiceRequestsListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.request_list, 2);
    sViewsWithIds.put(R.id.bottom_navigation, 3);
    sViewsWithIds.put(R.id.progress, 4);
  }

  /** Dirty bits: 0x1 title, 0x2 items, 0x4 loading, 0x8 toolbar model, 0x10 view model, 0x20 full invalidate. */
  public long mDirtyFlags = -1L;

  public ActivityServiceRequestsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityServiceRequestsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (Toolbar) bindings[1]
        , (LinearLayout) bindings[2]
        , (BottomNavigationView) bindings[3]
        , (ProgressBar) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ServiceRequestsListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setToolbarModel(@Nullable BottomSheetState toolbarModel) {
    this.mToolbarModel = toolbarModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    // The variables are set through setViewModel and setToolbarModel only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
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
    BottomSheetState toolbarModel = mToolbarModel;
    ServiceRequestsListViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x29L) != 0L) {
      ObservableField<String> titleField = toolbarModel != null ? toolbarModel.getTitle() : null;
      updateRegistration(0, titleField);
      this.toolbar.setTitle(titleField != null ? titleField.get() : null);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      LiveData<List<ServiceRequestListItemViewModel>> itemsData = viewModel != null ? viewModel.getItems() : null;
      updateLiveDataRegistration(1, itemsData);
      List<ServiceRequestListItemViewModel> items = itemsData != null ? itemsData.getValue() : null;
      this.requestList.removeAllViews();
      if (items != null) {
        LayoutInflater inflater = LayoutInflater.from(this.requestList.getContext());
        for (ServiceRequestListItemViewModel item : items) {
          ServiceRequestListItemBinding row = ServiceRequestListItemBinding.inflate(inflater, this.requestList, true);
          row.setViewModel(item);
          row.executePendingBindings();
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
      updateLiveDataRegistration(2, loadingData);
      boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      this.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }
}
