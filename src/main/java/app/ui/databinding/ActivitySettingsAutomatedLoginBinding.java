package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetState;
import app.mobile.core.business.session.AutoLoginMode;
import app.mobile.core.ui.settings.AutomatedLoginViewModel;

/**
 * Concrete binding of activity_settings_automated_login. The view model's mode (local field 0) and
 * permanent-login choice (local field 1) show in the radio buttons (binding_1 automatic, binding_2
 * manual) and the switch (binding_3), and the user's changes go back to the view model; the
 * state's title (local field 2) shows in the toolbar; the save button (binding_4) asks the view
 * model to save.
 */
public class ActivitySettingsAutomatedLoginBinding extends AutomatedLoginBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  /** Dirty bits: 0x1 mode, 0x2 permanent login, 0x4 title, 0x8 view model, 0x10 state, 0x20 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final RadioButton mboundView1;

  @NonNull
  public final RadioButton mboundView2;

  @NonNull
  public final SwitchCompat mboundView3;

  @NonNull
  public final Button mboundView4;

  public ActivitySettingsAutomatedLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivitySettingsAutomatedLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[5]
        , (Toolbar) bindings[6]
        , (MotionLayout) bindings[0]
        );
    this.motionLayout.setTag(null);
    this.mboundView1 = (RadioButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RadioButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (SwitchCompat) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    // The activity calls the setters.
    return false;
  }

  @Override
  public void setViewModel(@Nullable AutomatedLoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.mBottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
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
    final AutomatedLoginViewModel viewModel = mViewModel;
    BottomSheetState state = mBottomSheetState;

    if ((dirtyFlags & 0x29L) != 0L) {
      MutableLiveData<AutoLoginMode> mode = viewModel != null ? viewModel.getMode() : null;
      updateLiveDataRegistration(0, mode);
      AutoLoginMode value = mode != null ? mode.getValue() : null;
      this.mboundView1.setChecked(value == AutoLoginMode.AUTOMATIC);
      this.mboundView2.setChecked(value == AutoLoginMode.MANUAL);
    }
    if ((dirtyFlags & 0x2aL) != 0L) {
      MutableLiveData<Boolean> permanent = viewModel != null ? viewModel.getPermanentLogin() : null;
      updateLiveDataRegistration(1, permanent);
      boolean checked = ViewDataBinding.safeUnbox(permanent != null ? permanent.getValue() : null);
      if (this.mboundView3.isChecked() != checked) {
        this.mboundView3.setChecked(checked);
      }
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      ObservableField<String> title = state != null ? state.getTitle() : null;
      updateRegistration(2, title);
      this.toolbar.setTitle(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x28L) != 0L) {
      this.mboundView1.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.selectMode(AutoLoginMode.AUTOMATIC);
        }
      });
      this.mboundView2.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.selectMode(AutoLoginMode.MANUAL);
        }
      });
      this.mboundView3.setOnCheckedChangeListener(viewModel == null ? null : new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          viewModel.setPermanentLoginChecked(isChecked);
        }
      });
      this.mboundView4.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.save();
        }
      });
    }
  }
}
