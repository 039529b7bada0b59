package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BottomSheetState;
import app.billing.PayerListViewModel;
import com.evnorix.vodafone.R;

/**
 * Binding of the bills of a payer (payer_list): the title (local field 0) and message title (1)
 * of the bottom state in the app bar. The rows and the progress are bound by the screen.
 */
public class PayerListBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.payer_list_message, 3);
    sViewsWithIds.put(R.id.payer_list_rows, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
  }

  @NonNull
  public final Toolbar setupToolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView messageView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progress;

  @Nullable
  private PayerListViewModel mViewModel;
  @Nullable
  private BottomSheetState mBottomState;

  /** Dirty bits: 0x1 title, 0x2 message title, 0x4 bottom state, 0x8 full invalidate. */
  private long mDirtyFlags = -1L;

  public PayerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.setupToolbar = (Toolbar) bindings[1];
    this.titleView = (TextView) bindings[2];
    this.messageView = (TextView) bindings[3];
    this.recyclerView = (RecyclerView) bindings[4];
    this.progress = (ProgressBar) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PayerListBinding>inflateInternal(inflater, R.layout.payer_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable PayerListViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public PayerListViewModel getViewModel() {
    return mViewModel;
  }

  public void setBottomState(@Nullable BottomSheetState bottomState) {
    this.mBottomState = bottomState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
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
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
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
    BottomSheetState state = mBottomState;
    if ((dirtyFlags & 0xdL) != 0L) {
      ObservableField<String> title = state != null ? state.getTitle() : null;
      updateRegistration(0, title);
      this.titleView.setText(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      ObservableField<String> message = state != null ? state.getMessageTitle() : null;
      updateRegistration(1, message);
      this.messageView.setText(message != null ? message.get() : null);
    }
  }
}
