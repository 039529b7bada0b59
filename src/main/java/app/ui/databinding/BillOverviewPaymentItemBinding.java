/*
 * Gives typed access to the views of layout_bill_overview_payment_item and to the BillLayout they
 * display. It keeps two ConstraintLayout containers, nineteen TextViews and two Buttons as final
 * fields, so each reference stays fixed for the binding's lifetime. inflate produces the instance,
 * setViewModel then supplies the BillLayout, and the concrete subclass moves its values into the
 * views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.binding.domain.billing.BillLayout;

public abstract class BillOverviewPaymentItemBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than Button, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView discountText;

  /**
   * Kept as a container so code can show, hide or restyle that whole group at once instead of
   * touching each view inside it.
   */
  @NonNull
  public final ConstraintLayout dueAmountLayout;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout primaryContentLayout;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView valueText;

  /**
   * Bindable property holding the BillLayout; because it is public, assigning it directly bypasses
   * whatever setViewModel does.
   */
  @Bindable
  public BillLayout mViewModel;

  /**
   * Arguments are matched by position. With this many TextView parameters of the same type,
   * passing two in swapped order still compiles but binds the wrong views.
   */
  public BillOverviewPaymentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionButton, TextView amountText, Barrier barrier,
      Button primaryButton, Button secondaryButton, Barrier bottomBarrier,
      ConstraintLayout dueAmountLayout, ConstraintLayout primaryContentLayout,
      TextView balanceText, TextView currencyText, View lbl1, View paymentMethodView,
      TextView dateText, TextView detailText, TextView discountText, TextView dueText,
      TextView feeText, TextView footerText, TextView valueText, TextView noteText,
      TextView paymentText, TextView priceText, TextView statusText, TextView subtitleText,
      TextView taxText, TextView titleText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dueAmountLayout = dueAmountLayout;
    this.primaryContentLayout = primaryContentLayout;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.discountText = discountText;
    this.dueText = dueText;
    this.feeText = feeText;
    this.footerText = footerText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.paymentText = paymentText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.taxText = taxText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  /**
   * Accepts null, as the annotation states; what a null model shows is left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable BillLayout viewModel);

  @NonNull
  public static BillOverviewPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillOverviewPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument overload is marked @Deprecated, yet the shorter overload above calls it,
    // so removing it breaks that path as well.
    return ViewDataBinding.<BillOverviewPaymentItemBinding>inflateInternal(inflater, R.layout.layout_bill_overview_payment_item, root, attachToRoot, component);
  }
}
