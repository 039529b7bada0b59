package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.billing.BottomSheetListener;
import app.billing.BottomSheetState;

/**
 * Binding of activity_action_bar, the frame of the ActionBarActivity screens: its app bar
 * (toolbarLayout) and number selector show a BottomSheetState; back, close and selector clicks go to
 * a BottomSheetListener. The other views are looked up by id.
 */
public abstract class ActivityActionBarBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout. Its views belong to that binding, not to this one.
   */
  @NonNull
  public final LayoutAppbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView selectedNumberText;

  @Bindable
  public BottomSheetState mState;

  @Bindable
  public BottomSheetListener mListener;

  public ActivityActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LayoutAppbarBinding toolbarLayout, LinearLayout bottomSheet,
                                  TextView selectedNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
    this.bottomSheet = bottomSheet;
    this.selectedNumberText = selectedNumberText;
  }

  public abstract void setState(@Nullable BottomSheetState state);

  @Nullable
  public BottomSheetState getState() {
    return mState;
  }

  public abstract void setListener(@Nullable BottomSheetListener listener);

  @Nullable
  public BottomSheetListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionBarBinding>inflateInternal(inflater, R.layout.activity_action_bar, root, attachToRoot, component);
  }
}
