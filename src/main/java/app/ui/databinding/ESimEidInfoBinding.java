/*
 * Binds the e_sim_eid_info screen to an ESimViewModel and a BottomSheetState. It holds references
 * to the screen's title, subtitle, body and footer texts, its action button, its coordinator
 * layout and one included AppBarBinding. inflate creates it from activity_e_sim_eid_info with the
 * default binding component, and the two abstract setters then supply its data.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BottomSheetState;
import com.evnorix.vodafone.R;
import app.client.core.ui.feature.esim.ESimViewModel;

public abstract class ESimEidInfoBinding extends ViewDataBinding {
  @Bindable
  public ESimViewModel viewModel;

  @Bindable
  public BottomSheetState bottomSheetState;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public ESimEidInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Button actionButton, CoordinatorLayout coordinatorLayout,
                            Barrier barrier, ImageView imageView, TextView titleText,
                            TextView subtitleText, TextView bodyText, TextView footerText,
                            AppBarBinding appBarBinding, View view2) {
    // _localFieldCount only sizes ViewDataBinding's observed-field listener array. The view
    // arguments are matched by position, and four TextView parameters sit in a row, so a reordered
    // call still compiles but mislabels the text fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.appBarBinding = appBarBinding;
    // Registers the included app bar as a child, so rebinds it requests are forwarded to this
    // binding.
    setContainedBinding(appBarBinding);
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setViewModel(@Nullable ESimViewModel viewModel);

  public abstract void setBottomSheetState(@Nullable BottomSheetState bottomSheetState);

  @NonNull
  public static ESimEidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ESimEidInfoBinding inflateWith(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
    // No parent and attachToRoot false leave the root detached, for the caller to attach.
    return ViewDataBinding.<ESimEidInfoBinding>inflateInternal(inflater, R.layout.activity_e_sim_eid_info, null, false, bindingComponent);
  }
}
