/*
 * Gives typed access to the views of a card bound to a CardViewModel, including a nested
 * CardContentBinding for an included layout. The constructor stores each view under a field whose
 * name often differs from its parameter's name. It also links the nested binding so that binding
 * rebinds through this one. setViewModel then supplies the model.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.core.ui.services.CardViewModel;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  /**
   * Binding of an included layout; the views inside it are reached through this field.
   */
  @NonNull
  public final CardContentBinding cardContent;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CardViewModel mViewModel;

  /**
   * Parameters land in fields with other names. titleContainer, layout2 and topContainer fill
   * divider1 to divider3; closeText fills titleText; btnChatLeft and btnChatRight fill leftIcon
   * and rightIcon; debtsTitleText and debtsSubtitleText fill subtitleText and detailText; divider
   * and btnRetry fill primaryButton and secondaryButton; and the TextView parameter
   * secondaryButton fills labelOne. The next seven TextViews fill closeText, actionText and
   * footerText, then labelFive down to labelTwo.
   */
  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, View titleContainer, View layout2, View topContainer,
      TextView closeText, ImageView btnChatLeft, ImageView btnChatRight, TextView debtsTitleText,
      TextView debtsSubtitleText, CardContentBinding cardContent, Button divider, Button btnRetry,
      TextView secondaryButton, TextView arrearsCardEmpty, TextView noArrearsCardEmpty,
      TextView errorText, TextView debtsFullText, TextView arrearsCardFullStatusText,
      TextView noArrearsCardFullStatusText, TextView debtsCardFullFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.divider1 = titleContainer;
    this.divider2 = layout2;
    this.divider3 = topContainer;
    this.titleText = closeText;
    this.leftIcon = btnChatLeft;
    this.rightIcon = btnChatRight;
    this.subtitleText = debtsTitleText;
    this.detailText = debtsSubtitleText;
    this.cardContent = cardContent;
    // Makes this binding the container of cardContent, so rebind requests from the nested binding
    // are routed through this one.
    setContainedBinding(cardContent);
    this.primaryButton = divider;
    this.secondaryButton = btnRetry;
    this.labelOne = secondaryButton;
    this.closeText = arrearsCardEmpty;
    this.actionText = noArrearsCardEmpty;
    this.footerText = errorText;
    this.labelFive = debtsFullText;
    this.labelFour = arrearsCardFullStatusText;
    this.labelThree = noArrearsCardFullStatusText;
    this.labelTwo = debtsCardFullFooterText;
  }

  /**
   * Implemented by a concrete subclass; null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable CardViewModel viewModel);
}
