package app.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of hand-written bindings that bind all their views again on any change: a variable set, or
 * a change of an Observable registered in {@link #bind}. Variables are set through the
 * subclass's setters only.
 */
public abstract class RebindAllBinding extends ViewDataBinding {
  private boolean mDirty = true;

  protected RebindAllBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    bind();
  }

  /** Writes the variables' current values to the views. */
  protected abstract void bind();
}
