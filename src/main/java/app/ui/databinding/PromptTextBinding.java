/*
 * Gives typed access to a prompt's message text and binds a PromptInfo supplied through
 * setPromptInfo.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.services.PromptInfo;

@SuppressWarnings("unchecked")
public abstract class PromptTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView messageText;

  /**
   * Null after construction; only the setter provides a value.
   */
  @Bindable
  public PromptInfo mPromptInfo;

  public PromptTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView imageView3, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only messageText is kept among the views passed to the constructor.
    this.messageText = messageText;
  }

  /**
   * Accepts null.
   */
  public abstract void setPromptInfo(@Nullable PromptInfo promptInfo);
}
