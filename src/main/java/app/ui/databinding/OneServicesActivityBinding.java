package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.mobile.core.ui.myservices.oneservices.ServicesViewModel;
import com.evnorix.vodafone.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the one-services screen (one_services_activity): the app bar with the toolbar, the
 * header's settings, language and alerts buttons and the tabs, the pager of the tabs and the
 * progress view. The view model is held for the screen's tabs; nothing in the layout is bound to it.
 */
public class OneServicesActivityBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.motion_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.app_setting, 4);
    sViewsWithIds.put(R.id.language, 5);
    sViewsWithIds.put(R.id.alerts, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
    sViewsWithIds.put(R.id.progress_view, 9);
  }

  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final MotionLayout motionLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final View appSetting;
  @NonNull public final View language;
  @NonNull public final View alerts;
  @NonNull public final TabLayout tabs;
  @NonNull public final ViewPager viewPager;
  @NonNull public final ProgressBar progressView;

  @Nullable
  private ServicesViewModel mViewModel;

  public OneServicesActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private OneServicesActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.motionLayout = (MotionLayout) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.appSetting = (View) bindings[4];
    this.language = (View) bindings[5];
    this.alerts = (View) bindings[6];
    this.tabs = (TabLayout) bindings[7];
    this.viewPager = (ViewPager) bindings[8];
    this.progressView = (ProgressBar) bindings[9];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static OneServicesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OneServicesActivityBinding>inflateInternal(inflater, R.layout.one_services_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable ServicesViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public ServicesViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
