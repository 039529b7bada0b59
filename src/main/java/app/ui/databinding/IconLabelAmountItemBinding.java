/*
 * Gives typed access to a row that shows a label together with a start and an end icon. The row
 * has an IconLabelAmountItem slot, which a subclass binds through setItem. Rows come from inflate,
 * which builds the row layout, optionally inside a parent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.billing.IconLabelAmountItem;

public abstract class IconLabelAmountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * Holds the item last passed to setItem, which may be null.
   */
  @Bindable
  public IconLabelAmountItem mItem;

  public IconLabelAmountItemBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, TextView labelText, AppCompatImageView startIcon,
                                    AppCompatImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

  public abstract void setItem(@Nullable IconLabelAmountItem item);

  /**
   * When attachToRoot is false the caller adds the returned root view, and root only supplies
   * layout parameters.
   */
  @NonNull
  public static IconLabelAmountItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component; the three-argument form uses the default set
   * in DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static IconLabelAmountItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconLabelAmountItemBinding>inflateInternal(inflater, R.layout.layout_icon_label_amount_item, root, attachToRoot, component);
  }
}
