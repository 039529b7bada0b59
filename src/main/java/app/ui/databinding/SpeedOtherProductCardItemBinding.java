/*
 * Binds one product card from speed_other_product_card_item: an action button, a title, a divider
 * and four text views, driven by a bindable InternetServicesActivity.ServiceItem. The constructor
 * stores several arguments under different field names, so callers use the field names, not the
 * parameter names.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.myservices.InternetServicesActivity;

public abstract class SpeedOtherProductCardItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public InternetServicesActivity.ServiceItem mViewModel;

  public SpeedOtherProductCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button selectButton, TextView titleText,
      View titleDivider, TextView priceText, TextView onceOffChargesText,
      TextView miniCardIconsRecycler, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The selectButton argument is exposed as actionButton.
    this.actionButton = selectButton;
    this.titleText = titleText;
    // The titleDivider argument becomes divider.
    this.divider = titleDivider;
    this.priceText = priceText;
    // speedText holds the TextView passed as onceOffChargesText.
    this.speedText = onceOffChargesText;
    // validityText holds the TextView passed as miniCardIconsRecycler.
    this.validityText = miniCardIconsRecycler;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable InternetServicesActivity.ServiceItem viewModel);

  @NonNull
  public static SpeedOtherProductCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both overloads inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeedOtherProductCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters; attachToRoot controls whether the view is also added to
    // root.
    return ViewDataBinding.<SpeedOtherProductCardItemBinding>inflateInternal(inflater, R.layout.speed_other_product_card_item, root, attachToRoot, component);
  }
}
