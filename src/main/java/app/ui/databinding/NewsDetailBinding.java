/*
 * Binds the activity_news_detail screen to a NewsDetailViewModel and a BottomSheetState. It keeps
 * references to the screen's MCareWebView, scroll container, frame container, bottom navigation,
 * divider and an included AppBarBinding. inflate creates it detached with the default binding
 * component, and the two abstract setters supply data afterwards.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.MCareWebView;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;
import app.mobile.shared.ui.viewmodels.NewsDetailViewModel;

public abstract class NewsDetailBinding extends ViewDataBinding {
  @Bindable
  public NewsDetailViewModel viewModel;

  @Bindable
  public BottomSheetState bottomSheetState;

  @NonNull
  public final MCareWebView webView;

  @NonNull
  public final View divider;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final NestedScrollView scrollContainer;

  public NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           BottomNavigationView bottomNavigation,
                           NestedScrollView scrollContainer, MCareWebView webView, View divider,
                           FrameLayout container, AppBarBinding appBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.divider = divider;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.appBarBinding = appBarBinding;
    // Makes this binding the container of the app bar binding, so the app bar's rebind requests
    // are forwarded here rather than scheduled on their own.
    setContainedBinding(appBarBinding);
    this.scrollContainer = scrollContainer;
  }

  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  public abstract void setBottomSheetState(@Nullable BottomSheetState bottomSheetState);

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was installed via
    // DataBindingUtil.setDefaultComponent.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailBinding inflateWith(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the root comes back detached, ready for
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<NewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, bindingComponent);
  }
}
