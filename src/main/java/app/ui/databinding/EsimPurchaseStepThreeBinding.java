/*
 * Gives typed access to the views of the third step of the eSIM purchase flow: back and next
 * buttons, an action button, and text fields for price, plan, data, total and a note. One variable
 * is bound, an EsimStepState, supplied through setEsimStep. inflate builds the layout, optionally
 * under a parent. The constructor renames several views, so callers reach them only through the
 * field names declared here.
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

import app.esim.EsimStepState;

import com.evnorix.vodafone.R;

@SuppressWarnings("unchecked")
public abstract class EsimPurchaseStepThreeBinding extends ViewDataBinding {

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout stepContainer;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView planText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  /**
   * Null after construction; only setEsimStep provides a value.
   */
  @Bindable
  public EsimStepState mEsimStep;

  public EsimPurchaseStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button nextButton, ConstraintLayout buttonContainer, ImageView imageView3,
      ImageView imageView5, ConstraintLayout esimContainer, TextView textView6, Button approveButton,
      TextView priceText, TextView planText, TextView dataText, TextView totalText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    // buttonContainer is stored as stepContainer and esimContainer as summaryContainer.
    this.stepContainer = buttonContainer;
    this.summaryContainer = esimContainer;
    // textView6 is exposed as headerText and approveButton as actionButton, so code looks these
    // views up by the field names.
    this.headerText = textView6;
    this.actionButton = approveButton;
    this.priceText = priceText;
    this.planText = planText;
    this.dataText = dataText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  /**
   * Nullable; the concrete subclass decides how the step state reaches the views.
   */
  public abstract void setEsimStep(@Nullable EsimStepState esimStep);

  @NonNull
  public static EsimPurchaseStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EsimPurchaseStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.esim_purchase_step_three, root, attachToRoot, component);
  }
}
