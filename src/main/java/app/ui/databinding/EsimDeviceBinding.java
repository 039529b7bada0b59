/*
 * Gives typed access to the views of fragment_esim_for_diff_device and to the EsimDeviceViewModel
 * they show. The views are an email TextInputEditText, a RadioGroup, two RadioButtons, a submit
 * Button, a logo image and two TextViews. inflate creates the instance and setViewModel hands over
 * the model.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evnorix.vodafone.R;

import app.esim.device.EsimDeviceViewModel;

public abstract class EsimDeviceBinding extends ViewDataBinding {
  /**
   * Material text field; its getText() returns an Editable rather than a String, so callers
   * convert it before use.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RadioButton primaryRadio;

  /**
   * getCheckedRadioButtonId on a RadioGroup returns -1 when nothing is checked, so code reading
   * the choice must handle that case.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton secondaryRadio;

  @NonNull
  public final Button submitButton;

  @Bindable
  public EsimDeviceViewModel mViewModel;

  /**
   * Arguments are matched by position; the two RadioButton parameters share a type, so swapping
   * them still compiles but exchanges primaryRadio and secondaryRadio.
   */
  public EsimDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextInputEditText emailInput, ConstraintLayout titleContainer,
      RadioButton primaryRadio, View separatorView, RadioGroup radioGroup, Button submitButton,
      RadioButton secondaryRadio, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.emailInput = emailInput;
    this.primaryRadio = primaryRadio;
    this.radioGroup = radioGroup;
    this.submitButton = submitButton;
    this.secondaryRadio = secondaryRadio;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable EsimDeviceViewModel viewModel);

  @NonNull
  public static EsimDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless registered, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EsimDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root, if given, only supplies layout parameters, and the caller
    // places the returned root itself.
    return ViewDataBinding.<EsimDeviceBinding>inflateInternal(inflater, R.layout.fragment_esim_for_diff_device, root, attachToRoot, component);
  }
}
