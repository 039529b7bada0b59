/*
 * Gives typed access to an SMS verification info bottom sheet, with an action button and title,
 * message and footer texts. An SmsVerificationInfo is handed over through setInfo. inflate builds
 * the sheet, optionally under a parent. The constructor maps contentText and secondaryText to
 * messageText and footerText.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.esim.sms.SmsVerificationInfo;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class SmsVerificationInfoBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  public SmsVerificationInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView titleText, View divider,
      ImageView topIndicator, TextView contentText, TextView secondaryText) {
    // The divider and topIndicator arguments are not kept in any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = contentText;
    this.footerText = secondaryText;
  }

  /**
   * Accepts null and is implemented by the concrete subclass.
   */
  public abstract void setInfo(@Nullable SmsVerificationInfo info);

  @NonNull
  public static SmsVerificationInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsVerificationInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the sheet to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sms_verification_info_bottom_sheet, root, attachToRoot, component);
  }
}
