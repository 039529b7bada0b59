package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;

/**
 * Binding of the app bar included by the screens (mva_layout_appbar): the title and back icon of a
 * BottomSheetState, with the back click going to a BottomSheetListener. Instances come from the
 * including binding.
 */
public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @Bindable
  public BottomSheetState mBottomSheetState;

  @Bindable
  public BottomSheetListener mBottomSheetListener;

  public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
      ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setBottomSheetState(@Nullable BottomSheetState bottomSheetState);

  @Nullable
  public BottomSheetState getBottomSheetState() {
    return mBottomSheetState;
  }

  public abstract void setBottomSheetListener(@Nullable BottomSheetListener bottomSheetListener);
}
