/*
 * Gives typed access to a single usage row in an invoice breakdown, with a label and a value text,
 * and binds an InvoiceBreakdown supplied through setInvoice. inflate builds the row, optionally
 * under a parent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.InvoiceBreakdown;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class InvoiceBreakdownUsageItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Null until a value is bound through setInvoice.
   */
  @Bindable
  public InvoiceBreakdown mInvoice;

  public InvoiceBreakdownUsageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView2, TextView labelTxt, TextView valueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    // labelTxt and valueTxt are exposed as labelText and valueText.
    this.labelText = labelTxt;
    this.valueText = valueTxt;
  }

  /**
   * Accepts null and is implemented by the concrete subclass.
   */
  public abstract void setInvoice(@Nullable InvoiceBreakdown invoice);

  @NonNull
  public static InvoiceBreakdownUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceBreakdownUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the row to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_invoice_breakdown_usage_item, root, attachToRoot, component);
  }
}
