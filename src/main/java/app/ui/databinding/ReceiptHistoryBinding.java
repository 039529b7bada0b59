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
import app.billing.ReceiptHistoryViewModel;
import com.evnorix.vodafone.data.remote.model.PaymentReceiptJson;
import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of the payment receipts (receipt_history): the app bar's title (local field 0) and back
 * icon, the receipts (1) as rows of number and date with a button that e-mails the receipt, and the
 * progress (2) while they load or one is sent.
 */
public class ReceiptHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.receipt_list, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
  }

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final LinearLayout receiptList;
  @NonNull
  public final ProgressBar progressView;

  @Nullable
  private ReceiptHistoryViewModel mViewModel;
  @Nullable
  private BottomSheetState mState;

  /** Dirty bits: 0x1 title, 0x2 receipts, 0x4 loading, 0x8 state, 0x10 view model, 0x20 full invalidate. */
  private long mDirtyFlags = -1L;

  public ReceiptHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ReceiptHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    this.appBar = (AppBarLayout) bindings[1];
    this.toolbar = (Toolbar) bindings[2];
    this.titleView = (TextView) bindings[3];
    this.receiptList = (LinearLayout) bindings[4];
    this.progressView = (ProgressBar) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ReceiptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ReceiptHistoryBinding>inflateInternal(inflater, R.layout.receipt_history, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable ReceiptHistoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Nullable
  public ReceiptHistoryViewModel getViewModel() {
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
    final ReceiptHistoryViewModel viewModel = mViewModel;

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
      LiveData<List<PaymentReceiptJson>> receiptsData = viewModel != null ? viewModel.getReceipts() : null;
      updateLiveDataRegistration(1, receiptsData);
      List<PaymentReceiptJson> receipts = receiptsData != null ? receiptsData.getValue() : null;
      this.receiptList.removeAllViews();
      if (receipts != null) {
        String send = this.receiptList.getContext().getString(R.string.billing_receipt_send);
        for (final PaymentReceiptJson receipt : receipts) {
          this.receiptList.addView(BillingRows.row(this.receiptList.getContext(), new String[] {
              receipt.getReceiptNumber(), BillingRows.date(receipt.getIssueDate())}, send, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  viewModel.sendReceipt(receipt);
                }
              }));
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
