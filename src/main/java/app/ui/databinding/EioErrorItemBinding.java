/*
 * Binds one eio_error_item row to its data: an EioModel.Item, an EioStatusCode, a
 * UserModelProvider and an index. It keeps the title and message texts, two buttons and the root
 * ConstraintLayout. Its inflate takes a parent and an attach flag, so it can be created inside a
 * list or container.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.domain.session.UserModelProvider;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.EioStatusCode;
import app.dashboard.eio.EioModel;

public abstract class EioErrorItemBinding extends ViewDataBinding {
  @Bindable
  public EioStatusCode statusCode;

  @Bindable
  public EioModel.Item item;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button secondaryButton;

  @Bindable
  public UserModelProvider userModelProvider;

  /**
   * Boxed Integer, so it accepts null as setIndex's annotation allows. A row at position 3 is
   * bound with setIndex(3), which autoboxes.
   */
  @Bindable
  public Integer index;

  @Bindable
  public EioModel.Callback actionCallback;

  public EioErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button primaryButton, AppCompatImageView imageView,
                             ConstraintLayout rootLayout, TextView titleText,
                             TextView messageText, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable EioModel.Item item);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setUserModelProvider(@Nullable UserModelProvider userModelProvider);

  public abstract void setStatusCode(@Nullable EioStatusCode statusCode);

  @NonNull
  public static EioErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                               boolean attachToRoot) {
    // Passes the caller's parent and attach flag through with the default component. Inside an
    // adapter the usual call is inflate(inflater, parent, false), which takes layout params from
    // the parent while leaving attachment to the list.
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EioErrorItemBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                   boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a null root, LayoutInflater ignores attachToRoot, so the row comes back detached and
    // without parent layout params.
    return ViewDataBinding.<EioErrorItemBinding>inflateInternal(inflater, R.layout.eio_error_item, root, attachToRoot, bindingComponent);
  }
}
