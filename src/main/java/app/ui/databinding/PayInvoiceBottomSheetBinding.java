/*
 * Holds the views of the pay-invoice bottom sheet: pay, cancel and close buttons, three images,
 * several texts, note and amount input fields and a wheel picker. It has a PayInvoiceViewModel
 * slot, bound through setViewModel. inflate creates the sheet layout with no parent, so the caller
 * must host the returned root.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evnorix.vodafone.R;

import app.billing.PayInvoiceViewModel;

public abstract class PayInvoiceBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  /**
   * This is an EditText, so its content can change through user input as well as through binding.
   */
  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView dateText;

  /**
   * Like noteInput, this is editable; unlike amountText, it is not a display-only TextView.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A picker widget from the wheelpicker library; this class only keeps the reference.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Holds the view model last passed to setViewModel; it is null until the host sets one.
   */
  @Bindable
  public PayInvoiceViewModel mViewModel;

  /**
   * All seventeen views arrive already looked up and are stored one to one.
   */
  public PayInvoiceBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button payButton, Button cancelButton, Button closeButton, ImageView iconImage,
                                      ImageView logoImage, ImageView arrowImage, ConstraintLayout rootLayout, TextView titleText,
                                      TextView amountText, EditText noteInput, TextView dateText, EditText amountInput,
                                      TextView labelText, TextView subtitleText, TextView totalText, TextView descriptionText,
                                      WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.noteInput = noteInput;
    this.dateText = dateText;
    this.amountInput = amountInput;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.totalText = totalText;
    this.descriptionText = descriptionText;
    this.wheelPicker = wheelPicker;
  }

  public abstract void setViewModel(@Nullable PayInvoiceViewModel viewModel);

  @NonNull
  public static PayInvoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayInvoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is attached nowhere.
    return ViewDataBinding.<PayInvoiceBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pay_invoice_bottom_sheet, null, false, component);
  }
}
