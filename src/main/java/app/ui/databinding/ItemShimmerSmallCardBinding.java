/*
 * Wraps the item_shimmer_small_card placeholder layout and keeps only its ShimmerFrameLayout, the
 * view a caller starts or stops the shimmer on. It carries no bindable data, and its inflate takes
 * a parent and attach flag so a list can create these cards.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnorix.vodafone.R;

public abstract class ItemShimmerSmallCardBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ItemShimmerSmallCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView imageView, ImageView imageView1,
                                     ImageView imageView2,
                                     ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ItemShimmerSmallCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one was installed.
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShimmerSmallCardBinding inflateWith(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot false gives the card root's layout params without adding
    // it, for example when a RecyclerView adapter creates it.
    return ViewDataBinding.<ItemShimmerSmallCardBinding>inflateInternal(inflater, R.layout.item_shimmer_small_card, root, attachToRoot, bindingComponent);
  }
}
