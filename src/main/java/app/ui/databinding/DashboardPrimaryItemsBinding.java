/*
 * Gives typed access to the dashboard's primary items layout, which has a header card with a title
 * and icon and three further cards. Two variables are bound, a DashboardSummary and a list of
 * CardItemModel, supplied through setSummary and setItems. The constructor stores several views
 * under names that differ from its parameters, so the public field names are the ones to use when
 * changing code. inflate builds the layout, optionally under a parent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CardItemModel;
import app.dashboard.DashboardSummary;

import com.evnorix.vodafone.R;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class DashboardPrimaryItemsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @Bindable
  public DashboardSummary mSummary;

  /**
   * Typed as a List of CardItemModel and nullable through setItems, so the bound value may be
   * absent.
   */
  @Bindable
  public List<CardItemModel> mItems;

  public DashboardPrimaryItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout leftSection, ConstraintLayout rootContainer,
      CardView headerCard, TextView headerTitle, ImageView headerIcon, CardView middleSection,
      CardView rightSection, CardView bottomSection, Guideline columnGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    // The names are remapped: rootContainer becomes rootLayout, headerTitle becomes titleText and
    // headerIcon becomes iconView.
    this.rootLayout = rootContainer;
    this.headerCard = headerCard;
    this.titleText = headerTitle;
    this.iconView = headerIcon;
    // middleSection, rightSection and bottomSection become firstCard, secondCard and thirdCard, in
    // that order.
    this.firstCard = middleSection;
    this.secondCard = rightSection;
    this.thirdCard = bottomSection;
  }

  /**
   * Both setters accept null and are implemented by the concrete subclass.
   */
  public abstract void setSummary(@Nullable DashboardSummary summary);

  public abstract void setItems(@Nullable List<CardItemModel> items);

  @NonNull
  public static DashboardPrimaryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPrimaryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dashboard_primary_items, root, attachToRoot, component);
  }
}
