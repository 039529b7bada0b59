/*
 * Gives typed access to three TextView labels and six SwitchCompat toggles bound to a
 * SwitchSettingsViewModel. The constructor stores each view under a positional field name instead
 * of its parameter name, and setViewModel supplies the model.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.SwitchSettingsViewModel;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
  /**
   * Typed SwitchCompat, so it carries its own checked state and can take a checked-change
   * listener.
   */
  @NonNull
  public final SwitchCompat divider;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final SwitchCompat switchFive;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchTwo;

  @Bindable
  public SwitchSettingsViewModel mViewModel;

  /**
   * tvTitle, tvTitle2 and tvTitle3 fill labelOne to labelThree. switchEmail, switchPush,
   * switchSmsPromo, switchEmailPromo and switchSmsSurvey fill switchOne to switchFive, in that
   * order.
   */
  public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dynamicBlock, TextView tvTitle, TextView tvTitle2, TextView tvTitle3, View backArrow,
      SwitchCompat divider, SwitchCompat switchEmail, SwitchCompat switchPush, SwitchCompat switchSmsPromo,
      SwitchCompat switchEmailPromo, SwitchCompat switchSmsSurvey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.labelOne = tvTitle;
    this.labelTwo = tvTitle2;
    this.labelThree = tvTitle3;
    this.switchOne = switchEmail;
    this.switchTwo = switchPush;
    this.switchThree = switchSmsPromo;
    this.switchFour = switchEmailPromo;
    this.switchFive = switchSmsSurvey;
  }

  public abstract void setViewModel(@Nullable SwitchSettingsViewModel viewModel);
}
