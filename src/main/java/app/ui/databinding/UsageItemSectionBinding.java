/*
 * Wraps one usage section: a header from an included binding, title, subtitle and value texts,
 * primary and secondary buttons, a divider and a content container. The section is bound to a
 * UsageItemModel through setItem. inflate builds the section layout under an optional parent. The
 * header is registered as a child binding, so it follows this binding's lifecycle owner and
 * rebinds.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.usage.detail.UsageItemModel;

public abstract class UsageItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  /**
   * This is the binding of an included header layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final UsageHeaderBinding headerBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the model last passed to setItem; it is null until set.
   */
  @Bindable
  public UsageItemModel mItem;

  public UsageItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button actionButton, TextView titleText, Button secondaryButton, View divider,
                                 UsageHeaderBinding headerBinding, TextView subtitleText, TextView valueText,
                                 LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
  }

  public abstract void setItem(@Nullable UsageItemModel item);

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static UsageItemSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component; the three-argument form uses the default set
   * in DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static UsageItemSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsageItemSectionBinding>inflateInternal(inflater, R.layout.usage_item_section, root, attachToRoot, component);
  }
}
