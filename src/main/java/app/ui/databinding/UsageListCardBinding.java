/*
 * Gives typed access to the views of usage_list_card_item and its UsageListViewModel, including
 * two nested bindings, headerContent and footerContent, for included layouts. The constructor
 * stores views under fields whose names often differ from their parameters' names. It links both
 * nested bindings so their rebind requests pass through this card. inflate creates the instance
 * and setViewModel supplies the model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.usage.detail.UsageListViewModel;

public abstract class UsageListCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final UsageHeaderBinding headerContent;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ProgressItemBinding footerContent;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public UsageListViewModel mViewModel;

  /**
   * Parameters land in fields with other names. The Button parameter divider2 fills actionButton;
   * footerSecondarySpacer and layouts fill divider1 and divider2; inactiveDescriptionText and
   * planDescriptionText fill subtitleText and descriptionText; progressLabelText,
   * progressValueText and arrowText fill valueText, statusText and badgeText.
   */
  public UsageListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, ImageView iconLeft, ImageView iconRight, Button divider2,
      TextView titleText, View topSpacerContainer, View footerSecondarySpacer, View layouts,
      UsageHeaderBinding headerContent, TextView inactiveDescriptionText, TextView planDescriptionText,
      ProgressItemBinding footerContent, TextView progressLabelText, TextView progressValueText,
      TextView arrowText, View footerPrimarySpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.actionButton = divider2;
    this.titleText = titleText;
    this.divider1 = footerSecondarySpacer;
    this.divider2 = layouts;
    this.headerContent = headerContent;
    // Makes this card the container of the header binding; footerContent is linked the same way
    // below, so rebind requests from either nested binding go through the card.
    setContainedBinding(headerContent);
    this.subtitleText = inactiveDescriptionText;
    this.descriptionText = planDescriptionText;
    this.footerContent = footerContent;
    setContainedBinding(footerContent);
    this.valueText = progressLabelText;
    this.statusText = progressValueText;
    this.badgeText = arrowText;
  }

  /**
   * Null is allowed by the annotation; the implementing subclass decides how a null model is
   * shown.
   */
  public abstract void setViewModel(@Nullable UsageListViewModel viewModel);

  @NonNull
  public static UsageListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root at once; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<UsageListCardBinding>inflateInternal(inflater, R.layout.usage_list_card_item, root, attachToRoot, component);
  }
}
