/*
 * Gives a confirmation dialog typed handles on its confirm button, content area, icon and message
 * text. Construction goes through inflate, which adds the default DataBindingComponent and
 * inflates without a parent. The caller then places getRoot() where it is shown and supplies data
 * through setViewModel, which a concrete subclass implements.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import cytario.viewmodel.CytaRioConfirmationViewModel;

/**
 * Binding for fragment_cytario_confirmation_dialog. It has one
 * CytaRioConfirmationViewModel variable, and its view fields are final.
 */
public abstract class CytaRioConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @Bindable
  public CytaRioConfirmationViewModel mViewModel;

  public CytaRioConfirmationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ConstraintLayout contentLayout,
      LinearLayout buttonContainer, ImageView iconView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable CytaRioConfirmationViewModel viewModel);

  @NonNull
  public static CytaRioConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing getDefaultComponent() lets component-scoped binding adapters find the registered
    // default component when the caller supplies none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CytaRioConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToRoot false, the layout params of the root element are not
    // resolved against any parent, and the view is returned unattached.
    return ViewDataBinding.<CytaRioConfirmationDialogBinding>inflateInternal(inflater, R.layout.fragment_cytario_confirmation_dialog, null, false, component);
  }
}
