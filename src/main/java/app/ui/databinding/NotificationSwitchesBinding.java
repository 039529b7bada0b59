/*
 * Gives typed access to a block of four notification switches with their labels and surrounding
 * texts, and binds a NotificationSettings supplied through setNotificationSettings. The class
 * declares no inflate method; SettingsActivityBinding holds an instance of it as switchesSection.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.NotificationSettings;

@SuppressWarnings("unchecked")
public abstract class NotificationSwitchesBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final SwitchCompat smsSwitch;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final TextView pushLabel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final SwitchCompat marketingSwitch;

  /**
   * Null after construction; only the setter provides a value.
   */
  @Bindable
  public NotificationSettings mNotificationSettings;

  public NotificationSwitchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat emailSwitch, SwitchCompat smsSwitch,
      SwitchCompat pushSwitch, TextView emailLabel, TextView smsLabel, TextView textView6,
      TextView textView8, TextView textView9, TextView footerText,
      TextView noteText, TextView actionText, SwitchCompat marketingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSwitch = emailSwitch;
    this.smsSwitch = smsSwitch;
    this.pushSwitch = pushSwitch;
    this.emailLabel = emailLabel;
    this.smsLabel = smsLabel;
    // textView6, textView8 and textView9 are exposed as pushLabel, headerText and descriptionText.
    this.pushLabel = textView6;
    this.headerText = textView8;
    this.descriptionText = textView9;
    this.footerText = footerText;
    this.noteText = noteText;
    this.actionText = actionText;
    // The marketing switch comes last in the constructor, after the text views, so the argument
    // order differs from the order of the other three switches.
    this.marketingSwitch = marketingSwitch;
  }

  /**
   * Accepts null and is implemented by the concrete subclass.
   */
  public abstract void setNotificationSettings(@Nullable NotificationSettings notificationSettings);
}
