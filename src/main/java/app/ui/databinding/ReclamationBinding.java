package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.billing.BottomSheetState;
import app.mobile.core.ui.mydevice.ReclamationViewModel;

/**
 * Binding of activity_reclamation: toolbar, the bottom sheet and its content with the repair services.
 */
public abstract class ReclamationBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final LinearLayout content;

  @Bindable
  public ReclamationViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheetState;

  public ReclamationBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar appBar,
      NestedScrollView bottomSheet, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.content = content;
  }

  @Nullable
  public ReclamationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ReclamationViewModel viewModel);

  @Nullable
  public BottomSheetState getBottomSheetState() {
    return mBottomSheetState;
  }

  public abstract void setBottomSheetState(@Nullable BottomSheetState bottomSheetState);

  @NonNull
  public static ReclamationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReclamationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReclamationBinding>inflateInternal(inflater, R.layout.activity_reclamation, null, false, component);
  }
}
