/*
 * Ties the bill overview layout to two bindable inputs, a BottomSheetState and a
 * BillOverviewViewModel, and keeps typed references to its views and six included bindings. The
 * constructor stores those references and registers each included binding as a child. inflate
 * builds an instance from the activity_bill_overview layout using the default binding component,
 * and the two abstract setters are how a caller pushes state in afterwards.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillOverviewViewModel;
import app.billing.BottomSheetState;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.views.BillingGraphView;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

public abstract class BillOverviewBinding extends ViewDataBinding {
  @Bindable
  public BottomSheetState billOverview;

  @Bindable
  public BillOverviewViewModel overviewState;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ServiceCardBinding actionBinding;

  @NonNull
  public final AppBarBinding progressBinding;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final RecyclerView chargesList;

  @NonNull
  public final BillOverviewFooterBinding footerBinding;

  @NonNull
  public final ItemDetailModelBinding detailBinding;

  @NonNull
  public final BillOverviewSummaryBinding summaryBinding;

  @NonNull
  public final BillOverviewHeaderBinding headerBinding;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BillingGraphView billGraph;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its array of
   * observed-field listeners from it. The view parameters arrive in the order the caller supplies
   * them, which differs from the order of the fields.
   */
  public BillOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView titleText, BillingGraphView billGraph,
                             BottomNavigationView bottomNavigation,
                             NestedScrollView scrollContainer,
                             BillOverviewHeaderBinding headerBinding,
                             BillOverviewSummaryBinding summaryBinding,
                             ItemDetailModelBinding detailBinding,
                             BillOverviewFooterBinding footerBinding, View divider,
                             RecyclerView billList, RecyclerView chargesList,
                             ServiceCardBinding actionBinding,
                             NestedScrollView scrollContainer1, AppBarBinding progressBinding,
                             TextView amountText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.actionBinding = actionBinding;
    // Each included binding is registered right after it is assigned. setContainedBinding makes
    // this binding the child's container, so a rebind the child requests is forwarded here instead
    // of being scheduled on its own. The same pattern repeats for the progress, footer, detail,
    // summary and header bindings, and leaving out one call would let that child schedule its own
    // rebinds.
    setContainedBinding(actionBinding);
    this.progressBinding = progressBinding;
    setContainedBinding(progressBinding);
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.billList = billList;
    this.chargesList = chargesList;
    this.footerBinding = footerBinding;
    setContainedBinding(footerBinding);
    this.detailBinding = detailBinding;
    setContainedBinding(detailBinding);
    this.summaryBinding = summaryBinding;
    setContainedBinding(summaryBinding);
    this.headerBinding = headerBinding;
    setContainedBinding(headerBinding);
    this.scrollContainer = scrollContainer;
    this.billGraph = billGraph;
    this.bottomNavigation = bottomNavigation;
  }

  /**
   * Abstract because the class is abstract; the subclass instance that inflation returns
   * implements it, and null is allowed by the annotation.
   */
  public abstract void setBillOverview(@Nullable BottomSheetState billOverview);

  public abstract void setOverviewState(@Nullable BillOverviewViewModel overviewState);

  @NonNull
  public static BillOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless one was installed
    // with setDefaultComponent.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillOverviewBinding inflateWith(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the root detached and without parent layout
    // params. The caller must attach getRoot() itself, for example with setContentView.
    return ViewDataBinding.<BillOverviewBinding>inflateInternal(inflater, R.layout.activity_bill_overview, null, false, bindingComponent);
  }
}
