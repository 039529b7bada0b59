/*
 * Binds the second step of an eSIM purchase form from esim_purchase_step_two. It exposes back,
 * next and skip buttons, title, description, hint and error texts, and an input field wrapped in a
 * TextInputLayout. A bindable EsimStepState drives the layout and is set through setViewModel.
 * Callers inflate the binding, then read the typed views, with inputField holding the entered
 * text.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evnorix.vodafone.R;

import app.esim.EsimStepState;

public abstract class EsimPurchaseStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The editable field itself; read the entered text here, not from inputWrapper, which is the
   * TextInputLayout that surrounds it.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final Button skipButton;

  /**
   * The TextInputLayout around inputField; its own hint and error are separate from hintText and
   * errorText, which are plain TextViews in the layout.
   */
  @NonNull
  public final TextInputLayout inputWrapper;

  @Bindable
  public EsimStepState mViewModel;

  public EsimPurchaseStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ConstraintLayout contentLayout, ImageView activeDot1,
      TextView titleText, TextView descriptionText, TextInputEditText inputField, Button nextButton,
      ConstraintLayout inputLayout, TextView errorText, ImageView dot3, TextView hintText,
      ConstraintLayout stepLayout, Button skipButton, ConstraintLayout layout,
      TextInputLayout inputWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.inputField = inputField;
    this.nextButton = nextButton;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
    this.hintText = hintText;
    this.stepLayout = stepLayout;
    this.skipButton = skipButton;
    this.inputWrapper = inputWrapper;
  }

  public abstract void setViewModel(@Nullable EsimStepState viewModel);

  @NonNull
  public static EsimPurchaseStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EsimPurchaseStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; with attachToRoot true, the view is also added to root.
    return ViewDataBinding.<EsimPurchaseStepTwoBinding>inflateInternal(inflater, R.layout.esim_purchase_step_two, root, attachToRoot, component);
  }
}
