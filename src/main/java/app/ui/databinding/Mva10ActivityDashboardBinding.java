package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.dashboard.DashboardModel;
import app.dashboard.banner.DashboardViewModel;
import app.ui.bindings.BindingAdaptersKt;
import mobile.selfcare.app.ui.dashboard.DashboardState;

/**
 * Concrete binding of mva10_activity_dashboard. The header shows the view model's title and, below
 * it, the signed-out text or else the service number (both observed, local fields 0 to 2). The
 * dashboard model's cards fill items_layout: its primary items in one
 * item_dashboard_primary_items, then one item_dashboard_secondary_section per secondary item.
 * The overlay covers the screen while the state is LOADING.
 */
public class Mva10ActivityDashboardBinding extends DashboardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The header column (slot 1) includes the first two toolbars, the bottom sheet's column
    // (slot 2) the other two.
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    sIncludes.setIncludes(1, new String[]{"toolbar_dashboard", "toolbar_dashboard"}, new int[]{27, 28},
        new int[]{R.layout.toolbar_dashboard, R.layout.toolbar_dashboard});
    sIncludes.setIncludes(2, new String[]{"toolbar_dashboard", "toolbar_dashboard"}, new int[]{29, 30},
        new int[]{R.layout.toolbar_dashboard, R.layout.toolbar_dashboard});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 3);
    sViewsWithIds.put(R.id.bottom_navigation, 4);
    sViewsWithIds.put(R.id.content_scroll, 5);
    sViewsWithIds.put(R.id.header_image, 6);
    sViewsWithIds.put(R.id.collapsing_toolbar, 7);
    sViewsWithIds.put(R.id.bottom_sheet, 8);
    sViewsWithIds.put(R.id.nested_scroll, 9);
    sViewsWithIds.put(R.id.items_layout, 10);
    sViewsWithIds.put(R.id.header_layout, 11);
    sViewsWithIds.put(R.id.overlay, 12);
    sViewsWithIds.put(R.id.title_text, 13);
    sViewsWithIds.put(R.id.close_icon, 14);
    sViewsWithIds.put(R.id.search_icon, 15);
    sViewsWithIds.put(R.id.motion_layout, 16);
    sViewsWithIds.put(R.id.profile_image, 17);
    sViewsWithIds.put(R.id.cards_container, 18);
    sViewsWithIds.put(R.id.divider, 19);
    sViewsWithIds.put(R.id.bottom_container, 20);
    sViewsWithIds.put(R.id.notification_icon, 21);
    sViewsWithIds.put(R.id.help_icon, 22);
    sViewsWithIds.put(R.id.greeting_text, 23);
    sViewsWithIds.put(R.id.header_container, 24);
  }

  /**
   * Dirty bits: 0x1 title, 0x2 signed-out text, 0x4 service number (observed fields), 0x8 view
   * model, 0x10 dashboard model, 0x20 state, 0x40 full invalidate.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  private DashboardModel mDashboardModel;

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final LinearLayout mboundView2;

  public Mva10ActivityDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public Mva10ActivityDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (ToolbarBinding) bindings[27]
        , (AppBarLayout) bindings[3]
        , (BottomNavigationView) bindings[4]
        , (NestedScrollView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (CollapsingToolbarLayout) bindings[7]
        , (NestedScrollView) bindings[8]
        , (CoordinatorLayout) bindings[0]
        , (NestedScrollView) bindings[9]
        , (LinearLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (View) bindings[12]
        , (TextView) bindings[13]
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[15]
        , (ConstraintLayout) bindings[24]
        , (MotionLayout) bindings[16]
        , (ToolbarBinding) bindings[28]
        , (AppCompatImageView) bindings[17]
        , (FrameLayout) bindings[18]
        , (View) bindings[19]
        , (FrameLayout) bindings[20]
        , (AppCompatImageView) bindings[21]
        , (ToolbarBinding) bindings[29]
        , (AppCompatImageView) bindings[22]
        , (TextView) bindings[23]
        , (ToolbarBinding) bindings[30]
        );
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    toolbarBinding.invalidateAll();
    secondToolbarBinding.invalidateAll();
    thirdToolbarBinding.invalidateAll();
    fourthToolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarBinding.hasPendingBindings() || secondToolbarBinding.hasPendingBindings()
        || thirdToolbarBinding.hasPendingBindings() || fourthToolbarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The app's variable ids are not known to this binding; the screen calls the setters.
    return false;
  }

  @Override
  public void setViewModel(@Nullable DashboardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setDashboardModel(@Nullable DashboardModel model) {
    this.mDashboardModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setDashboardState(@Nullable DashboardState dashboardState) {
    this.dashboardState = dashboardState;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId > 2) {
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
    DashboardViewModel model = viewModel;
    if ((dirtyFlags & 0x49L) != 0L) {
      ObservableField<String> title = model != null ? model.getTitleText() : null;
      updateRegistration(0, title);
      TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x4eL) != 0L) {
      ObservableField<String> loginText = model != null ? model.getLoginText() : null;
      ObservableField<String> numberText = model != null ? model.getServiceNumberText() : null;
      updateRegistration(1, loginText);
      updateRegistration(2, numberText);
      String signedOut = loginText != null ? loginText.get() : null;
      TextViewBindingAdapter.setText(this.greetingText,
          signedOut != null ? signedOut : numberText != null ? numberText.get() : null);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      BindingAdaptersKt.bindDashboardViews(this.itemsLayout, mDashboardModel);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
      this.overlay.setVisibility(dashboardState == DashboardState.LOADING ? View.VISIBLE : View.GONE);
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(secondToolbarBinding);
    executeBindingsOn(thirdToolbarBinding);
    executeBindingsOn(fourthToolbarBinding);
  }
}
