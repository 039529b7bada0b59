package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.billing.creditstatus.CreditStatusInfo;

/**
 * Concrete binding of credit_status_bottom_sheet: the title, the credit with its validity and the
 * extra credit with its validity; a line without a value is hidden.
 */
public class CreditStatusBottomSheetBindingImpl extends CreditStatusBottomSheetBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.amount_text, 4);
    sViewsWithIds.put(R.id.due_text, 5);
    sViewsWithIds.put(R.id.date_text, 6);
    sViewsWithIds.put(R.id.balance_text, 7);
    sViewsWithIds.put(R.id.header_divider, 8);
    sViewsWithIds.put(R.id.status_text, 9);
    sViewsWithIds.put(R.id.info_divider, 10);
    sViewsWithIds.put(R.id.helper_text, 11);
    sViewsWithIds.put(R.id.footer_text, 12);
  }

  /** Dirty bits: 0x1 credit status, 0x2 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public CreditStatusBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  public CreditStatusBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The sheet calls the setter.
    return false;
  }

  @Override
  public void setCreditStatus(@Nullable CreditStatusInfo creditStatus) {
    this.mCreditStatus = creditStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    CreditStatusInfo status = mCreditStatus;
    show(this.titleText, status == null ? null : status.getTitle());
    show(this.amountText, status == null ? null : status.getCreditAmount());
    show(this.dateText, status == null ? null : status.getCreditValidity());
    show(this.balanceText, status == null ? null : status.getExtraCreditAmount());
    show(this.dueText, status == null ? null : status.getExtraCreditValidity());
  }

  private static void show(TextView view, @Nullable String text) {
    view.setText(text);
    view.setVisibility(text == null ? View.GONE : View.VISIBLE);
  }
}
