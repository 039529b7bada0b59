package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.usage.detail.ProgressItem;

import com.evnorix.vodafone.R;

/**
 * Binding of usage_progress_item, one progress row of a usage item; also included by
 * UsageListCardBinding (its footer), which rebinds it with itself.
 */
public abstract class ProgressItemBinding extends ViewDataBinding {
  @Bindable
  protected ProgressItem mItem;

  public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProgressItem item);

  @Nullable
  public ProgressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.usage_progress_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
