/*
 * Binds the personalised-offers consent screen from
 * activity_onboarding_personalised_offers_consent. The layout has accept and decline buttons, a
 * container, four text views and an included content layout. It carries two bindable values, an
 * OnboardingConsentViewModel and a Boolean consent flag, each with its own abstract setter.
 * inflate returns an unattached root for the caller to install.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.onboarding.OnboardingConsentViewModel;

public abstract class OnboardingPersonalisedOffersConsentBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludedContentBinding includedContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @Bindable
  public OnboardingConsentViewModel mViewModel;

  /**
   * A boxed Boolean, so it has three states: true, false, and null when no value has been set.
   * Unboxing it in Java without a null check throws a NullPointerException.
   */
  @Bindable
  public Boolean mConsentGiven;

  public OnboardingPersonalisedOffersConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, Button declineButton, FrameLayout layout,
      FrameLayout container, IncludedContentBinding includedContent, TextView titleText,
      TextView subtitleText, TextView bodyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.container = container;
    this.includedContent = includedContent;
    // Links the included layout's binding to this one, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.includedContent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable OnboardingConsentViewModel viewModel);

  /**
   * Accepts null, so it can clear the flag as well as set true or false.
   */
  public abstract void setConsentGiven(@Nullable Boolean consentGiven);

  @NonNull
  public static OnboardingPersonalisedOffersConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPersonalisedOffersConsentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<OnboardingPersonalisedOffersConsentBinding>inflateInternal(inflater, R.layout.activity_onboarding_personalised_offers_consent, null, false, component);
  }
}
