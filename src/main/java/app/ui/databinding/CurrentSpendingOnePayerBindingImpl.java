/*
 * Binds the single-payer current-spending screen by watching four LiveData values of the payer
 * model and copying them into a list, two texts, a loading layout and the app bar. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. The bits are 0x1
 * loading, 0x2 app bar, 0x4 items, 0x8 message, 0x10 title, 0x20 spending model, 0x40 payer model
 * and 0x80 full refresh.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import java.util.List;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;
import app.billing.CurrentSpendingPayerModel;
import app.billing.SpendingListItem;
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData;
import app.deeplink.util.ViewBindingUtils;
import app.ui.bindings.ServiceListBinder;

public class CurrentSpendingOnePayerBindingImpl extends ActivityCurrentSpendingOnePayerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are eleven binding slots in all. Slots 5 and 6 hold the app bar and loading layouts,
    // included under views 0 and 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{"mva_layout_appbar"}, new int[]{5}, new int[]{R.layout.mva_layout_appbar});
    sIncludes.setIncludes(1, new String[]{"loading_layout"}, new int[]{6}, new int[]{R.layout.loading_layout});
    // Views found by id rather than through a binding expression get the fixed slots 7 to 10,
    // which the second constructor casts into the parent's view fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 7);
    sViewsWithIds.put(R.id.overlay, 8);
    sViewsWithIds.put(R.id.bottom_sheet, 9);
    sViewsWithIds.put(R.id.bottom_navigation, 10);
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll then narrows it to the
   * full-refresh bit 0x80, which every mask in executeBindings includes.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final LoadingLayoutBinding mboundView6;

  @NonNull
  public final CoordinatorLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  public CurrentSpendingOnePayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills an array of 11 slots, which the other
    // constructor reads by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CurrentSpendingOnePayerBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
    // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (BottomNavigationView) bindings[10]
        , (NestedScrollView) bindings[9]
        , (View) bindings[8]
        , (FrameLayout) bindings[7]
        , (RecyclerView) bindings[2]
        , (AppBarBinding) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // The layout tags used to find these views are not needed once mapBindings has run, so they
    // are cleared; setRootTag then ties the root view to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (LoadingLayoutBinding) bindings[6];
    setContainedBinding(this.mboundView6);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so that every view gets its initial value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, because 0x80 alone already makes every section of
      // executeBindings run.
      mDirtyFlags = 0x80L;
    }
    // Both children are invalidated too, so a full refresh also rebinds the app bar and the
    // loading layout.
    appBarBinding.invalidateAll();
    mboundView6.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, since executeBindings runs them as part
    // of its own pass.
    if (appBarBinding.hasPendingBindings()) {
      return true;
    }
    if (mboundView6.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 24 goes to setSpendingModel and 28 to setPayerModel, the same ids those setters report to
    // notifyPropertyChanged. An unknown id returns false and changes nothing.
    boolean variableSet = true;
    if (24 == variableId) {
      setSpendingModel((BottomSheetState) variable);
    }
    else if (28 == variableId) {
      setPayerModel((CurrentSpendingPayerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpendingModel(@Nullable BottomSheetState SpendingModel) {
    // The field is written before the flag, so the rebind that follows reads the new value.
    this.mSpendingModel = SpendingModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // notifyPropertyChanged tells listeners on this binding object about the change, and
    // requestRebind schedules executeBindings.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setPayerModel(@Nullable CurrentSpendingPayerModel PayerModel) {
    // Bit 0x40 is in every payer mask. A new payer model therefore makes executeBindings re-read
    // loading, items, message, title and the bottom sheet listener, and move the LiveData
    // observers to the new model.
    this.mPayerModel = PayerModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to both included bindings so that their LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    appBarBinding.setLifecycleOwner(lifecycleOwner);
    mboundView6.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
    // loading, 2 items, 3 message and 4 title, while slot 1 is the app bar. Returning true means
    // the change should trigger a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodeIsloading((ObservableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeAppBar((AppBarBinding) object, fieldId);
      case 2 :
        return onChangeViewmodeItems((MediatorLiveData<List<SpendingListItem>>) object, fieldId);
      case 3 :
        return onChangeViewmodeMessage((MediatorLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewmodeTitle((MediatorLiveData<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewmodeIsloading(ObservableLiveData<Boolean> ViewmodeIsloading, int fieldId) {
    // Only field id 0 counts as a change; any other id returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewmodeItems(MediatorLiveData<List<SpendingListItem>> ViewmodeItems, int fieldId) {
    // Bit 0x4 feeds only the items sections. A new list therefore re-runs
    // ServiceListBinder.setItems without touching the texts.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewmodeMessage(MediatorLiveData<String> ViewmodeMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewmodeTitle(MediatorLiveData<String> ViewmodeTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and schedules another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomSheetState spendingModel = mSpendingModel;
    CurrentSpendingPayerModel payerModel = mPayerModel;
    // 0xa0 is the spending model bit 0x20 or the full-refresh bit 0x80.
    long spendingModelFlags = 0xa0L & dirtyFlags;
    boolean viewmodeIsloadingGetValue = false;
    List<SpendingListItem> viewmodeItemsGetValue;
    String viewmodeMessageGetValue;
    String viewmodeTitleGetValue;
    BottomSheetListener viewmodeOnBottomBtnClicked;
    Boolean viewmodeIsloading;

    // Only read the payer model values whose dirty bits are set
    if ((dirtyFlags & 0xddL) != 0L) {
      // 0xc1 combines 0x80, 0x40 and 0x1: a full refresh, a new payer model or a loading change.
      // For example, a new Boolean posted to isLoading sets only 0x1. Since 0x1 & 0xc1 is nonzero,
      // this block and the matching view block run, and the others are skipped.
      if ((dirtyFlags & 0xc1L) != 0L) {
        ObservableLiveData<Boolean> viewmodeIsloadingData;
        if (payerModel != null) {
          viewmodeIsloadingData = payerModel.isLoading();
        } else {
          viewmodeIsloadingData = null;
        }
        // Re-registers slot 0 on the current LiveData. With a null model the slot is registered
        // with null, so the previous model's LiveData stops driving rebinds.
        updateLiveDataRegistration(0, viewmodeIsloadingData);
        if (viewmodeIsloadingData != null) {
          viewmodeIsloading = viewmodeIsloadingData.getValue();
        } else {
          viewmodeIsloading = null;
        }
        // safeUnbox turns a null value into false, so when nothing reports loading, the list and
        // texts are not hidden.
        viewmodeIsloadingGetValue = ViewDataBinding.safeUnbox(viewmodeIsloading);
      } else {
        viewmodeIsloading = null;
      }
      // 0xc4 combines 0x80, 0x40 and 0x4. When this block is skipped the list value stays null,
      // and the view block below, which uses the same mask, does not run.
      if ((dirtyFlags & 0xc4L) != 0L) {
        LiveData<List<SpendingListItem>> viewmodeItems;
        if (payerModel != null) {
          viewmodeItems = payerModel.getItems();
        } else {
          viewmodeItems = null;
        }
        updateLiveDataRegistration(2, viewmodeItems);
        if (viewmodeItems != null) {
          viewmodeItemsGetValue = viewmodeItems.getValue();
        } else {
          viewmodeItemsGetValue = null;
        }
      } else {
        viewmodeItemsGetValue = null;
      }
      // 0xc8 adds the message bit 0x8. The title block below uses 0xd0, which adds the title bit
      // 0x10.
      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData<String> viewmodeMessage;
        if (payerModel != null) {
          viewmodeMessage = payerModel.getMessage();
        } else {
          viewmodeMessage = null;
        }
        updateLiveDataRegistration(3, viewmodeMessage);
        if (viewmodeMessage != null) {
          viewmodeMessageGetValue = viewmodeMessage.getValue();
        } else {
          viewmodeMessageGetValue = null;
        }
      } else {
        viewmodeMessageGetValue = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        LiveData<String> viewmodeTitle;
        if (payerModel != null) {
          viewmodeTitle = payerModel.getTitle();
        } else {
          viewmodeTitle = null;
        }
        updateLiveDataRegistration(4, viewmodeTitle);
        if (viewmodeTitle != null) {
          viewmodeTitleGetValue = viewmodeTitle.getValue();
        } else {
          viewmodeTitleGetValue = null;
        }
      } else {
        viewmodeTitleGetValue = null;
      }
      // The listener comes from a plain getter rather than LiveData, so it is re-read only on a
      // full refresh or a new payer model.
      if ((dirtyFlags & 0xc0L) != 0L && payerModel != null) {
        viewmodeOnBottomBtnClicked = payerModel.getBottomSheetListener();
      } else {
        viewmodeOnBottomBtnClicked = null;
      }
    } else {
      // Here no payer-related bit is set, so these nulls never reach a view. Every view block
      // below tests a mask that lies within 0xdd.
      viewmodeOnBottomBtnClicked = null;
      viewmodeItemsGetValue = null;
      viewmodeMessageGetValue = null;
      viewmodeTitleGetValue = null;
      viewmodeIsloading = null;
    }

    if ((dirtyFlags & 0xc1L) != 0L) {
      // The loading layout gets the raw Boolean, which may be null. The list and both texts are
      // hidden using the unboxed flag.
      this.mboundView6.setLoading(viewmodeIsloading);
      ViewBindingUtils.setHidden(this.recyclerView, viewmodeIsloadingGetValue);
      ViewBindingUtils.setHidden(this.titleText, viewmodeIsloadingGetValue);
      ViewBindingUtils.setHidden(this.subtitleText, viewmodeIsloadingGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      ServiceListBinder.setItems(this.recyclerView, viewmodeItemsGetValue);
    }
    if ((dirtyFlags & 0xc0L) != 0L) {
      this.appBarBinding.setBottomSheetListener(viewmodeOnBottomBtnClicked);
    }
    if (spendingModelFlags != 0L) {
      this.appBarBinding.setBottomSheetState(spendingModel);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      // The message value goes to titleText, and the title value to subtitleText.
      TextViewBindingAdapter.setText(this.titleText, viewmodeMessageGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, viewmodeTitleGetValue);
    }
    // Runs pending work in the included bindings within the same pass, after this binding has
    // handed them their new values.
    ViewDataBinding.executeBindingsOn(appBarBinding);
    ViewDataBinding.executeBindingsOn(mboundView6);
  }
}
