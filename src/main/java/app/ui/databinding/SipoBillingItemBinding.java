package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.DetailModel;
import app.binding.domain.billing.BillLayout;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.common.utils.Formatter;

/**
 * Concrete binding of sipo_billing_item: the SIPO payment of the detail model (its year and amount,
 * due date and status), shown only with one, with its bank-details and pay actions. The item model
 * is kept for the layout's expressions but shows nothing here.
 */
public class SipoBillingItemBinding extends ItemDetailModelBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sipo_text, 1);
    sViewsWithIds.put(R.id.sipo_details_button, 2);
    sViewsWithIds.put(R.id.sipo_pay_button, 3);
  }

  @NonNull
  public final TextView sipoText;
  @NonNull
  public final Button detailsButton;
  @NonNull
  public final Button payButton;

  private boolean mDirty = true;

  public SipoBillingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SipoBillingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    sipoText = (TextView) bindings[1];
    detailsButton = (Button) bindings[2];
    payButton = (Button) bindings[3];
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
  public void setItemModel(@Nullable BillLayout itemModel) {
    mItemModel = itemModel;
    invalidateAll();
  }

  @Override
  public void setDetailModel(@Nullable DetailModel detailModel) {
    mDetailModel = detailModel;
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
    final DetailModel model = mDetailModel;
    getRoot().setVisibility(model == null ? View.GONE : View.VISIBLE);
    if (model == null) {
      return;
    }
    android.content.Context context = getRoot().getContext();
    StringBuilder text = new StringBuilder(context.getString(R.string.bill_overview_sipo, model.getYear(),
        Formatter.INSTANCE.formatAmountWithCZK(context, model.getAmount())));
    String due = Formatter.INSTANCE.formatDate(model.getDueDate().toDate());
    text.append('\n').append(context.getString(R.string.pay_invoice_due, due));
    if (model.getStatus() != null) {
      text.append('\n').append(model.getStatus());
    }
    sipoText.setText(text);
    detailsButton.setOnClickListener(v -> model.getOnShowDetails().invoke());
    payButton.setOnClickListener(v -> model.getOnPay().invoke());
  }
}
