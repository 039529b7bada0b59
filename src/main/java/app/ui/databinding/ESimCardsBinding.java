/*
 * Gives typed access to the views of e_sim_cards_layout and to the ESimCardsViewModel behind them.
 * It keeps three ConstraintLayout containers, seven TextViews and two Buttons as final fields.
 * inflate builds the instance with an optional parent, and setViewModel supplies the model for the
 * implementing subclass to apply to the views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.esim.ESimCardsViewModel;

public abstract class ESimCardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView simDetail;

  @NonNull
  public final ConstraintLayout simCardLayout;

  @NonNull
  public final TextView simLabel;

  @NonNull
  public final ConstraintLayout simContainer;

  @NonNull
  public final TextView simNumber;

  @NonNull
  public final TextView simPrice;

  @NonNull
  public final TextView simStatus;

  @NonNull
  public final TextView simSubtitle;

  @NonNull
  public final TextView simTitle;

  /**
   * Bindable property that the setter below is declared to update; being public, it can also be
   * assigned directly without going through that setter.
   */
  @Bindable
  public ESimCardsViewModel mViewModel;

  /**
   * Arguments are matched by position. The Button field secondaryButton is filled from
   * acceptCampaignButton, while the ImageView parameter named secondaryButton is a separate
   * argument, so a caller must pass each in its own slot.
   */
  public ESimCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ConstraintLayout cardLayout, ConstraintLayout simCardLayout,
      View texProductName, ImageView secondaryButton, TextView simTitle, TextView simSubtitle,
      LinearLayout stateCardContent, TextView simPrice, TextView simStatus, TextView simDetail,
      TextView simNumber, Button acceptCampaignButton, CardView managePlanDebtsLayout,
      TextView simLabel, ConstraintLayout simContainer, LinearLayout overlappingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.cardLayout = cardLayout;
    this.simCardLayout = simCardLayout;
    this.simTitle = simTitle;
    this.simSubtitle = simSubtitle;
    this.simPrice = simPrice;
    this.simStatus = simStatus;
    this.simDetail = simDetail;
    this.simNumber = simNumber;
    this.secondaryButton = acceptCampaignButton;
    this.simLabel = simLabel;
    this.simContainer = simContainer;
  }

  public abstract void setViewModel(@Nullable ESimCardsViewModel viewModel);

  @NonNull
  public static ESimCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one, and delegates to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ESimCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root immediately; when false, root
    // only provides layout parameters.
    return ViewDataBinding.<ESimCardsBinding>inflateInternal(inflater, R.layout.e_sim_cards_layout, root, attachToRoot, component);
  }
}
