package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.domain.billing.CreditNoteItem;

import com.evnorix.vodafone.R;

/** Concrete binding of layout_bill_overview_credit_note. */
public class LayoutBillOverviewCreditNoteBinding extends CreditNoteBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.credit_note_title, 1);
    sViewsWithIds.put(R.id.credit_note_status, 2);
  }

  private long mDirtyFlags = -1L;

  public LayoutBillOverviewCreditNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutBillOverviewCreditNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setItem(@Nullable CreditNoteItem item) {
    mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    CreditNoteItem item = mItem;
    TextViewBindingAdapter.setText(titleText, item != null ? item.getTitle() : null);
    statusText.setText(item != null && item.isPaid() ? R.string.binding_credit_note_paid
        : R.string.binding_credit_note_unpaid);
  }
}
