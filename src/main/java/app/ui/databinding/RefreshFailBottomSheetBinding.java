/*
 * Binds the fragment_refresh_fail_vtv_bottom_sheet layout to a RefreshFailViewModel and keeps its
 * title, subtitle, message and footer texts and its retry button. Its inflate takes a parent and
 * attach flag, as a fragment's onCreateView receives. The caller sets the view model afterwards
 * through setViewModel.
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
import mobile.selfcare.app.ui.services.refresh.RefreshFailViewModel;

public abstract class RefreshFailBottomSheetBinding extends ViewDataBinding {
  @Bindable
  public RefreshFailViewModel viewModel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageText;

  public RefreshFailBottomSheetBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, Button retryButton,
                                       TextView titleText, View view1, TextView subtitleText,
                                       TextView messageText, ImageView imageView1,
                                       TextView footerText) {
    // _localFieldCount sizes ViewDataBinding's observed-field listener array. The remaining
    // arguments are positional, and since four are TextView, a swapped call compiles yet binds
    // texts to the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable RefreshFailViewModel viewModel);

  @NonNull
  public static RefreshFailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
    // In onCreateView the usual form is inflate(inflater, container, false), because the fragment
    // framework attaches the returned root itself. Attaching here as well would fail with a view
    // that already has a parent.
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshFailBottomSheetBinding inflateWith(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
    return ViewDataBinding.<RefreshFailBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_refresh_fail_vtv_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
