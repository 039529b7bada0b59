package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.domain.billing.BillEvent;
import app.binding.domain.billing.BillInvoiceItem;
import app.binding.domain.billing.CreditNoteItem;
import app.binding.domain.billing.Invoice;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.common.utils.Formatter;

/**
 * Concrete binding of layout_bill_overview_invoice_item: a bill's number, amount, due date, status
 * icon (when the item shows it), credit notes and download label; tapping it shows the invoice.
 */
public class LayoutBillOverviewInvoiceItemBinding extends BillOverviewInvoiceItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.value_amount_layout, 1);
    sViewsWithIds.put(R.id.value_icon, 2);
    sViewsWithIds.put(R.id.amount_icon, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.value_label, 5);
    sViewsWithIds.put(R.id.amount_text, 6);
    sViewsWithIds.put(R.id.amount_label, 7);
    sViewsWithIds.put(R.id.amount_note, 8);
    sViewsWithIds.put(R.id.due_date_text, 9);
  }

  private boolean mDirty = true;

  public LayoutBillOverviewInvoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private LayoutBillOverviewInvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
        (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[9]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setItem(@Nullable BillInvoiceItem item) {
    mItem = item;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    final BillInvoiceItem item = mItem;
    if (item == null) {
      return;
    }
    android.content.Context context = getRoot().getContext();
    final Invoice invoice = item.getInvoice();
    valueLabel.setText(invoice.getInvoiceId());
    amountText.setText(Formatter.INSTANCE.formatAmountWithCZK(context, invoice.getTotalAmount()));
    dueDateText.setText(context.getString(R.string.pay_invoice_due, Formatter.INSTANCE.formatDate(invoice.getDueDate().toDate())));
    if (item.getShowIcon()) {
      valueIcon.setImageResource(item.getIconRes());
      valueIcon.setColorFilter(context.getColor(item.getIconColor()));
    } else {
      valueIcon.setImageDrawable(null);
    }
    StringBuilder notes = new StringBuilder();
    for (CreditNoteItem note : item.getCreditNotes()) {
      if (notes.length() > 0) notes.append('\n');
      notes.append(note.getTitle()).append(' ').append(context.getString(note.isPaid()
          ? R.string.binding_credit_note_paid : R.string.binding_credit_note_unpaid));
    }
    amountNote.setText(notes);
    amountNote.setVisibility(notes.length() == 0 ? View.GONE : View.VISIBLE);
    amountLabel.setText(item.getDownload() ? item.getDownloadBtnLabel() : null);
    amountLabel.setVisibility(item.getDownload() ? View.VISIBLE : View.GONE);
    getRoot().setOnClickListener(v -> item.getOnEvent().invoke(new BillEvent.ShowInvoice(invoice)));
  }
}
