/*
 * Wraps the loading layout that other screens include. The including binding calls setLoading with
 * a nullable Boolean; the current-spending binding, for example, passes its payer model's loading
 * value.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Null means no loading state is known yet.
   */
  @Bindable
  public Boolean mLoading;

  public LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  public abstract void setLoading(@Nullable Boolean loading);
}
