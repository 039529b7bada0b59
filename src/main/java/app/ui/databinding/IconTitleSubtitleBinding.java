/*
 * Keeps the icon, title and subtitle views of a list item, plus an ItemViewModel slot that a
 * subclass binds. It has no inflate method of its own, so instances come from generic data binding
 * inflation of its layout.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.item.ItemViewModel;

public abstract class IconTitleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the item model bound into the three views; it is null until set.
   */
  @Bindable
  public ItemViewModel mItem;

  public IconTitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
