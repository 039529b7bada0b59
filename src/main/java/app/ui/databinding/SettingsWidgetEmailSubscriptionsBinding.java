package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.GrantedRoleJson;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.billing.BottomSheetState;
import mobile.app.core.ui.roles.EmailSubscriptionsViewModel;

/**
 * Binding of settings_widget_email_subscriptions. The state's title (local field 0) shows in the
 * toolbar; the view model's roles (local field 1) each get a row in binding_1 showing the role's
 * name and number, the chosen one in bold, and a tap on a row selects that role.
 */
public class SettingsWidgetEmailSubscriptionsBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
  }

  /** Dirty bits: 0x1 title, 0x2 roles, 0x4 state, 0x8 view model, 0x10 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout mboundView1;

  @Bindable
  public EmailSubscriptionsViewModel mViewModel;

  @Bindable
  public BottomSheetState mBottomSheetState;

  public SettingsWidgetEmailSubscriptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public SettingsWidgetEmailSubscriptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.header = (AppBarLayout) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.content = (NestedScrollView) bindings[4];
    this.progressView = (ProgressBar) bindings[5];
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static SettingsWidgetEmailSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SettingsWidgetEmailSubscriptionsBinding>inflateInternal(inflater,
        R.layout.settings_widget_email_subscriptions, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public EmailSubscriptionsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable EmailSubscriptionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getBottomSheetState() {
    return mBottomSheetState;
  }

  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.mBottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variables are set through setViewModel and setBottomSheetState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId > 1 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomSheetState state = mBottomSheetState;
    final EmailSubscriptionsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x15L) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      this.toolbar.setTitle(titleField != null ? titleField.get() : null);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      LiveData<List<GrantedRoleJson>> rolesData = viewModel != null ? viewModel.getRoles() : null;
      updateLiveDataRegistration(1, rolesData);
      List<GrantedRoleJson> roles = rolesData != null ? rolesData.getValue() : null;
      this.mboundView1.removeAllViews();
      if (roles != null) {
        for (final GrantedRoleJson role : roles) {
          TextView row = new TextView(getRoot().getContext(), null, 0, R.style.TextView);
          String name = role.getNickname() != null ? role.getNickname() : role.getSiebelName();
          row.setText(name != null ? name + "\n" + role.getServiceNumber() : role.getServiceNumber());
          row.setTypeface(null, viewModel.isSelected(role) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
          int padding = getRoot().getResources().getDimensionPixelSize(R.dimen.content_padding);
          row.setPadding(padding, padding, padding, padding);
          row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewModel.select(role);
            }
          });
          this.mboundView1.addView(row);
        }
      }
    }
  }
}
