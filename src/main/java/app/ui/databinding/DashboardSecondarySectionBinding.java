/*
 * Binds a secondary dashboard section from item_dashboard_secondary_section: a FrameLayout
 * container and a title, fed by a bindable CardItemModel. After inflate, callers set the model
 * with setViewModel, and the container is exposed as a typed FrameLayout field.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.dashboard.CardItemModel;

public abstract class DashboardSecondarySectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CardItemModel mViewModel;

  public DashboardSecondarySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CardItemModel viewModel);

  @NonNull
  public static DashboardSecondarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a custom component can be passed only through the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardSecondarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters, and attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<DashboardSecondarySectionBinding>inflateInternal(inflater, R.layout.item_dashboard_secondary_section, root, attachToRoot, component);
  }
}
