/*
 * Binding with no view fields: it only carries a PlainViewModel set through setViewModel, and its
 * views are reached through the root from getRoot.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.PlainViewModel;

public abstract class PlainItemBinding extends ViewDataBinding {
  @Bindable
  public PlainViewModel mViewModel;

  public PlainItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed by the annotation; the implementing subclass decides what a null model shows.
   */
  public abstract void setViewModel(@Nullable PlainViewModel viewModel);
}
