/*
 * Binds a RetrieverBanner to a card with a title, a subtitle, three further texts, an action
 * button and nested constraint layouts. It has no inflate method. BillOverviewBinding receives one
 * as its included actionBinding and registers it as a child, so rebinds this card requests are
 * forwarded to the bill overview binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.domain.billing.RetrieverBanner;

public abstract class ServiceCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Set through setRetrieverBanner; null is accepted per the setter's annotation.
   */
  @Bindable
  public RetrieverBanner retrieverBanner;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Arguments are matched by position. With three ConstraintLayout and five TextView parameters, a
   * reordered call still compiles but swaps views between fields.
   */
  public ServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Button actionButton, ConstraintLayout rootLayout, TextView titleText,
                            TextView subtitleText, ConstraintLayout contentLayout,
                            LinearLayout headerLayout, ConstraintLayout footerLayout,
                            TextView primaryText, TextView secondaryText,
                            TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public abstract void setRetrieverBanner(@Nullable RetrieverBanner retrieverBanner);
}
