package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.common.utils.Formatter;
import com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragmentArgs;

import app.billing.PayInvoiceViewModel;
import app.mobile.core.common.localization.Localization;

/**
 * Concrete binding of fragment_pay_invoice_bottom_sheet: the title, number, amount (fixed, or an
 * input when the model lets the user choose it), due date, message, variable symbol and, for a
 * partial payment, the bill's total, from the model's args.
 */
public class FragmentPayInvoiceBottomSheetBinding extends PayInvoiceBottomSheetBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pay_button, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.icon_image, 4);
    sViewsWithIds.put(R.id.logo_image, 5);
    sViewsWithIds.put(R.id.arrow_image, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.amount_text, 8);
    sViewsWithIds.put(R.id.note_input, 9);
    sViewsWithIds.put(R.id.date_text, 10);
    sViewsWithIds.put(R.id.amount_input, 11);
    sViewsWithIds.put(R.id.label_text, 12);
    sViewsWithIds.put(R.id.subtitle_text, 13);
    sViewsWithIds.put(R.id.total_text, 14);
    sViewsWithIds.put(R.id.description_text, 15);
    sViewsWithIds.put(R.id.wheel_picker, 16);
  }

  private boolean mDirty = true;

  public FragmentPayInvoiceBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentPayInvoiceBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3],
        (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[0],
        (TextView) bindings[7], (TextView) bindings[8], (EditText) bindings[9], (TextView) bindings[10],
        (EditText) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
        (TextView) bindings[15], (WheelPicker) bindings[16]);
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
  public void setViewModel(@Nullable PayInvoiceViewModel viewModel) {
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
    PayInvoiceViewModel model = mViewModel;
    if (model == null) {
      return;
    }
    PayInvoiceBottomSheetDialogFragmentArgs args = model.getArgs();
    android.content.Context context = getRoot().getContext();
    String amount = args.getAmount() == null ? null
        : Formatter.INSTANCE.formatAmountWithCZK(context, args.getAmount().doubleValue());
    titleText.setText(model.getTitle());
    subtitleText.setText(args.getMsisdn());
    labelText.setText(R.string.pay_invoice_amount_hint);
    amountText.setText(amount);
    amountText.setVisibility(model.getAmountEditable() ? View.GONE : View.VISIBLE);
    amountInput.setVisibility(model.getAmountEditable() ? View.VISIBLE : View.GONE);
    if (model.getAmountEditable() && amountInput.getText().length() == 0 && args.getAmount() != null) {
      amountInput.setText(String.valueOf(args.getAmount()));
    }
    show(dateText, args.getDate() == null ? null
        : context.getString(R.string.pay_invoice_due, Formatter.INSTANCE.formatDate(args.getDate().toDate())));
    show(descriptionText, args.getWithVs() == null ? null : context.getString(R.string.pay_invoice_vs, args.getWithVs()));
    show(noteInput, args.getWithMessage());
    show(totalText, args.getWithPartialAmount() && amount != null ? context.getString(R.string.pay_invoice_total, amount) : null);
    cancelButton.setText(Localization.getText("general.cancel_button"));
  }

  private static void show(TextView view, @Nullable String text) {
    view.setText(text);
    view.setVisibility(text == null ? View.GONE : View.VISIBLE);
  }
}
