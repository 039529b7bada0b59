/*
 * Keeps a typed reference to one LottieAnimationView so a caller can play or configure its
 * animation; it has no bindable data and no inflate method of its own.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  public LottieViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           View divider, LottieAnimationView lottieView, View view,
                           View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
  }
}
