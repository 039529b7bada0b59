package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.billing.BottomSheetState;
import app.mobile.shared.ui.viewmodels.NewsDetailViewModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.MCareWebView;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

/**
 * Concrete binding of activity_news_detail: the app bar (mva_layout_appbar) shows the
 * bottomSheetState; the container with the progress view shows while the view model loads (local
 * field 0).
 */
public class ActivityNewsDetailBinding extends NewsDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"mva_layout_appbar"}, new int[]{1}, new int[]{R.layout.mva_layout_appbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.scroll_container, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.bottom_navigation, 6);
  }

  /** Dirty bits: 0x1 loading, 0x2 state, 0x4 view model, 0x8 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public ActivityNewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BottomNavigationView) bindings[6]
        , (NestedScrollView) bindings[3]
        , (MCareWebView) bindings[2]
        , (View) bindings[4]
        , (FrameLayout) bindings[5]
        , (AppBarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable NewsDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.bottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    appBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return appBarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variables are set through setViewModel and setBottomSheetState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    BottomSheetState state = bottomSheetState;
    NewsDetailViewModel vm = viewModel;

    if ((dirtyFlags & 0xaL) != 0L) {
      appBarBinding.setBottomSheetState(state);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      LiveData<Boolean> loadingData = vm != null ? vm.getLoading() : null;
      updateLiveDataRegistration(0, loadingData);
      boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      this.container.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    executeBindingsOn(appBarBinding);
  }
}
