/*
 * Holds typed references to the views of the single-payer current-spending screen, plus two
 * bindable model slots that a concrete subclass turns into view updates. The subclass passes in
 * the views it has already looked up and implements setSpendingModel and setPayerModel. Each
 * setter stores its model, marks it dirty and asks for a rebind. Callers get an instance from
 * inflate, which builds the layout with no parent. The included app bar binding is registered as a
 * child, so it follows this binding's lifecycle owner and rebind passes.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetState;
import app.billing.CurrentSpendingPayerModel;

public abstract class ActivityCurrentSpendingOnePayerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final View overlay;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the included app bar layout, not a plain view. The constructor
   * registers it with setContainedBinding, so pending work and the lifecycle owner reach it
   * through this parent.
   */
  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the last value given to setSpendingModel. getSpendingModel reads it back, and a rebind
   * pushes it into the app bar.
   */
  @Bindable
  public BottomSheetState mSpendingModel;

  @Bindable
  public CurrentSpendingPayerModel mPayerModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already looked up, so this constructor only stores them.
   */
  public ActivityCurrentSpendingOnePayerBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, BottomNavigationView bottomNavigation,
                                                NestedScrollView contentScroll, View overlay, FrameLayout bottomSheet,
                                                RecyclerView recyclerView, AppBarBinding appBarBinding, TextView titleText,
                                                TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentScroll = contentScroll;
    this.overlay = overlay;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.appBarBinding = appBarBinding;
    setContainedBinding(this.appBarBinding);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSpendingModel(@Nullable BottomSheetState spendingModel);

  @Nullable
  public BottomSheetState getSpendingModel() {
    return mSpendingModel;
  }

  public abstract void setPayerModel(@Nullable CurrentSpendingPayerModel payerModel);

  @NonNull
  public static ActivityCurrentSpendingOnePayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurrentSpendingOnePayerBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is attached nowhere; the
    // caller must set it as content or add it.
    return ViewDataBinding.<ActivityCurrentSpendingOnePayerBinding>inflateInternal(inflater, R.layout.activity_current_spending_one_payer, null, false, component);
  }
}
