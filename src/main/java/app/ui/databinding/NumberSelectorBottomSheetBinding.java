/*
 * Binds a number-selector bottom sheet from fragment_number_selector_bottom_sheet: a RadioGroup of
 * options, a title and subtitle, a close icon and a confirm button, with a bindable
 * NumberSelectorViewModel. inflate takes only an inflater and returns an unattached root, which
 * the caller must install in the sheet. Data flows in through setViewModel, and the current choice
 * can be read from optionGroup.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.number.selector.NumberSelectorViewModel;

public abstract class NumberSelectorBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A RadioGroup keeps at most one checked child; getCheckedRadioButtonId() returns -1 when none
   * is selected.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public NumberSelectorViewModel mViewModel;

  public NumberSelectorBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, LinearLayout buttonContainer,
      ConstraintLayout contentLayout, ImageView closeIcon, RadioGroup optionGroup,
      NestedScrollView scrollView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable NumberSelectorViewModel viewModel);

  @NonNull
  public static NumberSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default DataBindingComponent, which may be null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumberSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the returned root has no parent until the caller adds
    // it.
    return ViewDataBinding.<NumberSelectorBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_number_selector_bottom_sheet, null, false, component);
  }
}
