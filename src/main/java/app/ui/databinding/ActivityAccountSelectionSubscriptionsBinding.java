package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.BillingAccountSubscriberJson;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.billing.BottomSheetState;
import app.mobile.core.presentation.login.AccountSelectionSubscriptionsViewModel;

/**
 * Binding of activity_account_selection_subscriptions. The header state's pre-title (local field
 * 0) and subtitle (1) show in the app bar; the view model's subscribers (local field 2) each get a
 * row in binding_6 with the number and name, the current one in bold, and a tap on a row chooses
 * that subscription. The close button dismisses the step.
 */
public class ActivityAccountSelectionSubscriptionsBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_subscriptions_app_bar, 1);
    sViewsWithIds.put(R.id.account_subscriptions_pre_title, 2);
    sViewsWithIds.put(R.id.account_subscriptions_sub_title, 3);
    sViewsWithIds.put(R.id.account_subscriptions_close, 4);
    sViewsWithIds.put(R.id.account_subscriptions_scroll, 5);
  }

  /** Dirty bits: 0x1 pre-title, 0x2 subtitle, 0x4 subscribers, 0x8 header state, 0x10 view model. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView preTitleText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout mboundView6;

  @Bindable
  public AccountSelectionSubscriptionsViewModel mViewModel;

  @Bindable
  public BottomSheetState mHeaderState;

  public ActivityAccountSelectionSubscriptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityAccountSelectionSubscriptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.preTitleText = (TextView) bindings[2];
    this.subTitleText = (TextView) bindings[3];
    this.closeButton = (Button) bindings[4];
    this.scrollContainer = (NestedScrollView) bindings[5];
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    this.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.dismiss();
      }
    });
    invalidateAll();
  }

  @NonNull
  public static ActivityAccountSelectionSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAccountSelectionSubscriptionsBinding>inflateInternal(inflater,
        R.layout.activity_account_selection_subscriptions, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AccountSelectionSubscriptionsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable AccountSelectionSubscriptionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getHeaderState() {
    return mHeaderState;
  }

  public void setHeaderState(@Nullable BottomSheetState headerState) {
    this.mHeaderState = headerState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1fL;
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
    // The variables are set through setViewModel and setHeaderState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId > 2 || fieldId != 0) {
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
    BottomSheetState state = mHeaderState;
    final AccountSelectionSubscriptionsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xbL) != 0L) {
      ObservableField<String> preTitle = state != null ? state.getPreTitle() : null;
      updateRegistration(0, preTitle);
      this.preTitleText.setText(preTitle != null ? preTitle.get() : null);
      ObservableField<String> subTitle = state != null ? state.getSubTitle() : null;
      updateRegistration(1, subTitle);
      this.subTitleText.setText(subTitle != null ? subTitle.get() : null);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      LiveData<List<BillingAccountSubscriberJson>> subscribersData = viewModel != null ? viewModel.getSubscribers() : null;
      updateLiveDataRegistration(2, subscribersData);
      List<BillingAccountSubscriberJson> subscribers = subscribersData != null ? subscribersData.getValue() : null;
      this.mboundView6.removeAllViews();
      if (subscribers != null) {
        for (final BillingAccountSubscriberJson subscriber : subscribers) {
          TextView row = new TextView(getRoot().getContext(), null, 0, R.style.TextView);
          String name = subscriber.getSiebelNickname() != null && !subscriber.getSiebelNickname().isEmpty()
              ? subscriber.getSiebelNickname() : subscriber.getSiebelName();
          row.setText(name != null ? subscriber.getServiceNumber() + "\n" + name : subscriber.getServiceNumber());
          row.setTypeface(null, viewModel.isCurrent(subscriber) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
          int padding = getRoot().getResources().getDimensionPixelSize(R.dimen.content_padding);
          row.setPadding(padding, padding, padding, padding);
          row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewModel.select(subscriber);
            }
          });
          this.mboundView6.addView(row);
        }
      }
    }
  }
}
