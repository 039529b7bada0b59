package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.OptInJson;

import java.util.List;

import app.billing.BottomSheetState;
import mobile.selfcare.app.ui.myservices.OptInViewModel;

/**
 * Binding of activity_opt_in. The view model's opt-ins (local field 0) each get a switch in
 * binding_1, whose changes go back to the view model; the save button (binding_2) is enabled when
 * the state allows it or a switch changed (local fields 1 and 2) and saves; binding_3 opens the
 * other consent settings. The state's title (local field 3) shows in the toolbar.
 */
public class ActivityOptInBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.error_view, 5);
    sViewsWithIds.put(R.id.snack_bar_view, 6);
    sViewsWithIds.put(R.id.progress_view, 7);
  }

  /**
   * Dirty bits: 0x1 opt-ins, 0x2 changed, 0x4 primary enabled, 0x8 title, 0x10 view model, 0x20
   * state, 0x40 full invalidate.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final FrameLayout snackBarView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final Button mboundView2;

  @NonNull
  public final TextView mboundView3;

  @Bindable
  public OptInViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheetState;

  public ActivityOptInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityOptInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    this.toolbar = (Toolbar) bindings[4];
    this.errorView = (TextView) bindings[5];
    this.snackBarView = (FrameLayout) bindings[6];
    this.progressView = (ProgressBar) bindings[7];
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOptInBinding>inflateInternal(inflater, R.layout.activity_opt_in, null, false, component);
  }

  public void setViewModel(@Nullable OptInViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.mBottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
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
    final OptInViewModel viewModel = mViewModel;
    BottomSheetState state = mBottomSheetState;

    if ((dirtyFlags & 0x51L) != 0L) {
      MutableLiveData<List<OptInJson>> optIns = viewModel != null ? viewModel.getOptIns() : null;
      updateLiveDataRegistration(0, optIns);
      this.mboundView1.removeAllViews();
      List<OptInJson> items = optIns != null ? optIns.getValue() : null;
      if (items != null) {
        for (final OptInJson optIn : items) {
          SwitchCompat row = new SwitchCompat(this.mboundView1.getContext());
          row.setMinHeight(this.mboundView1.getResources().getDimensionPixelSize(R.dimen.content_padding) * 3);
          row.setText(viewModel.title(optIn));
          row.setChecked(viewModel.isChecked(optIn));
          row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
              viewModel.setChecked(optIn, isChecked);
            }
          });
          this.mboundView1.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
        }
      }
    }
    if ((dirtyFlags & 0x76L) != 0L) {
      MutableLiveData<Boolean> changed = viewModel != null ? viewModel.getChanged() : null;
      updateLiveDataRegistration(1, changed);
      ObservableField<Boolean> primaryEnabled = state != null ? state.getPrimaryEnabled() : null;
      updateRegistration(2, primaryEnabled);
      this.mboundView2.setEnabled(ViewDataBinding.safeUnbox(primaryEnabled != null ? primaryEnabled.get() : null)
          || ViewDataBinding.safeUnbox(changed != null ? changed.getValue() : null));
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      ObservableField<String> title = state != null ? state.getTitle() : null;
      updateRegistration(3, title);
      this.toolbar.setTitle(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      this.mboundView2.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.save();
        }
      });
      this.mboundView3.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.showSettings();
        }
      });
    }
  }
}
