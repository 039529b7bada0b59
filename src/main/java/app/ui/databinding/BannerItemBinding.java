/*
 * Gives typed access to the eight views of the banner_item layout and to the BannerViewModel shown
 * in them. A caller gets an instance from inflate, which loads the layout with a binding
 * component, and then passes a model to setViewModel. The concrete subclass that implements that
 * setter decides how model values reach the views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.views.DashboardVideoView;

import app.dashboard.BannerViewModel;

public abstract class BannerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final DashboardVideoView videoView;

  @NonNull
  public final WebView webView;

  @Bindable
  public BannerViewModel mViewModel;

  public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, DashboardVideoView videoView, Barrier barrier, TextView title,
      Guideline guideline, TextView subtitle, TextView description, TextView actionLabel,
      TextView badge, WebView webView) {
    // The base constructor records the binding component, the root view and how many observable
    // local fields this binding tracks, before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.videoView = videoView;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.actionLabel = actionLabel;
    this.badge = badge;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable BannerViewModel viewModel);

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app registered one, to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only supplies layout parameters and the
    // caller attaches the view later.
    return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.banner_item, root, attachToRoot, component);
  }
}
