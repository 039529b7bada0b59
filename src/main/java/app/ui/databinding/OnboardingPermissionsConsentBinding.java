/*
 * Gives typed access to the onboarding consent screen: an allow button, a title, and six switches
 * for location, camera, microphone, notifications, contacts and storage. Only the location and
 * camera section layouts, along with a container, are kept as fields. One variable is bound, an
 * OnboardingConsent, supplied through setConsent. inflate builds the screen with no parent, so the
 * caller attaches the root itself.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingConsent;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class OnboardingPermissionsConsentBinding extends ViewDataBinding {

  @NonNull
  public final Button allowButton;

  @NonNull
  public final ConstraintLayout locationSection;

  @NonNull
  public final ConstraintLayout cameraSection;

  /**
   * The single FrameLayout passed to the constructor.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwitchCompat locationSwitch;

  @NonNull
  public final SwitchCompat cameraSwitch;

  @NonNull
  public final SwitchCompat microphoneSwitch;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final SwitchCompat contactsSwitch;

  @NonNull
  public final SwitchCompat storageSwitch;

  @NonNull
  public final TextView titleText;

  /**
   * Null after construction; only setConsent provides a value.
   */
  @Bindable
  public OnboardingConsent mConsent;

  public OnboardingPermissionsConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowButton, ImageView cameraSectionIcon,
      ImageView notificationsSectionIcon, ImageView contactsIcon, ImageView storageSectionIcon,
      ImageView locationSectionIcon, ImageView microphoneIcon,
      ConstraintLayout cameraSectionRootCard, ConstraintLayout locationSection,
      ConstraintLayout microphoneSectionRootCard, ConstraintLayout contactsSectionRootCard,
      ConstraintLayout cameraSection, ConstraintLayout storageSectionRootCard, FrameLayout container,
      SwitchCompat locationSwitch, SwitchCompat cameraSwitch, SwitchCompat microphoneSwitch,
      SwitchCompat notificationsSwitch, SwitchCompat contactsSwitch, SwitchCompat storageSwitch,
      TextView titleText) {
    // The constructor receives icons and section cards for every permission but stores only the
    // views declared as fields above.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    // locationSection and cameraSection are stored under their parameter names, unlike the other
    // section cards.
    this.locationSection = locationSection;
    this.cameraSection = cameraSection;
    this.container = container;
    // Each switch is stored under its own name, so each permission maps to exactly one
    // SwitchCompat field.
    this.locationSwitch = locationSwitch;
    this.cameraSwitch = cameraSwitch;
    this.microphoneSwitch = microphoneSwitch;
    this.notificationsSwitch = notificationsSwitch;
    this.contactsSwitch = contactsSwitch;
    this.storageSwitch = storageSwitch;
    this.titleText = titleText;
  }

  /**
   * Nullable; the concrete subclass decides how the consent values reach the switches.
   */
  public abstract void setConsent(@Nullable OnboardingConsent consent);

  @NonNull
  public static OnboardingPermissionsConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingPermissionsConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view is not added anywhere and the caller
    // must attach getRoot().
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_permissions_consent, null, false, component);
  }
}
