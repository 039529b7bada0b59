package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnorix.vodafone.R;
import com.viewpagerindicator.CirclePageIndicator;

/** Binding of card_viewpager_layout: a title, a pager of cards and its page indicator; no variables. */
public abstract class CardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final CirclePageIndicator pageIndicator;

  protected CardsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      ViewPager viewPager, CirclePageIndicator pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
  }

  @NonNull
  public static CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_viewpager_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
