/*
 * Binds the dashboard layout to a DashboardState, a DashboardViewModel and a DashboardModel. It
 * keeps typed references to the layout's scroll containers, header, motion layout, icons and four
 * included toolbar bindings. The constructor fills the view fields and registers each toolbar
 * binding as a child. inflate builds an instance from the mva10_activity_dashboard layout with the
 * default binding component, and the three abstract setters are how a caller feeds data in after
 * inflation.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;
import app.dashboard.DashboardModel;
import mobile.selfcare.app.ui.dashboard.DashboardState;
import app.dashboard.banner.DashboardViewModel;

public abstract class DashboardBinding extends ViewDataBinding {
  @Bindable
  public DashboardState dashboardState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout bottomContainer;

  @Bindable
  public DashboardViewModel viewModel;

  @NonNull
  public final ToolbarBinding thirdToolbarBinding;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ToolbarBinding fourthToolbarBinding;

  @NonNull
  public final ToolbarBinding secondToolbarBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final FrameLayout cardsContainer;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Arguments are matched by position, and many share a type: four are ToolbarBinding, three
   * NestedScrollView and six AppCompatImageView. Swapping two of the same type still compiles but
   * wires the wrong view to a field. _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field listener array from it.
   */
  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ToolbarBinding toolbarBinding, AppBarLayout appBarLayout,
                          BottomNavigationView bottomNavigation,
                          NestedScrollView contentScroll, AppCompatImageView headerImage,
                          CollapsingToolbarLayout collapsingToolbar,
                          NestedScrollView bottomSheet,
                          CoordinatorLayout coordinatorLayout, NestedScrollView nestedScroll,
                          LinearLayout itemsLayout, ConstraintLayout headerLayout,
                          View overlay, TextView titleText, AppCompatImageView closeIcon,
                          AppCompatImageView searchIcon,
                          ConstraintLayout headerContainer,
                          MotionLayout motionLayout, ToolbarBinding secondToolbarBinding,
                          AppCompatImageView profileImage, FrameLayout cardsContainer,
                          View divider, FrameLayout bottomContainer,
                          AppCompatImageView notificationIcon, ToolbarBinding thirdToolbarBinding,
                          AppCompatImageView helpIcon, TextView greetingText,
                          ToolbarBinding fourthToolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Each of the four ToolbarBinding children is registered right after assignment, so
    // setContainedBinding makes this binding their container. A rebind a toolbar requests is then
    // forwarded here rather than scheduled separately.
    setContainedBinding(toolbarBinding);
    this.bottomNavigation = bottomNavigation;
    this.contentScroll = contentScroll;
    this.headerImage = headerImage;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScroll = nestedScroll;
    this.itemsLayout = itemsLayout;
    this.headerLayout = headerLayout;
    this.overlay = overlay;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.motionLayout = motionLayout;
    this.secondToolbarBinding = secondToolbarBinding;
    setContainedBinding(secondToolbarBinding);
    this.profileImage = profileImage;
    this.cardsContainer = cardsContainer;
    this.divider = divider;
    this.bottomContainer = bottomContainer;
    this.notificationIcon = notificationIcon;
    this.thirdToolbarBinding = thirdToolbarBinding;
    setContainedBinding(thirdToolbarBinding);
    this.helpIcon = helpIcon;
    this.greetingText = greetingText;
    this.fourthToolbarBinding = fourthToolbarBinding;
    setContainedBinding(fourthToolbarBinding);
  }

  /**
   * Accepts a DashboardModel, or null as the annotation allows; the subclass instance returned by
   * inflation implements it.
   */
  public abstract void setDashboardModel(@Nullable DashboardModel model);

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  public abstract void setDashboardState(@Nullable DashboardState dashboardState);

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBinding inflateWith(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
    // Inflates mva10_activity_dashboard with no parent and attachToRoot false. The returned
    // binding's root is detached and has no parent layout params until the caller attaches it, for
    // example through setContentView(binding.getRoot()).
    return ViewDataBinding.<DashboardBinding>inflateInternal(inflater, R.layout.mva10_activity_dashboard, null, false, bindingComponent);
  }
}
