/*
 * Binds a payer row from current_spending_payer_item, exposing its container, divider, and name,
 * amount and date texts. A bindable SpendingListItem holds the row's data. inflate creates the
 * binding from the layout, and setItem, implemented by a concrete subclass, assigns the row's
 * data.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.billing.SpendingListItem;

public abstract class CurrentSpendingPayerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Read by the layout's binding expressions; assign it through setItem rather than the field, so
   * the subclass's setter runs.
   */
  @Bindable
  public SpendingListItem mItem;

  public CurrentSpendingPayerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, View divider, TextView nameText,
      TextView amountText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.nameText = nameText;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  public abstract void setItem(@Nullable SpendingListItem item);

  @NonNull
  public static CurrentSpendingPayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only adds the default component, so both inflate paths end in inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrentSpendingPayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; with attachToRoot true, the inflated root is also added to
    // root.
    return ViewDataBinding.<CurrentSpendingPayerItemBinding>inflateInternal(inflater, R.layout.current_spending_payer_item, root, attachToRoot, component);
  }
}
