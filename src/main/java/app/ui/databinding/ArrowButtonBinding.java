package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.ButtonsModel;

import com.evnorix.vodafone.R;

/** Binding of layout_button_with_arrow: a button's label beside an arrow. */
public abstract class ArrowButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView arrowImage;
  @Bindable
  protected ButtonsModel.Item mItem;

  protected ArrowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.arrowImage = arrowImage;
  }

  public abstract void setItem(@Nullable ButtonsModel.Item item);

  @Nullable
  public ButtonsModel.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ArrowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_button_with_arrow, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
