package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetState;
import app.settings.NotificationSettings;

/**
 * Concrete binding of activity_settings. The app bar (slot 7) shows the settings state; the
 * notification switches (slot 6) show the notification settings.
 */
public class ActivitySettingsBinding extends SettingsActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"mva_layout_appbar"}, new int[]{7}, new int[]{R.layout.mva_layout_appbar});
    sIncludes.setIncludes(3, new String[]{"notification_switches"}, new int[]{6}, new int[]{R.layout.notification_switches});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.content_container, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.bottom_navigation, 8);
  }

  /** Dirty bits: 0x1 settings, 0x2 notification settings, 0x4 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final LinearLayout mboundView3;

  public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[8]
        , (NestedScrollView) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (View) bindings[5]
        , (NotificationSwitchesBinding) bindings[6]
        , (FrameLayout) bindings[4]
        , (AppBarBinding) bindings[7]
        );
    this.coordinator.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    switchesSection.invalidateAll();
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return switchesSection.hasPendingBindings() || toolbarSection.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The activity calls the setters.
    return false;
  }

  @Override
  public void setSettings(@Nullable BottomSheetState settings) {
    this.mSettings = settings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setNotificationSettings(@Nullable NotificationSettings notificationSettings) {
    this.mNotificationSettings = notificationSettings;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    if ((dirtyFlags & 0x5L) != 0L) {
      this.toolbarSection.setBottomSheetState(mSettings);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.switchesSection.setNotificationSettings(mNotificationSettings);
    }
    executeBindingsOn(toolbarSection);
    executeBindingsOn(switchesSection);
  }
}
