package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout included by BillOverviewBinding. It has no variables of its own; an
 * instance comes from the containing binding, which rebinds it with itself.
 */
public abstract class BillOverviewSummaryBinding extends ViewDataBinding {
  public BillOverviewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
