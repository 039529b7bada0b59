package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.billing.BottomSheetState;
import app.billing.PrepaidBillViewModel;
import com.evnorix.vodafone.data.remote.model.BillingStatementJson;
import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of the prepaid bill overview (prepaid_bill_overview): the app bar's title (local field 0)
 * and back icon, the customer, the billing statements (1) as rows of period and amount with a
 * payslip button where the PDF exists, and the progress (2) while they load.
 */
public class PrepaidBillOverviewBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.statement_list, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
    sViewsWithIds.put(R.id.customer_name, 6);
    sViewsWithIds.put(R.id.customer_number, 7);
  }

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final LinearLayout statementList;
  @NonNull
  public final ProgressBar progressView;
  @NonNull
  public final TextView customerName;
  @NonNull
  public final TextView customerNumber;

  @Nullable
  private PrepaidBillViewModel mViewModel;
  @Nullable
  private BottomSheetState mState;

  /** Dirty bits: 0x1 title, 0x2 statements, 0x4 loading, 0x8 state, 0x10 view model, 0x20 full invalidate. */
  private long mDirtyFlags = -1L;

  public PrepaidBillOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private PrepaidBillOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    this.appBar = (AppBarLayout) bindings[1];
    this.toolbar = (Toolbar) bindings[2];
    this.titleView = (TextView) bindings[3];
    this.statementList = (LinearLayout) bindings[4];
    this.progressView = (ProgressBar) bindings[5];
    this.customerName = (TextView) bindings[6];
    this.customerNumber = (TextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PrepaidBillOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PrepaidBillOverviewBinding>inflateInternal(inflater, R.layout.prepaid_bill_overview, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable PrepaidBillViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Nullable
  public PrepaidBillViewModel getViewModel() {
    return mViewModel;
  }

  public void setState(@Nullable BottomSheetState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getState() {
    return mState;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variables are set through setViewModel and setState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomSheetState state = mState;
    final PrepaidBillViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x29L) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      this.titleView.setText(titleField != null ? titleField.get() : null);
      updateRegistration(3, state != null ? state.getNavigationIconVisible() : null);
      if (state != null && Boolean.TRUE.equals(state.getNavigationIconVisible().get())) {
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
      } else {
        this.toolbar.setNavigationIcon(null);
      }
    }
    if ((dirtyFlags & 0x38L) != 0L && viewModel != null) {
      this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      LiveData<List<BillingStatementJson>> statementsData = viewModel != null ? viewModel.getStatements() : null;
      updateLiveDataRegistration(1, statementsData);
      List<BillingStatementJson> statements = statementsData != null ? statementsData.getValue() : null;
      this.statementList.removeAllViews();
      if (statements != null) {
        String download = this.statementList.getContext().getString(R.string.billing_payslip_download);
        for (final BillingStatementJson statement : statements) {
          String period = BillingRows.date(statement.getBillStartDate()) + " \u2013 " + BillingRows.date(statement.getBillEndDate());
          this.statementList.addView(BillingRows.row(this.statementList.getContext(), new String[] {
              period, BillingRows.amount(this.statementList.getContext(), statement.getTotalAmount())},
              download, statement.getPdfDocumentCreated() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  viewModel.downloadPayslip(statement);
                }
              } : null));
        }
      }
    }
    if ((dirtyFlags & 0x30L) != 0L) {
      this.customerName.setText(viewModel != null ? viewModel.getCustomerName() : null);
      this.customerNumber.setText(viewModel != null ? viewModel.getCustomerNumber() : null);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
      updateLiveDataRegistration(2, loadingData);
      boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }
}
