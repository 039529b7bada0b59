package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.views.DashboardVideoView;

import app.dashboard.BannerViewModel;
import app.dashboard.banner.BannerItem;

/**
 * Concrete binding of banner_item: title, info (description), icon and action label of the
 * banner; the action label shows only when the banner has one.
 */
public class BannerItemBindingImpl extends BannerItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_icon, 1);
    sViewsWithIds.put(R.id.banner_video, 2);
    sViewsWithIds.put(R.id.banner_barrier, 3);
    sViewsWithIds.put(R.id.banner_title, 4);
    sViewsWithIds.put(R.id.banner_guideline, 5);
    sViewsWithIds.put(R.id.banner_subtitle, 6);
    sViewsWithIds.put(R.id.banner_description, 7);
    sViewsWithIds.put(R.id.banner_action_label, 8);
    sViewsWithIds.put(R.id.banner_badge, 9);
    sViewsWithIds.put(R.id.banner_web, 10);
  }

  /** Dirty bits: 0x1 view model, 0x2 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (DashboardVideoView) bindings[2]
        , (Barrier) bindings[3]
        , (TextView) bindings[4]
        , (Guideline) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (WebView) bindings[10]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // The app's variable ids are not known to this binding; callers use setViewModel.
    return false;
  }

  @Override
  public void setViewModel(@Nullable BannerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x3L) == 0L) {
      return;
    }
    BannerItem banner = mViewModel != null ? mViewModel.getBanner() : null;
    String title = banner != null ? banner.getTitle() : null;
    String actionLabel = banner != null ? banner.getActionLabel() : null;
    Integer icon = banner != null ? banner.getIcon() : null;
    TextViewBindingAdapter.setText(this.title, title);
    this.title.setVisibility(title != null ? View.VISIBLE : View.GONE);
    TextViewBindingAdapter.setText(this.description, banner != null ? banner.getInfo() : null);
    TextViewBindingAdapter.setText(this.actionLabel, actionLabel);
    this.actionLabel.setVisibility(actionLabel != null ? View.VISIBLE : View.GONE);
    if (icon != null) {
      this.icon.setImageResource(icon);
    } else {
      this.icon.setImageDrawable(null);
    }
  }
}
