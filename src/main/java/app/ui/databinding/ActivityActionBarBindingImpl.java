package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.R;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;

/**
 * Concrete binding of activity_action_bar. The selector's visibility and chosen number are observed
 * in local fields 0 and 1; state and listener are passed on to the included app bar.
 */
public class ActivityActionBarBindingImpl extends ActivityActionBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  static {
    // Slot 1 (the vertical frame) includes the app bar into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[]{"layout_appbar"}, new int[]{4}, new int[]{R.layout.layout_appbar});
  }

  /**
   * Dirty bits: 0x1 selector shown, 0x2 selected number, 0x4 state, 0x8 listener, 0x10 full
   * invalidate.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final CoordinatorLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  public ActivityActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (LayoutAppbarBinding) bindings[4]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.bottomSheet.setTag(null);
    this.selectedNumberText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The app's variable ids have no "state" or "listener"; the activity calls the setters.
    return false;
  }

  @Override
  public void setState(@Nullable BottomSheetState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable BottomSheetListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomSheetState state = mState;
    final BottomSheetListener listener = mListener;

    if ((dirtyFlags & 0x15L) != 0L) {
      ObservableField<Boolean> shownField = state != null ? state.getSelectorVisible() : null;
      updateRegistration(0, shownField);
      this.bottomSheet.setVisibility(ViewDataBinding.safeUnbox(shownField != null ? shownField.get() : null)
          ? View.VISIBLE : View.GONE);
    }
    // The screen replaces selectedNumber when it shows the selector, so it is read again then.
    if ((dirtyFlags & 0x17L) != 0L) {
      ObservableField<String> numberField = state != null ? state.getSelectedNumber() : null;
      updateRegistration(1, numberField);
      TextViewBindingAdapter.setText(this.selectedNumberText, numberField != null ? numberField.get() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      this.toolbarLayout.setState(state);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      this.toolbarLayout.setListener(listener);
      this.bottomSheet.setOnClickListener(listener == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onSelectorClick();
        }
      });
    }
    executeBindingsOn(toolbarLayout);
  }
}
