package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.billing.BottomSheetState;
import app.shared.core.ui.billing.InvoiceReceivingRegisterViewModel;
import com.evnorix.vodafone.R;

/**
 * Binding of the invoice receiving registration (activity_invoice_receiving_register): the state's
 * title (local field 0) and back icon, the register and cancel buttons, and the progress (1) while
 * the request runs.
 */
public class ActivityInvoiceReceivingRegisterBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.bottom_bar, 4);
    sViewsWithIds.put(R.id.register_button, 5);
    sViewsWithIds.put(R.id.cancel_button, 6);
    sViewsWithIds.put(R.id.progress_view, 7);
  }

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final NestedScrollView content;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final Button registerButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final ProgressBar progressView;

  @Nullable
  private InvoiceReceivingRegisterViewModel mViewModel;
  @Nullable
  private BottomSheetState mState;

  /** Dirty bits: 0x1 title, 0x2 loading, 0x4 state, 0x8 view model, 0x10 full invalidate. */
  private long mDirtyFlags = -1L;

  public ActivityInvoiceReceivingRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityInvoiceReceivingRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3);
    this.toolbar = (Toolbar) bindings[1];
    this.titleView = (TextView) bindings[2];
    this.content = (NestedScrollView) bindings[3];
    this.bottomBar = (LinearLayout) bindings[4];
    this.registerButton = (Button) bindings[5];
    this.cancelButton = (Button) bindings[6];
    this.progressView = (ProgressBar) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityInvoiceReceivingRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityInvoiceReceivingRegisterBinding>inflateInternal(inflater,
        R.layout.activity_invoice_receiving_register, null, false, DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable InvoiceReceivingRegisterViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Nullable
  public InvoiceReceivingRegisterViewModel getViewModel() {
    return mViewModel;
  }

  public void setState(@Nullable BottomSheetState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0x10L;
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
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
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
    final InvoiceReceivingRegisterViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x15L) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      this.titleView.setText(titleField != null ? titleField.get() : null);
      updateRegistration(2, state != null ? state.getNavigationIconVisible() : null);
      if (state != null && Boolean.TRUE.equals(state.getNavigationIconVisible().get())) {
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
      } else {
        this.toolbar.setNavigationIcon(null);
      }
    }
    if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
      this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
      this.registerButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.register();
        }
      });
      this.cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.dismiss();
        }
      });
    }
    if ((dirtyFlags & 0x1AL) != 0L) {
      LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
      updateLiveDataRegistration(1, loadingData);
      boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
      this.registerButton.setEnabled(!loading);
    }
  }
}
