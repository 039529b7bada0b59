package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;

/**
 * Binding of layout_appbar, the app bar that activity_action_bar includes: the state's title, back
 * icon, logo and close icon (shown on a final dialog); the listener gets the back and close clicks.
 * The including binding passes its state and listener on.
 */
public class LayoutAppbarBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // binding_1 back icon, binding_2 logo, binding_3 title, binding_4 close icon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.appbar_content, 6);
  }

  /**
   * Dirty bits: 0x1 title, 0x2 back icon shown, 0x4 title shown, 0x8 logo shown, 0x10 state,
   * 0x20 listener, 0x40 full invalidate.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout appbarContent;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeButton;

  @Bindable
  public BottomSheetState mState;

  @Bindable
  public BottomSheetListener mListener;

  public LayoutAppbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LayoutAppbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    this.appBar = (AppBarLayout) bindings[0];
    this.appBar.setTag(null);
    this.backButton = (ImageView) bindings[1];
    this.backButton.setTag(null);
    this.logo = (ImageView) bindings[2];
    this.logo.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.closeButton = (ImageView) bindings[4];
    this.closeButton.setTag(null);
    this.toolbar = (Toolbar) bindings[5];
    this.appbarContent = (FrameLayout) bindings[6];
    setRootTag(root);
    invalidateAll();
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
    // The app's variable ids have no "state" or "listener"; the including binding calls the setters.
    return false;
  }

  public void setState(@Nullable BottomSheetState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getState() {
    return mState;
  }

  public void setListener(@Nullable BottomSheetListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetListener getListener() {
    return mListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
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

    if ((dirtyFlags & 0x51L) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      TextViewBindingAdapter.setText(this.titleText, titleField != null ? titleField.get() : null);
    }
    if ((dirtyFlags & 0x52L) != 0L) {
      ObservableField<Boolean> backField = state != null ? state.getNavigationIconVisible() : null;
      updateRegistration(1, backField);
      this.backButton.setVisibility(ViewDataBinding.safeUnbox(backField != null ? backField.get() : null)
          ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x54L) != 0L) {
      ObservableField<Boolean> titleShownField = state != null ? state.getTitleVisible() : null;
      updateRegistration(2, titleShownField);
      this.titleText.setVisibility(ViewDataBinding.safeUnbox(titleShownField != null ? titleShownField.get() : null)
          ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x58L) != 0L) {
      ObservableField<Boolean> logoField = state != null ? state.getLogoVisible() : null;
      updateRegistration(3, logoField);
      this.logo.setVisibility(ViewDataBinding.safeUnbox(logoField != null ? logoField.get() : null)
          ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      this.closeButton.setVisibility(state != null && state.isFinalDialog() ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
      this.backButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onBackClick();
        }
      });
      this.closeButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onClose();
        }
      });
    }
  }
}
