/*
 * Binds a read-only services card from my_services_card_read_only_item, with an action button, an
 * icon, three dividers, a chevron, two RecyclerViews, an included UsageHeaderBinding and many text
 * fields. A bindable MyServicesDetailItemModel drives all of them. inflate creates the binding,
 * and setViewModel, implemented by a concrete subclass, supplies the data. The included card is
 * linked to this binding in the constructor, so its updates run through the parent.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.vodafone.R;

import app.myservices.MyServicesDetailItemModel;

public abstract class MyServicesCardReadOnlyItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Binding of the included card layout; it is a separate ViewDataBinding, tied to this one by the
   * setContainedBinding call in the constructor.
   */
  @NonNull
  public final UsageHeaderBinding includedCard;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the view passed as the expiryText constructor argument, so code looking for that view
   * uses this field name.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView usageText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView balanceText;

  @Bindable
  public MyServicesDetailItemModel mViewModel;

  public MyServicesCardReadOnlyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ImageView iconView, TextView titleText,
      View dividerTop, View dividerMiddle, View dividerBottom, ImageView chevronIcon,
      RecyclerView servicesList, TextView subtitleText, TextView priceText, TextView statusText,
      Barrier statusBarrier, UsageHeaderBinding includedCard, TextView detailText,
      RecyclerView detailsList, TextView footerText, TextView expiryText, TextView usageText,
      Barrier footerBarrier, TextView limitText, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.chevronIcon = chevronIcon;
    this.servicesList = servicesList;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.includedCard = includedCard;
    // Must follow the assignment above, because it reads the field; ViewDataBinding ignores a null
    // argument, so calling it earlier would leave includedCard unlinked and its rebind requests
    // would not reach this binding.
    setContainedBinding(this.includedCard);
    this.detailText = detailText;
    this.detailsList = detailsList;
    this.footerText = footerText;
    this.dateText = expiryText;
    this.usageText = usageText;
    this.limitText = limitText;
    this.balanceText = balanceText;
  }

  public abstract void setViewModel(@Nullable MyServicesDetailItemModel viewModel);

  @NonNull
  public static MyServicesCardReadOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyServicesCardReadOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<MyServicesCardReadOnlyItemBinding>inflateInternal(inflater, R.layout.my_services_card_read_only_item, root, attachToRoot, component);
  }
}
