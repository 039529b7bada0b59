package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;

/**
 * Concrete binding of mva_layout_appbar. The state's title, back icon and shadow are observed in
 * local fields 0 to 2; the listener gets the back click.
 */
public class MvaLayoutAppbarBinding extends AppBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // binding_1 is the back icon, binding_2 the title; the toolbar has only an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  /**
   * Dirty bits: 0x1 title, 0x2 back icon shown, 0x4 shadow shown, 0x8 state, 0x10 listener,
   * 0x20 full invalidate.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout mboundView0;

  @NonNull
  public final ImageView mboundView1;

  public MvaLayoutAppbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MvaLayoutAppbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (Toolbar) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (AppBarLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.titleText.setTag(null);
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
    // 24 is toolbarModel and 23 toolbarCallback in the app's variable ids.
    if (24 == variableId) {
      setBottomSheetState((BottomSheetState) variable);
    } else if (23 == variableId) {
      setBottomSheetListener((BottomSheetListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.mBottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setBottomSheetListener(@Nullable BottomSheetListener bottomSheetListener) {
    this.mBottomSheetListener = bottomSheetListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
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
    BottomSheetState state = mBottomSheetState;
    final BottomSheetListener listener = mBottomSheetListener;
    String title = null;
    boolean backShown = false;
    boolean shadowShown = false;

    if ((dirtyFlags & 0x29L) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      title = titleField != null ? titleField.get() : null;
    }
    if ((dirtyFlags & 0x2aL) != 0L) {
      ObservableField<Boolean> backField = state != null ? state.getNavigationIconVisible() : null;
      updateRegistration(1, backField);
      backShown = ViewDataBinding.safeUnbox(backField != null ? backField.get() : null);
    }
    if ((dirtyFlags & 0x2cL) != 0L) {
      ObservableField<Boolean> shadowField = state != null ? state.getShadowVisible() : null;
      updateRegistration(2, shadowField);
      shadowShown = ViewDataBinding.safeUnbox(shadowField != null ? shadowField.get() : null);
    }

    if ((dirtyFlags & 0x29L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x2aL) != 0L) {
      this.mboundView1.setVisibility(backShown ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x2cL) != 0L) {
      this.mboundView0.setElevation(shadowShown
          ? 4 * this.mboundView0.getResources().getDisplayMetrics().density : 0f);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
      this.mboundView1.setOnClickListener(listener == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onBackClick();
        }
      });
    }
  }
}
