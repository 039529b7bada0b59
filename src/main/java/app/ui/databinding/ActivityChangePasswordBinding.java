package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetState;
import app.password.PasswordState;

/**
 * Concrete binding of activity_change_password. The app bar (slot 15) shows the settings state;
 * each error text shows the password state's error of its field and is hidden when there is none.
 */
public class ActivityChangePasswordBinding extends ChangePasswordActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[]{"mva_layout_appbar"}, new int[]{15}, new int[]{R.layout.mva_layout_appbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.old_password_field, 2);
    sViewsWithIds.put(R.id.old_password_error, 3);
    sViewsWithIds.put(R.id.new_password_field, 4);
    sViewsWithIds.put(R.id.new_password_error, 5);
    sViewsWithIds.put(R.id.confirm_password_field, 6);
    sViewsWithIds.put(R.id.confirm_password_error, 7);
    sViewsWithIds.put(R.id.divider_1, 9);
    sViewsWithIds.put(R.id.content_container, 10);
    sViewsWithIds.put(R.id.submit_text, 11);
    sViewsWithIds.put(R.id.footer_text, 12);
    sViewsWithIds.put(R.id.divider_2, 13);
    sViewsWithIds.put(R.id.bottom_navigation, 14);
  }

  /** Dirty bits: 0x1 settings, 0x2 password state, 0x4 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public ActivityChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The layout has no cancel image and no section divider (slot 8 stays empty).
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[14]
        , (NestedScrollView) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[4]
        , (EditText) bindings[6]
        , null
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (View) bindings[9]
        , (FrameLayout) bindings[10]
        , (View) bindings[13]
        , null
        , (TextView) bindings[11]
        , (AppBarBinding) bindings[15]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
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
    return toolbarSection.hasPendingBindings();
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
  public void setPasswordState(@Nullable PasswordState passwordState) {
    this.mPasswordState = passwordState;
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
    PasswordState state = mPasswordState;
    if ((dirtyFlags & 0x5L) != 0L) {
      this.toolbarSection.setBottomSheetState(mSettings);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      showError(this.oldPasswordError, state == null ? 0 : state.getOldPasswordError());
      showError(this.newPasswordError, state == null ? 0 : state.getNewPasswordError());
      showError(this.confirmPasswordError, state == null ? 0 : state.getConfirmPasswordError());
    }
    executeBindingsOn(toolbarSection);
  }

  private static void showError(TextView view, int textRes) {
    if (textRes == 0) {
      view.setText(null);
      view.setVisibility(View.GONE);
    } else {
      view.setText(textRes);
      view.setVisibility(View.VISIBLE);
    }
  }
}
