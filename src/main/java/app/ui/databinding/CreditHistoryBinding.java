package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BottomSheetState;
import app.billing.CreditHistoryViewModel;
import com.evnorix.vodafone.R;

/**
 * Binding of the credit history (credit_history): the toolbar shows the bottom state's title (local
 * field 0); the list, its progress and the loading view are bound by the screen.
 */
public class CreditHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setup_toolbar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.loading_view, 4);
  }

  @NonNull
  public final Toolbar setupToolbar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final FrameLayout loadingView;

  @Nullable
  private CreditHistoryViewModel mViewModel;
  @Nullable
  private BottomSheetState mBottomState;

  /** Dirty bits: 0x1 title, 0x2 bottom state, 0x4 view model, 0x8 full invalidate. */
  private long mDirtyFlags = -1L;

  public CreditHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CreditHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.setupToolbar = (Toolbar) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    this.progress = (ProgressBar) bindings[3];
    this.loadingView = (FrameLayout) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static CreditHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CreditHistoryBinding>inflateInternal(inflater, R.layout.credit_history, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable CreditHistoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Nullable
  public CreditHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public void setBottomState(@Nullable BottomSheetState bottomState) {
    this.mBottomState = bottomState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getBottomState() {
    return mBottomState;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // The variables are set through setViewModel and setBottomState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId != 0) {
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
    BottomSheetState bottomState = mBottomState;
    if ((dirtyFlags & 0xBL) != 0L) {
      ObservableField<String> titleField = bottomState != null ? bottomState.getTitle() : null;
      updateRegistration(0, titleField);
      this.setupToolbar.setTitle(titleField != null ? titleField.get() : null);
    }
  }
}
