package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.HsiContractJson;

import app.base.core.ui.services.HandsetContractDetailViewModel;
import app.billing.BottomSheetState;

/**
 * Binding of activity_handset_contract_detail. The sheet's title (local field 0) shows in the
 * header (binding_1); the contract's number, regular payment, remaining instalments and remaining
 * amount fill binding_2..binding_5; back (binding_6), the device (binding_7) and the dashboard
 * (binding_8) go to the view model.
 */
public class ActivityHandsetContractDetailBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** Dirty bits: 0x1 title, 0x2 view model, 0x4 sheet, 0x8 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView contractNumber;

  @NonNull
  public final TextView regularPayment;

  @NonNull
  public final TextView remainingCount;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final View back;

  @NonNull
  public final View device;

  @NonNull
  public final View dashboard;

  @Bindable
  public HandsetContractDetailViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheet;

  public ActivityHandsetContractDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityHandsetContractDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.title = (TextView) bindings[1];
    this.contractNumber = (TextView) bindings[2];
    this.regularPayment = (TextView) bindings[3];
    this.remainingCount = (TextView) bindings[4];
    this.remainingAmount = (TextView) bindings[5];
    this.back = (View) bindings[6];
    this.device = (View) bindings[7];
    this.dashboard = (View) bindings[8];
    for (int i = 0; i <= 8; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityHandsetContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityHandsetContractDetailBinding>inflateInternal(inflater, R.layout.activity_handset_contract_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public HandsetContractDetailViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable HandsetContractDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getBottomSheet() {
    return mBottomSheet;
  }

  public void setBottomSheet(@Nullable BottomSheetState bottomSheet) {
    this.mBottomSheet = bottomSheet;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // The activity calls the setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    final HandsetContractDetailViewModel viewModel = mViewModel;
    BottomSheetState sheet = mBottomSheet;

    if ((dirtyFlags & 0xdL) != 0L) {
      ObservableField<String> title = sheet != null ? sheet.getTitle() : null;
      updateRegistration(0, title);
      this.title.setText(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      HsiContractJson contract = viewModel != null ? viewModel.getContract() : null;
      this.contractNumber.setText(contract != null ? contract.getContractNumber() : null);
      this.regularPayment.setText(contract != null ? amount(contract.getRegularPayments()) : null);
      this.remainingCount.setText(contract != null && contract.getRemainingInstallmentCountOfPayment() != null
          ? String.valueOf(contract.getRemainingInstallmentCountOfPayment().intValue()) : null);
      this.remainingAmount.setText(contract != null ? amount(contract.getRemainingAmount()) : null);
      this.back.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
      this.device.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.openDevice();
        }
      });
      this.dashboard.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.toDashboard();
        }
      });
    }
  }

  @Nullable
  private static String amount(@Nullable Double value) {
    return value == null ? null : String.format(java.util.Locale.getDefault(), "%.2f", value);
  }
}
