/*
 * Binds a CardsPagerAdapter.CardPageItem to the item_application_service card, exposing its action
 * button, icon and title. inflate takes a parent and attach flag, so an adapter can create one
 * card per page and set its item afterwards.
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
import app.myservices.pager.CardsPagerAdapter;

public abstract class ItemApplicationServiceBinding extends ViewDataBinding {
  @Bindable
  public CardsPagerAdapter.CardPageItem item;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  public ItemApplicationServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button actionButton, ImageView iconView,
                                       TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable CardsPagerAdapter.CardPageItem item);

  @NonNull
  public static ItemApplicationServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplicationServiceBinding inflateWith(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
    // With attachToRoot true the card is added to root and its binding is still returned. With
    // false and a non-null root, the card only borrows root's layout params, which is the form
    // adapters need because they attach views themselves.
    return ViewDataBinding.<ItemApplicationServiceBinding>inflateInternal(inflater, R.layout.item_application_service, root, attachToRoot, bindingComponent);
  }
}
