package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.ui.myservices.GeneralSimpleBottomSheetDialogFragmentArgs;

/**
 * Concrete binding of fragment_simple_general_bottom_sheet: the model's image, title, subtitle,
 * button text and the note under the button.
 */
public class FragmentSimpleGeneralBottomSheetBinding extends SimpleGeneralBottomSheetBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** Dirty bits: 0x1 model, 0x2 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public FragmentSimpleGeneralBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentSimpleGeneralBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // 12 is model in the app's variable ids.
    if (12 == variableId) {
      setModel((GeneralSimpleBottomSheetDialogFragmentArgs.GeneralSimpleModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable GeneralSimpleBottomSheetDialogFragmentArgs.GeneralSimpleModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
    if ((dirtyFlags & 0x3L) == 0L) {
      return;
    }
    GeneralSimpleBottomSheetDialogFragmentArgs.GeneralSimpleModel model = mModel;
    int imageRes = model != null ? model.getImageRes() : 0;
    if (imageRes != 0) {
      this.iconView.setImageResource(imageRes);
    } else {
      this.iconView.setImageDrawable(null);
    }
    TextViewBindingAdapter.setText(this.titleText, model != null ? model.getTitle() : null);
    TextViewBindingAdapter.setText(this.messageText, model != null ? model.getSubtitle() : null);
    TextViewBindingAdapter.setText(this.primaryButton, model != null ? model.getButtonText() : null);
    TextViewBindingAdapter.setText(this.secondaryText, model != null ? model.getNoteUnderButton() : null);
  }
}
