/*
 * Declares a binding with no view fields and one bindable DeviceDelayInfo variable, and leaves
 * construction details to a concrete subclass.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.services.delay.DeviceDelayInfo;

public abstract class ViewModelInfoBinding extends ViewDataBinding {

  /**
   * Null after construction, since the constructor never assigns it.
   */
  @Bindable
  public DeviceDelayInfo mInfoState;

  public ViewModelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
