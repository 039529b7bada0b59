/*
 * Wraps the views of one invoice row in the bill overview so that a subclass can fill them from a
 * BillInvoiceItem passed to setItem. Instances come from inflate, which builds the row layout
 * under an optional parent. The value area, its icon, and the amount, note and due date texts are
 * kept as final fields for direct access.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.binding.domain.billing.BillInvoiceItem;

public abstract class BillOverviewInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout valueAmountLayout;

  @NonNull
  public final ImageView valueIcon;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountNote;

  @NonNull
  public final TextView dueDateText;

  /**
   * Holds the item most recently bound through setItem. While it is null the row shows no item
   * data.
   */
  @Bindable
  public BillInvoiceItem mItem;

  public BillOverviewInvoiceItemBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, LinearLayout valueAmountLayout, ImageView valueIcon,
                                        ImageView amountIcon, View divider, TextView valueLabel, TextView amountText,
                                        TextView amountLabel, TextView amountNote, TextView dueDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueAmountLayout = valueAmountLayout;
    this.valueIcon = valueIcon;
    this.valueLabel = valueLabel;
    this.amountText = amountText;
    this.amountLabel = amountLabel;
    this.amountNote = amountNote;
    this.dueDateText = dueDateText;
  }

  public abstract void setItem(@Nullable BillInvoiceItem item);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself, as list adapters need. With true, the row is added to root at once.
   */
  @NonNull
  public static BillOverviewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component. The shorter form
   * passes the default component from DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static BillOverviewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillOverviewInvoiceItemBinding>inflateInternal(inflater, R.layout.layout_bill_overview_invoice_item, root, attachToRoot, component);
  }
}
