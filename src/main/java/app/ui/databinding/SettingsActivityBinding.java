/*
 * Gives typed access to the settings screen, which has a bottom navigation, a scroll view, a
 * coordinator layout, a content container and two nested bindings: a toolbar AppBarBinding and a
 * NotificationSwitchesBinding. Both nested bindings are registered as contained in this one. The
 * screen binds a BottomSheetState and a NotificationSettings, the same type that
 * NotificationSwitchesBinding binds. inflate builds the screen with no parent view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import app.settings.NotificationSettings;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

@SuppressWarnings("unchecked")
public abstract class SettingsActivityBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the switch block, so its switches are reached as
   * switchesSection.emailSwitch and so on.
   */
  @NonNull
  public final NotificationSwitchesBinding switchesSection;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppBarBinding toolbarSection;

  @Bindable
  public BottomSheetState mSettings;

  /**
   * Null after construction; only setNotificationSettings provides a value.
   */
  @Bindable
  public NotificationSettings mNotificationSettings;

  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, NestedScrollView scrollView,
      CoordinatorLayout coordinator, View divider, NotificationSwitchesBinding switchesSection,
      FrameLayout contentContainer, AppBarBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.scrollView = scrollView;
    this.coordinator = coordinator;
    this.divider = divider;
    this.switchesSection = switchesSection;
    // Each setContainedBinding call follows the assignment of its field, because it registers that
    // field's value.
    setContainedBinding(this.switchesSection);
    this.contentContainer = contentContainer;
    this.toolbarSection = toolbarSection;
    setContainedBinding(this.toolbarSection);
  }

  /**
   * Both setters accept null and are implemented by the concrete subclass.
   */
  public abstract void setSettings(@Nullable BottomSheetState settings);

  public abstract void setNotificationSettings(@Nullable NotificationSettings notificationSettings);

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached, so the caller
    // has to attach it.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }
}
