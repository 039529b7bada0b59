/*
 * Exposes an ItemSelectionModel to a layout through the bindable item field. It holds no view
 * references and has no inflate method, so instances come from the data-binding library.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mobile.selfcare.app.ui.billing.ItemSelectionModel;

public abstract class ItemSelectionBinding extends ViewDataBinding {
  @Bindable
  public ItemSelectionModel item;

  public ItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemSelectionModel item);
}
