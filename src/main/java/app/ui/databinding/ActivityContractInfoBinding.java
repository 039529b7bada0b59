package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.HwRentalAgreementJson;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.billing.BottomSheetState;
import app.client.core.ui.myservices.ContractInfoViewModel;
import app.client.core.ui.myservices.RentalDocumentType;

/**
 * Binding of activity_contract_info. The view model's agreements (local field 0) fill the
 * agreement list with one layout_contract_info_item row each (its name and buttons for the
 * contract, order form and price list); the state's title (local field 1) shows in the header.
 * The handset instalments row (binding_1) and the toolbar's back go to the view model.
 */
public class ActivityContractInfoBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.contract_info_agreements, 6);
    sViewsWithIds.put(R.id.progress_view, 7);
  }

  /** Dirty bits: 0x1 agreements, 0x2 title, 0x4 view model, 0x8 state, 0x10 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BottomSheetHeaderBinding header;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout agreementList;

  @NonNull
  public final TextView handsetContractsRow;

  @NonNull
  public final View progressView;

  @Bindable
  public ContractInfoViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheetState;

  public ActivityContractInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityContractInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.appBarLayout = (AppBarLayout) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.header = new BottomSheetHeaderBinding(bindingComponent, (View) bindings[4]);
    this.content = (NestedScrollView) bindings[5];
    this.agreementList = (LinearLayout) bindings[6];
    this.handsetContractsRow = (TextView) bindings[1];
    this.progressView = (View) bindings[7];
    ((View) bindings[0]).setTag(null);
    this.handsetContractsRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContractInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityContractInfoBinding>inflateInternal(inflater, R.layout.activity_contract_info, null, false, component);
  }

  public void setViewModel(@Nullable ContractInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.mBottomSheetState = bottomSheetState;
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
    final ContractInfoViewModel viewModel = mViewModel;
    BottomSheetState state = mBottomSheetState;

    if ((dirtyFlags & 0x15L) != 0L) {
      LiveData<List<HwRentalAgreementJson>> agreements = viewModel != null ? viewModel.getAgreements() : null;
      updateLiveDataRegistration(0, agreements);
      List<HwRentalAgreementJson> value = agreements != null ? agreements.getValue() : null;
      this.agreementList.removeAllViews();
      if (value != null) {
        LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
        for (HwRentalAgreementJson agreement : value) {
          View row = inflater.inflate(R.layout.layout_contract_info_item, this.agreementList, false);
          ((TextView) row.findViewById(R.id.contract_info_item_name)).setText(
              agreement.getRentalName() != null ? agreement.getRentalName() : agreement.getProductName());
          document(row, R.id.contract_info_item_contract, viewModel, agreement, RentalDocumentType.CONTRACT, agreement.getDocumentId());
          document(row, R.id.contract_info_item_order_form, viewModel, agreement, RentalDocumentType.ORDER_FORM, agreement.getCustomDocumentId());
          document(row, R.id.contract_info_item_price_list, viewModel, agreement, RentalDocumentType.PRICE_LIST, agreement.getRentalDocumentId());
          this.agreementList.addView(row);
        }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      ObservableField<String> title = state != null ? state.getTitle() : null;
      updateRegistration(1, title);
      this.header.title.setText(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      this.handsetContractsRow.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.openHandsetContracts();
        }
      });
      this.toolbar.setNavigationOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      });
    }
  }

  /** The row's button for one document: shown when the agreement has it, opening it on a tap. */
  private static void document(View row, int id, final ContractInfoViewModel viewModel,
      final HwRentalAgreementJson agreement, final RentalDocumentType type, String documentId) {
    View button = row.findViewById(id);
    button.setVisibility(documentId == null ? View.GONE : View.VISIBLE);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewModel.openDocument(agreement, type);
      }
    });
  }
}
