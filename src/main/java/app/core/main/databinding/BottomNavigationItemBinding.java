package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.core.main.domain.menu.BottomMenuItem;

/**
 * Binding of bottom_navigation_item, one item of BottomNavigationView: its icon and label (the
 * layout's own show the TOBi item); the item's label is the root's content description. The app's
 * binder mapper does not know the layout, so inflate builds the binding itself.
 */
public class BottomNavigationItemBinding extends ViewDataBinding {
  /** Dirty bits: 0x1 item, 0x2 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  public BottomMenuItem mItem;

  public BottomNavigationItemBinding(@NonNull View root) {
    super(null, root, 0);
    this.icon = root.findViewById(R.id.img_icon);
    this.label = root.findViewById(R.id.txt_label);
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
    // 7 is "item" in the app's variable ids.
    if (7 == variableId) {
      setItem((BottomMenuItem) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable BottomMenuItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Nullable
  public BottomMenuItem getItem() {
    return mItem;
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
    if ((dirtyFlags & 0x3L) != 0L) {
      getRoot().setContentDescription(mItem != null ? mItem.label() : null);
    }
  }

  @NonNull
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
    View view = inflater.inflate(R.layout.bottom_navigation_item, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new BottomNavigationItemBinding(view);
  }
}
