package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;
import app.core.main.ui.settings.SettingsViewModel;
import app.mobile.core.common.localization.Localization;
import lib.mcare.core.services.language.LanguageService;

/**
 * Concrete binding of activity_settings_language. The app bar (slot 6) shows the settings state
 * and sends its back click to the view model; the two language rows (binding_1 Czech, binding_2
 * English) show which language the view model holds and choose theirs on a tap.
 */
public class ActivitySettingsLanguageBinding extends SettingsLanguageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"mva_layout_appbar"}, new int[]{6}, new int[]{R.layout.mva_layout_appbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.bottom_navigation, 5);
  }

  /** Dirty bits: 0x1 settings, 0x2 view model, 0x4 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final CheckedTextView mboundView1;

  @NonNull
  public final CheckedTextView mboundView2;

  public ActivitySettingsLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivitySettingsLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[5]
        , (NestedScrollView) bindings[3]
        , (View) bindings[4]
        , (AppBarBinding) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CheckedTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CheckedTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    includedContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return includedContent.hasPendingBindings();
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
  public void setViewModel(@Nullable SettingsViewModel viewModel) {
    this.mViewModel = viewModel;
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
    BottomSheetState settings = mSettings;
    final SettingsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x5L) != 0L) {
      this.includedContent.setBottomSheetState(settings);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.includedContent.setBottomSheetListener(viewModel == null ? null : new BottomSheetListener() {
        @Override
        public void onBackClick() {
          viewModel.onLanguageBack();
        }
      });
      String current = viewModel != null ? viewModel.getCurrentLanguage() : null;
      bindLanguage(this.mboundView1, viewModel, LanguageService.CZECH, "settings.language.czech", current);
      bindLanguage(this.mboundView2, viewModel, LanguageService.ENGLISH, "settings.language.english", current);
    }
    executeBindingsOn(includedContent);
  }

  private static void bindLanguage(CheckedTextView row, final SettingsViewModel viewModel, final String language,
      String textKey, String current) {
    row.setText(Localization.getText(textKey));
    row.setChecked(language.equals(current));
    row.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewModel.selectLanguage(language);
      }
    });
  }
}
