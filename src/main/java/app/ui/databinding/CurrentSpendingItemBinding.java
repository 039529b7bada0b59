/*
 * Binds one spending row of layout_current_spending_item: a title, an icon and an amount, all
 * driven by a bindable SpendingItem. Callers create it with the three-argument inflate, which
 * forwards to the component-taking overload with the default DataBindingComponent, and then call
 * setViewModel for each item shown.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.billing.SpendingItem;

public abstract class CurrentSpendingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView amountText;

  @Bindable
  public SpendingItem mViewModel;

  public CurrentSpendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, ImageView chevronIcon, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.amountText = amountText;
  }

  public abstract void setViewModel(@Nullable SpendingItem viewModel);

  @NonNull
  public static CurrentSpendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrentSpendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters; when attachToRoot is true, the new view is also added
    // to root.
    return ViewDataBinding.<CurrentSpendingItemBinding>inflateInternal(inflater, R.layout.layout_current_spending_item, root, attachToRoot, component);
  }
}
