/*
 * Gives typed access to the activity_qualtrics screen: a bottom navigation bar, a
 * NestedScrollView, a web view, a plain View, a FrameLayout and an included AppBarBinding. It
 * carries two bindable variables, a QualtricsState and a BottomSheetState, and each has its own
 * setter, so a caller sets them independently. inflate returns a detached root for the caller to
 * place.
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

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.MCareWebView;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

import app.billing.BottomSheetState;
import app.qualtrics.QualtricsState;

public abstract class QualtricsActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppBarBinding qualtricsContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final MCareWebView webView;

  @Bindable
  public QualtricsState mState;

  /**
   * Second bindable variable, of type BottomSheetState, set through setViewModel independently of
   * mState.
   */
  @Bindable
  public BottomSheetState mViewModel;

  public QualtricsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, NestedScrollView scrollView, MCareWebView webView,
      View emptyView, FrameLayout container, AppBarBinding qualtricsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.scrollView = scrollView;
    this.webView = webView;
    this.emptyView = emptyView;
    this.container = container;
    this.qualtricsContent = qualtricsContent;
    // Registers this binding as the container of the included app bar binding, so that binding's
    // rebind requests go through this one.
    setContainedBinding(this.qualtricsContent);
  }

  public abstract void setState(@Nullable QualtricsState state);

  public abstract void setViewModel(@Nullable BottomSheetState viewModel);

  @NonNull
  public static QualtricsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualtricsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The root comes back detached, and its XML
    // layout parameters are not applied until the caller places it, for example with
    // setContentView.
    return ViewDataBinding.<QualtricsActivityBinding>inflateInternal(inflater, R.layout.activity_qualtrics, null, false, component);
  }
}
