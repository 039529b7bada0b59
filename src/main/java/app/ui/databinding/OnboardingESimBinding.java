package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnorix.vodafone.R;
import com.viewpagerindicator.CirclePageIndicator;

import app.billing.BottomSheetState;
import app.client.core.ui.feature.esim.OnboardingESimViewModel;

/**
 * Binding of the eSIM onboarding (activity_esim_onboarding): the toolbar with the state's title,
 * the pager with its indicator, the pages (held in a hidden container until the pager takes them),
 * and the back, close and purchase buttons, which post R.id.onBack, R.id.onClose and
 * R.id.secondActionButtonClick to the view model.
 */
public abstract class OnboardingESimBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final CirclePageIndicator indicator;
  @NonNull
  public final LinearLayout pages;

  @Bindable
  public OnboardingESimViewModel viewModel;
  @Bindable
  public BottomSheetState bottomSheet;

  public OnboardingESimBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
      ViewPager viewPager, CirclePageIndicator indicator, LinearLayout pages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.pages = pages;
  }

  @NonNull
  public static OnboardingESimBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<OnboardingESimBinding>inflateInternal(inflater, R.layout.activity_esim_onboarding, null, false, DataBindingUtil.getDefaultComponent());
  }
}
