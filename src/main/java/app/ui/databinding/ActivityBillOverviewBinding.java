package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillOverviewViewModel;
import app.billing.BottomSheetState;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.views.BillingGraphView;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

/**
 * Concrete binding of activity_bill_overview: maps the overview's views and its includes (app bar,
 * spending header, in-creation notice, SIPO detail, retriever banner, actions footer) and hands the
 * sheet state to the app bar. The screen fills the views from its view model's LiveData.
 */
public class ActivityBillOverviewBinding extends BillOverviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(0, new String[] {"mva_layout_appbar"}, new int[] {2}, new int[] {R.layout.mva_layout_appbar});
    sIncludes.setIncludes(1,
        new String[] {"layout_bill_overview_header_item", "layout_bill_overview_in_creation_view", "sipo_billing_item",
            "layout_bill_retriever_banner_view", "layout_bill_overview_link_item"},
        new int[] {3, 4, 5, 6, 7},
        new int[] {R.layout.layout_bill_overview_header_item, R.layout.layout_bill_overview_in_creation_view,
            R.layout.sipo_billing_item, R.layout.layout_bill_retriever_banner_view, R.layout.layout_bill_overview_link_item});
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.amount_text, 9);
    sViewsWithIds.put(R.id.date_text, 10);
    sViewsWithIds.put(R.id.status_text, 11);
    sViewsWithIds.put(R.id.bill_graph, 12);
    sViewsWithIds.put(R.id.charges_list, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.bill_list, 15);
    sViewsWithIds.put(R.id.scroll_container, 16);
    sViewsWithIds.put(R.id.bill_bottom_navigation, 17);
  }

  private boolean mDirty = true;

  public ActivityBillOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityBillOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[8], (BillingGraphView) b[12], (BottomNavigationView) b[17],
        (NestedScrollView) b[16], (BillOverviewHeaderBinding) b[3], (BillOverviewSummaryBinding) b[4],
        (ItemDetailModelBinding) b[5], (BillOverviewFooterBinding) b[7], (View) b[14], (RecyclerView) b[15],
        (RecyclerView) b[13], (ServiceCardBinding) b[6], (NestedScrollView) b[16], (AppBarBinding) b[2],
        (TextView) b[9], (TextView) b[10], (TextView) b[11]);
    root.setTag(null);
    ((View) b[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    progressBinding.invalidateAll();
    detailBinding.invalidateAll();
    actionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirty) {
        return true;
      }
    }
    return progressBinding.hasPendingBindings() || detailBinding.hasPendingBindings()
        || actionBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setBillOverview(@Nullable BottomSheetState billOverview) {
    this.billOverview = billOverview;
    invalidateAll();
  }

  @Override
  public void setOverviewState(@Nullable BillOverviewViewModel overviewState) {
    this.overviewState = overviewState;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    progressBinding.setBottomSheetState(billOverview);
    executeBindingsOn(progressBinding);
    executeBindingsOn(detailBinding);
    executeBindingsOn(actionBinding);
  }
}
