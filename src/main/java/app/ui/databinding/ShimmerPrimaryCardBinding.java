/*
 * Holds the loading placeholder built from item_shimmer_primary_card. Of its views, only the
 * ShimmerFrameLayout is kept as a field. The binding has no bindable variable and no setter, so it
 * is only inflated and displayed.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnorix.vodafone.R;

/**
 * Shimmer placeholder for a primary card.
 */
public abstract class ShimmerPrimaryCardBinding extends ViewDataBinding {
  /**
   * Keep this reference to start or stop the animation with the shimmer library's startShimmer and
   * stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Arguments are matched by position: the seven ImageViews come first, then the
   * ShimmerFrameLayout, then the Guideline.
   */
  public ShimmerPrimaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shimmerMessageBody, ImageView shimmerImage,
      ImageView shimmerMessageHeaderIcon, ImageView shimmerIcon,
      ImageView shimmerIconTitle, ImageView shimmerIconTextLine,
      ImageView shimmerIconTextLine2, ShimmerFrameLayout shimmerLayout, Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ShimmerPrimaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set, to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerPrimaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only supplies layout parameters for the
    // placeholder.
    return ViewDataBinding.<ShimmerPrimaryCardBinding>inflateInternal(inflater, R.layout.item_shimmer_primary_card, root, attachToRoot, component);
  }
}
