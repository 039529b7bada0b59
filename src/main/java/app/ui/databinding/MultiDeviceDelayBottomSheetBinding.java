/*
 * Gives typed access to the views of the multi-device delay bottom sheet: a confirm button and
 * title, message, detail and footer texts. One variable is bound, a MultiDeviceDelayState,
 * supplied through setDelayState. inflate builds the sheet, optionally under a parent. The
 * constructor maps header and body views to shorter field names.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.services.delay.MultiDeviceDelayState;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class MultiDeviceDelayBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Null after construction; only the setter provides a value.
   */
  @Bindable
  public MultiDeviceDelayState mDelayState;

  public MultiDeviceDelayBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ImageView headerIcon, TextView headerTitle,
      View divider, TextView bodyMessage, TextView bodyDetail, TextView secondaryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    // headerTitle, bodyMessage, bodyDetail and secondaryMessage become titleText, messageText,
    // detailText and footerText.
    this.titleText = headerTitle;
    this.messageText = bodyMessage;
    this.detailText = bodyDetail;
    this.footerText = secondaryMessage;
  }

  /**
   * Nullable; the concrete subclass applies the state to the views.
   */
  public abstract void setDelayState(@Nullable MultiDeviceDelayState delayState);

  @NonNull
  public static MultiDeviceDelayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiDeviceDelayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the sheet to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multi_device_delay_bottom_sheet, root, attachToRoot, component);
  }
}
