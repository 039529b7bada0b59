package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evnorix.vodafone.data.remote.model.AddressJson;
import com.evnorix.vodafone.data.remote.model.CustomerInfoResponseJson;
import com.evnorix.vodafone.data.remote.model.CustomerJson;
import com.evnorix.vodafone.data.remote.model.PayerJson;
import com.google.android.material.appbar.AppBarLayout;

import app.billing.BottomSheetState;
import app.client.core.ui.myservices.CustomerInfoViewModel;

/**
 * Binding of activity_customer_info. The view model's customer data (local field 0) fills the
 * customer's name, number, e-mail, phone and address (binding_1..binding_5) and the payer's name
 * and number (binding_6, binding_7); the state's title (local field 1) shows in the toolbar. The
 * change link (binding_8) and the opt-ins row (binding_9) go to the view model, and so does the
 * toolbar's back.
 */
public class ActivityCustomerInfoBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.content, 12);
  }

  /** Dirty bits: 0x1 customer data, 0x2 title, 0x4 view model, 0x8 state, 0x10 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerNumber;

  @NonNull
  public final TextView customerEmail;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final TextView payerNumber;

  @NonNull
  public final TextView changeLink;

  @NonNull
  public final TextView optInRow;

  @Bindable
  public CustomerInfoViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheetState;

  public ActivityCustomerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ActivityCustomerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.appBarLayout = (AppBarLayout) bindings[10];
    this.toolbar = (Toolbar) bindings[11];
    this.content = (NestedScrollView) bindings[12];
    this.customerName = (TextView) bindings[1];
    this.customerNumber = (TextView) bindings[2];
    this.customerEmail = (TextView) bindings[3];
    this.customerPhone = (TextView) bindings[4];
    this.customerAddress = (TextView) bindings[5];
    this.payerName = (TextView) bindings[6];
    this.payerNumber = (TextView) bindings[7];
    this.changeLink = (TextView) bindings[8];
    this.optInRow = (TextView) bindings[9];
    for (int i = 0; i <= 9; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_customer_info, null, false, component);
  }

  public void setViewModel(@Nullable CustomerInfoViewModel viewModel) {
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
    final CustomerInfoViewModel viewModel = mViewModel;
    BottomSheetState state = mBottomSheetState;

    if ((dirtyFlags & 0x15L) != 0L) {
      LiveData<CustomerInfoResponseJson> info = viewModel != null ? viewModel.getCustomerInfo() : null;
      updateLiveDataRegistration(0, info);
      CustomerInfoResponseJson value = info != null ? info.getValue() : null;
      CustomerJson customer = value != null ? value.getCustomer() : null;
      PayerJson payer = value != null ? value.getPayer() : null;
      this.customerName.setText(customer != null ? customer.getCustomerName() : null);
      this.customerNumber.setText(customer != null ? customer.getCustomerNumber() : null);
      this.customerEmail.setText(customer != null ? customer.getEmail() : null);
      this.customerPhone.setText(customer != null ? customer.getContactPhone() : null);
      this.customerAddress.setText(customer != null ? address(customer.getPrimaryAddress()) : null);
      this.payerName.setText(payer != null ? payer.getName() : null);
      this.payerNumber.setText(payer != null ? payer.getPayerNumber() : null);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      ObservableField<String> title = state != null ? state.getTitle() : null;
      updateRegistration(1, title);
      this.toolbar.setTitle(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      this.changeLink.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.openLink();
        }
      });
      this.optInRow.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.openOptIn();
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

  private static String address(@Nullable AddressJson address) {
    if (address == null) {
      return null;
    }
    StringBuilder text = new StringBuilder();
    for (String part : new String[] {address.getStreet(), address.getStreetNumber(), address.getZip(), address.getCity()}) {
      if (part != null && !part.isEmpty()) {
        text.append(text.length() == 0 ? "" : " ").append(part);
      }
    }
    return text.toString();
  }
}
