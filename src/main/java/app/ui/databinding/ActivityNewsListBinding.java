package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import app.mobile.shared.ui.viewmodels.NewsListViewModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

/**
 * Binding of the news list screen (activity_news_list): toolbar, the list of messages, the bottom
 * navigation and the progress view.
 */
public abstract class ActivityNewsListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout newsList;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  public NewsListViewModel mViewModel;

  @Bindable
  public BottomSheetState mToolbarModel;

  public ActivityNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayout newsList, BottomNavigationView navigation, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.newsList = newsList;
    this.navigation = navigation;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable NewsListViewModel viewModel);

  @Nullable
  public NewsListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setToolbarModel(@Nullable BottomSheetState toolbarModel);

  @Nullable
  public BottomSheetState getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsListBinding>inflateInternal(inflater, R.layout.activity_news_list, null, false, component);
  }
}
