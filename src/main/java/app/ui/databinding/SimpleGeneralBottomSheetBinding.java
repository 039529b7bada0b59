/*
 * Gives typed access to a general-purpose bottom sheet with a primary button, an icon, a title, a
 * message and a secondary text. It binds a GeneralSimpleModel, the type nested in
 * GeneralSimpleBottomSheetDialogFragmentArgs, supplied through setModel. inflate builds the sheet,
 * optionally under a parent. The constructor stores its views under field names that differ from
 * its parameter names.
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

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.myservices.GeneralSimpleBottomSheetDialogFragmentArgs;

@SuppressWarnings("unchecked")
public abstract class SimpleGeneralBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Null after construction; only setModel provides a value.
   */
  @Bindable
  public GeneralSimpleBottomSheetDialogFragmentArgs.GeneralSimpleModel mModel;

  public SimpleGeneralBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionBtn, ImageView iconImg, TextView titleTxt, View secondaryBtn,
      TextView messageTxt, TextView secondaryTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    // actionBtn, iconImg and titleTxt become primaryButton, iconView and titleText.
    this.primaryButton = actionBtn;
    this.iconView = iconImg;
    this.titleText = titleTxt;
    // messageTxt and secondaryTxt become messageText and secondaryText; secondaryBtn is typed as a
    // plain View and kept in no field.
    this.messageText = messageTxt;
    this.secondaryText = secondaryTxt;
  }

  /**
   * Nullable; the concrete subclass applies the model to the views.
   */
  public abstract void setModel(@Nullable GeneralSimpleBottomSheetDialogFragmentArgs.GeneralSimpleModel model);

  @NonNull
  public static SimpleGeneralBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleGeneralBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the sheet to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_general_bottom_sheet, root, attachToRoot, component);
  }
}
