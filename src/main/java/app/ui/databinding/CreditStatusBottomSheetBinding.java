/*
 * Gives typed access to the views of the credit status bottom sheet and declares one bound
 * variable, a CreditStatusInfo. inflate builds the layout, optionally under a parent. Callers then
 * read the text fields and closeButton directly and hand the data to setCreditStatus for the
 * layout's expressions. The constructor stores only the views the class exposes as fields.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.creditstatus.CreditStatusInfo;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class CreditStatusBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView footerText;

  /**
   * Null after construction; only the abstract setter supplies a value.
   */
  @Bindable
  public CreditStatusInfo mCreditStatus;

  public CreditStatusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, TextView titleText, TextView subtitleText,
      TextView amountText, TextView dueText, TextView dateText, TextView balanceText,
      View headerDivider, TextView status, View infoDivider, TextView helperText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dueText = dueText;
    this.dateText = dateText;
    this.balanceText = balanceText;
    // The view passed in as status is exposed under the name statusText.
    this.statusText = status;
    this.helperText = helperText;
    this.footerText = footerText;
  }

  /**
   * Nullable, so the sheet can be bound before any credit status is known.
   */
  public abstract void setCreditStatus(@Nullable CreditStatusInfo creditStatus);

  @NonNull
  public static CreditStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the view is added to root only when attachToRoot is true and root is
    // non-null; a null root leaves the layout root's parameters unresolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_status_bottom_sheet, root, attachToRoot, component);
  }
}
