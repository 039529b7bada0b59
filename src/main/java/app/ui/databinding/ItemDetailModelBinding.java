/*
 * Has no view fields and only carries two bindable models, a BillLayout and a DetailModel. A
 * subclass implements their abstract setters to push the models into the layout.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.DetailModel;
import app.binding.domain.billing.BillLayout;

public abstract class ItemDetailModelBinding extends ViewDataBinding {
  @Bindable
  public BillLayout mItemModel;

  @Bindable
  public DetailModel mDetailModel;

  public ItemDetailModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable BillLayout itemModel);

  public abstract void setDetailModel(@Nullable DetailModel detailModel);
}
