package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.domain.billing.BillEvent;
import app.binding.domain.billing.BillLayout;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.common.utils.Formatter;
import com.evnorix.vodafone.data.remote.model.BillingInfoJson;

/**
 * Concrete binding of layout_bill_overview_payment_item: the bill to pay now (its number, amount,
 * due date, red once due), its breakdown into recurring charges and usage when the layout has one, the
 * bank account and variable symbol to pay it to when known, the pay button (when enabled) and the
 * button that shows its invoice (when the layout shows one).
 */
public class LayoutBillOverviewPaymentItemBinding extends BillOverviewPaymentItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private static final int[] IDS = {R.id.action_button, R.id.amount_text, R.id.primary_button, R.id.secondary_button,
      R.id.due_amount_layout, R.id.primary_content_layout, R.id.balance_text, R.id.currency_text, R.id.lbl1,
      R.id.payment_method_view, R.id.date_text, R.id.detail_text, R.id.discount_text, R.id.due_text, R.id.fee_text,
      R.id.footer_text, R.id.value_text, R.id.note_text, R.id.payment_text, R.id.price_text, R.id.status_text,
      R.id.subtitle_text, R.id.tax_text, R.id.title_text, R.id.total_text};

  static {
    for (int i = 0; i < IDS.length; i++) {
      sViewsWithIds.put(IDS[i], i + 1);
    }
  }

  private boolean mDirty = true;

  public LayoutBillOverviewPaymentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
  }

  private LayoutBillOverviewPaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], null, (Button) b[3], (Button) b[4], null,
        (ConstraintLayout) b[5], (ConstraintLayout) b[6], (TextView) b[7], (TextView) b[8], (View) b[9], (View) b[10],
        (TextView) b[11], (TextView) b[12], (TextView) b[13], (TextView) b[14], (TextView) b[15], (TextView) b[16],
        (TextView) b[17], (TextView) b[18], (TextView) b[19], (TextView) b[20], (TextView) b[21], (TextView) b[22],
        (TextView) b[23], (TextView) b[24], (TextView) b[25]);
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
  public void setViewModel(@Nullable BillLayout viewModel) {
    mViewModel = viewModel;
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
    final BillLayout layout = mViewModel;
    if (layout == null) {
      return;
    }
    android.content.Context context = getRoot().getContext();
    final BillingInfoJson bill = layout.getBill();
    final double due = bill.getDueAmount() != null ? bill.getDueAmount()
        : bill.getBillingAmount() != null ? bill.getBillingAmount() : 0.0;
    titleText.setText(bill.getInvoiceId());
    amountText.setText(context.getString(R.string.bill_overview_due, Formatter.INSTANCE.formatAmountWithCZK(context, due)));
    dateText.setText(bill.getDueDate() == null ? null
        : context.getString(R.string.pay_invoice_due, Formatter.INSTANCE.formatDate(bill.getDueDate().toDate())));
    dateText.setTextColor(context.getColor(layout.getShowDueDate() ? R.color.vodafone_red : R.color.primary_text));
    boolean breakdown = layout.getShowInvoiceBreakdownPerPrice();
    show(subtitleText, breakdown && layout.getPriceWithVatRecurring() != null ? context.getString(R.string.bill_overview_breakdown,
        layout.getBreakDownTitleRecurring(), Formatter.INSTANCE.formatAmountWithCZK(context, layout.getPriceWithVatRecurring())) : null);
    show(detailText, breakdown && layout.getPriceWithVatUsage() != null ? context.getString(R.string.bill_overview_breakdown,
        layout.getBreakDownTitleUsage(), Formatter.INSTANCE.formatAmountWithCZK(context, layout.getPriceWithVatUsage())) : null);
    show(noteText, layout.getBankAccountNumber() == null ? null : context.getString(R.string.bill_overview_account, layout.getBankAccountNumber()));
    show(valueText, layout.getVs() == null ? null : context.getString(R.string.pay_invoice_vs, layout.getVs()));
    show(footerText, null);
    primaryButton.setVisibility(layout.isPayButtonEnabled() ? View.VISIBLE : View.GONE);
    primaryButton.setOnClickListener(v -> layout.getOnEvent().invoke(
        new BillEvent.PayInvoiceWithAmount(bill.getDueDate(), due, bill.getInvoiceId())));
    secondaryButton.setText(R.string.bill_overview_title);
    secondaryButton.setVisibility(layout.getShowInvoice() && layout.getInvoice() != null ? View.VISIBLE : View.GONE);
    secondaryButton.setOnClickListener(v -> layout.getOnEvent().invoke(new BillEvent.ShowInvoice(layout.getInvoice())));
  }

  private static void show(TextView view, @Nullable String text) {
    view.setText(text);
    view.setVisibility(text == null ? View.GONE : View.VISIBLE);
  }
}
