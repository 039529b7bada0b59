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
import app.billing.PaymentHistoryViewModel;
import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of the postpaid payment history (payment_history): the app bar's title (local field 0)
 * and back icon, the payments (1) as rows of kind, date and amount, and the progress (2) while they
 * load.
 */
public class PaymentHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.payment_list, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
  }

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final LinearLayout paymentList;
  @NonNull
  public final ProgressBar progressView;

  @Nullable
  private PaymentHistoryViewModel mViewModel;
  @Nullable
  private BottomSheetState mState;

  /** Dirty bits: 0x1 title, 0x2 items, 0x4 loading, 0x8 state, 0x10 view model, 0x20 full invalidate. */
  private long mDirtyFlags = -1L;

  public PaymentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PaymentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    this.appBar = (AppBarLayout) bindings[1];
    this.toolbar = (Toolbar) bindings[2];
    this.titleView = (TextView) bindings[3];
    this.paymentList = (LinearLayout) bindings[4];
    this.progressView = (ProgressBar) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PaymentHistoryBinding>inflateInternal(inflater, R.layout.payment_history, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable PaymentHistoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Nullable
  public PaymentHistoryViewModel getViewModel() {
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
    final PaymentHistoryViewModel viewModel = mViewModel;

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
      LiveData<List<PaymentHistoryViewModel.Item>> itemsData = viewModel != null ? viewModel.getItems() : null;
      updateLiveDataRegistration(1, itemsData);
      List<PaymentHistoryViewModel.Item> items = itemsData != null ? itemsData.getValue() : null;
      this.paymentList.removeAllViews();
      if (items != null) {
        for (PaymentHistoryViewModel.Item item : items) {
          this.paymentList.addView(BillingRows.row(this.paymentList.getContext(), new String[] {
              item.getTitle(), BillingRows.date(item.getDate()),
              BillingRows.amount(this.paymentList.getContext(), item.getAmount())}, null, null));
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
      updateLiveDataRegistration(2, loadingData);
      boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }
}
