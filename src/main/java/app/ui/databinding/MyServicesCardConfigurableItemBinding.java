/*
 * Gives typed access to a configurable service card, made of a title, a divider, a content
 * container, a nested UsageHeaderBinding and a status text. It binds a MyServicesDetailItemModel
 * supplied through setServiceCard. The nested binding is registered as contained in this one.
 * inflate builds the card, optionally under a parent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.myservices.MyServicesDetailItemModel;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class MyServicesCardConfigurableItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a nested binding rather than a view, so its own views are reached through this field.
   */
  @NonNull
  public final UsageHeaderBinding actionSection;

  @NonNull
  public final TextView statusText;

  /**
   * Null until setServiceCard supplies a model.
   */
  @Bindable
  public MyServicesDetailItemModel mServiceCard;

  public MyServicesCardConfigurableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootContainer, TextView titleText, View divider,
      LinearLayout itemsContainer, UsageHeaderBinding serviceTab, TextView chargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootContainer;
    this.titleText = titleText;
    this.divider = divider;
    // itemsContainer is stored as contentLayout.
    this.contentLayout = itemsContainer;
    this.actionSection = serviceTab;
    // Runs after actionSection is assigned, because it registers that field's value as a binding
    // contained in this one.
    setContainedBinding(this.actionSection);
    // chargeText is exposed as statusText.
    this.statusText = chargeText;
  }

  public abstract void setServiceCard(@Nullable MyServicesDetailItemModel serviceCard);

  @NonNull
  public static MyServicesCardConfigurableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyServicesCardConfigurableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the card to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_services_card_configurable_item, root, attachToRoot, component);
  }
}
