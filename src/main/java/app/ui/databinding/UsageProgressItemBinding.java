package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bindings.BindingAdaptersKt;
import app.usage.detail.ProgressItem;

import com.evnorix.vodafone.R;

/**
 * Concrete binding of usage_progress_item: the item's title, subtitle and progress (app:animateProgress),
 * tinted with its status colour (app:progressTint); each observed (local fields 0 to 3).
 */
public class UsageProgressItemBinding extends ProgressItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progress_title, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.progress_subtitle, 3);
  }

  @NonNull
  public final TextView titleText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView subtitleText;
  /** Dirty bits: 0x1-0x8 title, subtitle, progress, status colour; 0x10 item; 0x20 full invalidate. */
  private long mDirtyFlags = -1L;

  public UsageProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private UsageProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    titleText = (TextView) bindings[1];
    progressBar = (ProgressBar) bindings[2];
    subtitleText = (TextView) bindings[3];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setItem(@Nullable ProgressItem item) {
    mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ProgressItem item = mItem;
    ObservableField<String> title = item != null ? item.getTitle() : null;
    ObservableField<String> subtitle = item != null ? item.getSubtitle() : null;
    ObservableInt progress = item != null ? item.getProgress() : null;
    ObservableInt statusColor = item != null ? item.getStatusColor() : null;
    updateRegistration(0, title);
    updateRegistration(1, subtitle);
    updateRegistration(2, progress);
    updateRegistration(3, statusColor);
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(titleText, title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(subtitleText, subtitle != null ? subtitle.get() : null);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      BindingAdaptersKt.bindAnimateProgress(progressBar, progress != null ? progress.get() : 0);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      BindingAdaptersKt.bindProgressTint(progressBar, statusColor != null ? statusColor.get() : 0);
    }
  }
}
