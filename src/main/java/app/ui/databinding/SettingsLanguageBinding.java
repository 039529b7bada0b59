/*
 * Binds the language settings screen from activity_settings_language, with a bottom navigation
 * bar, a scroll view, a divider and an included app bar binding. It holds a BottomSheetState and a
 * SettingsViewModel. Besides the abstract setters, it offers plain getters that return the current
 * field values.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetState;
import app.core.main.ui.settings.SettingsViewModel;

public abstract class SettingsLanguageBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppBarBinding includedContent;

  @Bindable
  public BottomSheetState mSettings;

  @Bindable
  public SettingsViewModel mViewModel;

  public SettingsLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, NestedScrollView scrollView, View divider,
      AppBarBinding includedContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.scrollView = scrollView;
    this.divider = divider;
    this.includedContent = includedContent;
    // Makes the included app bar's binding report its rebind requests to this parent binding.
    setContainedBinding(this.includedContent);
  }

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns the field as it is, so the result is null until something assigns mViewModel.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public BottomSheetState getSettings() {
    // Returns mSettings directly, so the result is null until a value has been assigned.
    return mSettings;
  }

  public abstract void setSettings(@Nullable BottomSheetState settings);

  @NonNull
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root is detached, because the parent is null and attachToRoot is
    // false.
    return ViewDataBinding.<SettingsLanguageBinding>inflateInternal(inflater, R.layout.activity_settings_language, null, false, component);
  }
}
