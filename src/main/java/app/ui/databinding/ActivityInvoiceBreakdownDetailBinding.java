package app.ui.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import app.shared.core.ui.billing.InvoiceBreakdownDetailViewModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceItemJson;
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceJson;
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageItemJson;
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageJson;
import com.evnorix.vodafone.data.remote.model.extensions.InvoiceItemListItemJsonKtKt;

/**
 * Binding of the invoice breakdown detail (activity_invoice_breakdown_detail): the state's title
 * (local field 0) and back icon; the segment's icon, total and priced items, or the usage's items
 * with their amounts; the close button.
 */
public class ActivityInvoiceBreakdownDetailBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.total, 5);
    sViewsWithIds.put(R.id.item_list, 6);
    sViewsWithIds.put(R.id.bottom_bar, 7);
    sViewsWithIds.put(R.id.close_button, 8);
  }

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final NestedScrollView content;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView total;
  @NonNull
  public final LinearLayout itemList;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final Button closeButton;

  @Nullable
  private InvoiceBreakdownDetailViewModel mViewModel;
  @Nullable
  private BottomSheetState mState;

  /** Dirty bits: 0x1 title, 0x2 state, 0x4 view model, 0x8 full invalidate. */
  private long mDirtyFlags = -1L;

  public ActivityInvoiceBreakdownDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityInvoiceBreakdownDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.toolbar = (Toolbar) bindings[1];
    this.titleView = (TextView) bindings[2];
    this.content = (NestedScrollView) bindings[3];
    this.icon = (ImageView) bindings[4];
    this.total = (TextView) bindings[5];
    this.itemList = (LinearLayout) bindings[6];
    this.bottomBar = (LinearLayout) bindings[7];
    this.closeButton = (Button) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityInvoiceBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityInvoiceBreakdownDetailBinding>inflateInternal(inflater,
        R.layout.activity_invoice_breakdown_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable InvoiceBreakdownDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Nullable
  public InvoiceBreakdownDetailViewModel getViewModel() {
    return mViewModel;
  }

  public void setState(@Nullable BottomSheetState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // The variables are set through setViewModel and setState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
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
    BottomSheetState state = mState;
    final InvoiceBreakdownDetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xBL) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      this.titleView.setText(titleField != null ? titleField.get() : null);
      updateRegistration(1, state != null ? state.getNavigationIconVisible() : null);
      if (state != null && Boolean.TRUE.equals(state.getNavigationIconVisible().get())) {
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
      } else {
        this.toolbar.setNavigationIcon((android.graphics.drawable.Drawable) null);
      }
    }
    if ((dirtyFlags & 0xCL) != 0L && viewModel != null) {
      Context context = this.itemList.getContext();
      View.OnClickListener close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewModel.close();
        }
      };
      this.toolbar.setNavigationOnClickListener(close);
      this.closeButton.setOnClickListener(close);
      Integer iconRes = viewModel.getIconRes();
      Integer iconBackgroundRes = viewModel.getIconBackgroundRes();
      this.icon.setVisibility(iconRes != null ? View.VISIBLE : View.GONE);
      if (iconRes != null) {
        this.icon.setImageResource(iconRes);
      }
      if (iconBackgroundRes != null) {
        this.icon.setBackgroundColor(ContextCompat.getColor(context, iconBackgroundRes));
      }
      this.itemList.removeAllViews();
      InvoiceBreakdownPriceJson segment = viewModel.getSegment();
      InvoiceBreakdownUsageJson usage = viewModel.getUsage();
      if (segment != null) {
        this.total.setText(price(segment.getPriceWithVat(), segment.getPriceUnit()));
        if (segment.getItemList() != null && segment.getItemList().getItem() != null) {
          for (InvoiceBreakdownPriceItemJson item : segment.getItemList().getItem()) {
            this.itemList.addView(BillingRows.row(context, new String[] {
                item.getTitle(), price(item.getPriceWithVat(), item.getPriceUnit())}, null, null));
          }
        }
      } else if (usage != null) {
        this.total.setText(null);
        if (usage.getItemList() != null && usage.getItemList().getItem() != null) {
          for (InvoiceBreakdownUsageItemJson item : usage.getItemList().getItem()) {
            this.itemList.addView(BillingRows.row(context, new String[] {
                item.getTitle(), InvoiceItemListItemJsonKtKt.getValue(item, context)}, null, null));
          }
        }
      }
    }
  }

  private static String price(double amount, @Nullable String unit) {
    return String.format(java.util.Locale.getDefault(), "%.2f %s", amount, unit != null ? unit : "").trim();
  }
}
