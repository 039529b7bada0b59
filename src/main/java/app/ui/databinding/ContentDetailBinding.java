/*
 * Gives typed access to a detail view with a close button, three icons and six text labels, plus a
 * bindable ContentDetailViewModel. There is no inflate factory here, so a concrete subclass builds
 * it from an already inflated root. That subclass passes every view into the constructor, which
 * copies them into final fields, and it implements setViewModel, which carries the data.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.ContentDetailViewModel;

public abstract class ContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @Bindable
  public ContentDetailViewModel mViewModel;

  public ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, View divider, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
    // _localFieldCount tells ViewDataBinding how many observable values the layout watches, and
    // Java requires this super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public abstract void setViewModel(@Nullable ContentDetailViewModel viewModel);
}
