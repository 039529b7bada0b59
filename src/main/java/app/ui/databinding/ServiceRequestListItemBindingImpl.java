package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import mobile.selfcare.app.ui.support.ServiceRequestListItemViewModel;

/** Concrete binding of service_request_list_item: title and subtitle of the request; a tap opens it. */
public class ServiceRequestListItemBindingImpl extends ServiceRequestListItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
  }

  /** Dirty bits: 0x1 view model, 0x2 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final View mboundView0;

  public ServiceRequestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ServiceRequestListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ServiceRequestListItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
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
    // The view model is set through setViewModel only.
    return false;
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
    final ServiceRequestListItemViewModel item = viewModel;
    if ((dirtyFlags & 0x3L) != 0L) {
      this.titleText.setText(item != null ? item.getTitle() : null);
      this.subtitleText.setText(item != null ? item.getSubtitle() : null);
      this.mboundView0.setOnClickListener(item == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          item.open();
        }
      });
    }
  }
}
