/*
 * Exposes an action-sheet view model to its layout through the bindable viewModel field; it keeps
 * no view references and has no inflate method, so instances come from the data-binding library.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mobile.selfcare.app.ui.dashboard.ActionSheetViewModel;

public abstract class ActionSheetBinding extends ViewDataBinding {
  @Bindable
  public ActionSheetViewModel viewModel;

  public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ActionSheetViewModel viewModel);
}
