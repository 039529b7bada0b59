/*
 * Holds the single RecyclerView of a list layout and the RecyclerViewModel bound to it;
 * setViewModel supplies the model.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.RecyclerViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecyclerViewModel mViewModel;

  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the list view is stored here; no adapter or layout manager is set on it in this class.
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);
}
