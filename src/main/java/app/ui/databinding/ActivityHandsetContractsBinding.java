package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.HsiContractJson;

import java.util.List;

import app.base.core.data.handset.HandsetContractsViewModel;
import app.billing.BottomSheetState;

/**
 * Binding of activity_handset_contracts. The view model's contracts (local field 0) fill the list
 * with one layout_handset_contract_item row each (device name, contract number), a tap opening
 * it; the sheet's title (local field 1) shows in the header (binding_1); back (binding_2) goes to
 * the view model.
 */
public class ActivityHandsetContractsBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.handset_contract_list, 3);
  }

  /** Dirty bits: 0x1 contracts, 0x2 title, 0x4 view model, 0x8 sheet, 0x10 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView title;

  @NonNull
  public final View back;

  @NonNull
  public final LinearLayout contractList;

  @Bindable
  public HandsetContractsViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheet;

  public ActivityHandsetContractsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityHandsetContractsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.title = (TextView) bindings[1];
    this.back = (View) bindings[2];
    this.contractList = (LinearLayout) bindings[3];
    for (int i = 0; i <= 2; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityHandsetContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityHandsetContractsBinding>inflateInternal(inflater, R.layout.activity_handset_contracts, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public HandsetContractsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable HandsetContractsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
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
    // The activity calls the setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId > 1 || fieldId != 0) {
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
    final HandsetContractsViewModel viewModel = mViewModel;
    BottomSheetState sheet = mBottomSheet;

    if ((dirtyFlags & 0x15L) != 0L) {
      LiveData<List<HsiContractJson>> contracts = viewModel != null ? viewModel.getContracts() : null;
      updateLiveDataRegistration(0, contracts);
      List<HsiContractJson> value = contracts != null ? contracts.getValue() : null;
      this.contractList.removeAllViews();
      if (value != null) {
        LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
        for (final HsiContractJson contract : value) {
          View row = inflater.inflate(R.layout.layout_handset_contract_item, this.contractList, false);
          ((TextView) row.findViewById(R.id.handset_contract_item_name)).setText(contract.getDeviceName());
          ((TextView) row.findViewById(R.id.handset_contract_item_number)).setText(contract.getContractNumber());
          row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewModel.open(contract);
            }
          });
          this.contractList.addView(row);
        }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      ObservableField<String> title = sheet != null ? sheet.getTitle() : null;
      updateRegistration(1, title);
      this.title.setText(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      this.back.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
    }
  }
}
