package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.mobile.core.presentation.login.AccountSelectionViewModel;

/**
 * Binding of activity_account_selection. The header state's title (local field 0) shows in the
 * app bar; the view model's roles (local field 1) each get a row in binding_5 with the role's name
 * and its number or type, and a tap on a row chooses that role. The close, profile and invitation
 * buttons call the view model.
 */
public class ActivityAccountSelectionBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_selection_app_bar, 1);
    sViewsWithIds.put(R.id.account_selection_title, 2);
    sViewsWithIds.put(R.id.account_selection_close, 3);
    sViewsWithIds.put(R.id.account_selection_scroll, 4);
    sViewsWithIds.put(R.id.account_selection_profile, 6);
    sViewsWithIds.put(R.id.account_selection_invitation, 7);
  }

  /** Dirty bits: 0x1 title, 0x2 roles, 0x4 header state, 0x8 view model. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout mboundView5;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button invitationButton;

  @Bindable
  public AccountSelectionViewModel mViewModel;

  @Bindable
  public BottomSheetState mHeaderState;

  public ActivityAccountSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityAccountSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.titleText = (TextView) bindings[2];
    this.closeButton = (Button) bindings[3];
    this.scrollContainer = (NestedScrollView) bindings[4];
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.profileButton = (Button) bindings[6];
    this.invitationButton = (Button) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    this.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.close();
      }
    });
    this.profileButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.openProfile();
      }
    });
    this.invitationButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.openInvitation();
      }
    });
    invalidateAll();
  }

  @NonNull
  public static ActivityAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAccountSelectionBinding>inflateInternal(inflater,
        R.layout.activity_account_selection, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AccountSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable AccountSelectionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Nullable
  public BottomSheetState getHeaderState() {
    return mHeaderState;
  }

  public void setHeaderState(@Nullable BottomSheetState headerState) {
    this.mHeaderState = headerState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0xfL;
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
    // The variables are set through setViewModel and setHeaderState only.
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
    BottomSheetState state = mHeaderState;
    final AccountSelectionViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x5L) != 0L) {
      ObservableField<String> titleField = state != null ? state.getTitle() : null;
      updateRegistration(0, titleField);
      this.titleText.setText(titleField != null ? titleField.get() : null);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      LiveData<List<GrantedRoleJson>> rolesData = viewModel != null ? viewModel.getRoles() : null;
      updateLiveDataRegistration(1, rolesData);
      List<GrantedRoleJson> roles = rolesData != null ? rolesData.getValue() : null;
      this.mboundView5.removeAllViews();
      if (roles != null) {
        for (final GrantedRoleJson role : roles) {
          TextView row = new TextView(getRoot().getContext(), null, 0, R.style.TextView);
          String name = role.getNickname() != null ? role.getNickname() : role.getSiebelName();
          String detail = role.getServiceNumber() != null ? role.getServiceNumber() : role.getType().name();
          row.setText(name != null ? name + "\n" + detail : detail);
          int padding = getRoot().getResources().getDimensionPixelSize(R.dimen.content_padding);
          row.setPadding(padding, padding, padding, padding);
          row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewModel.select(role);
            }
          });
          this.mboundView5.addView(row);
        }
      }
    }
  }
}
