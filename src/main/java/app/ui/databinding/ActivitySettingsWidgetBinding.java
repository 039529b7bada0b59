package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.views.FormView;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetState;
import app.core.main.ui.settings.SettingsViewModel;

/**
 * Binding of activity_settings_widget. The state's title is observed in local field 0 and shown in
 * the toolbar; a tap on the account row (binding_1) asks the view model for the e-mail
 * subscription choice.
 */
public class ActivitySettingsWidgetBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.widget_auto_refresh_switch, 5);
    sViewsWithIds.put(R.id.widget_settings_form_view, 6);
    sViewsWithIds.put(R.id.progress_view, 7);
  }

  /** Dirty bits: 0x1 title, 0x2 state, 0x4 view model, 0x8 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final SwitchCompat widgetAutoRefreshSwitch;

  @NonNull
  public final FormView widgetSettingsFormView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView mboundView1;

  @Bindable
  public SettingsViewModel mVm;

  @Bindable
  public BottomSheetState mState;

  public ActivitySettingsWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivitySettingsWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.appBarLayout = (AppBarLayout) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.contentLayout = (NestedScrollView) bindings[4];
    this.widgetAutoRefreshSwitch = (SwitchCompat) bindings[5];
    this.widgetSettingsFormView = (FormView) bindings[6];
    this.progressView = (ProgressBar) bindings[7];
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsWidgetBinding>inflateInternal(inflater, R.layout.activity_settings_widget, null, false, component);
  }

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  public void setVm(@Nullable SettingsViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getState() {
    return mState;
  }

  public void setState(@Nullable BottomSheetState state) {
    this.mState = state;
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
    // The variables are set through setVm and setState only.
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
    BottomSheetState state = mState;
    final SettingsViewModel vm = mVm;

    if ((dirtyFlags & 0xbL) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      this.toolbar.setTitle(titleField != null ? titleField.get() : null);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      this.mboundView1.setOnClickListener(vm == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          vm.openEmailSubscriptions();
        }
      });
    }
  }
}
