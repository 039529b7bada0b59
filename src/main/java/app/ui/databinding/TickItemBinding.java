/*
 * Binds a single tick-list row from layout_tick_item, whose only data is a bindable String label,
 * set through setLabel; callers inflate one binding per row.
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

public abstract class TickItemBinding extends ViewDataBinding {
  /**
   * This field is a TextView and receives the labelView argument, so it is the label's text view.
   */
  @NonNull
  public final TextView iconView;

  /**
   * A nullable String; setLabel accepts null as well as text.
   */
  @Bindable
  public String mLabel;

  public TickItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTick, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = labelView;
  }

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static TickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<TickItemBinding>inflateInternal(inflater, R.layout.layout_tick_item, root, attachToRoot, component);
  }
}
