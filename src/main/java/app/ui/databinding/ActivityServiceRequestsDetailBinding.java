package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.billing.BottomSheetState;
import app.mobile.shared.ui.viewmodels.ServiceRequestsDetailViewModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.ServiceRequestJson;
import com.evnorix.vodafone.ui.navigation.BottomNavigationView;

/**
 * Concrete binding of activity_service_requests_detail: the app bar (mva_layout_appbar) shows the
 * bottomSheetState; the view model's request (local field 0) gives the state text, the number,
 * subject and dates, and the escalate button, shown while the request can be escalated or its
 * manager written to.
 */
public class ActivityServiceRequestsDetailBinding extends ServiceRequestsDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"mva_layout_appbar"}, new int[]{2}, new int[]{R.layout.mva_layout_appbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.state_text, 5);
    sViewsWithIds.put(R.id.scroll_container, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.bottom_navigation, 8);
  }

  /** Dirty bits: 0x1 request, 0x2 state, 0x4 view model, 0x8 full invalidate. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final Button mboundView4;

  public ActivityServiceRequestsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityServiceRequestsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BottomNavigationView) bindings[8]
        , (NestedScrollView) bindings[6]
        , (CoordinatorLayout) bindings[0]
        , (View) bindings[7]
        , (AppBarBinding) bindings[2]
        , (TextView) bindings[5]
        );
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView4.setText(R.string.service_request_escalate);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ServiceRequestsDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setBottomSheetState(@Nullable BottomSheetState bottomSheetState) {
    this.bottomSheetState = bottomSheetState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    appBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return appBarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variables are set through setViewModel and setBottomSheetState only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    BottomSheetState state = bottomSheetState;
    final ServiceRequestsDetailViewModel vm = viewModel;

    if ((dirtyFlags & 0xaL) != 0L) {
      appBarBinding.setBottomSheetState(state);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      LiveData<ServiceRequestJson> requestData = vm != null ? vm.getCurrent() : null;
      updateLiveDataRegistration(0, requestData);
      ServiceRequestJson request = requestData != null ? requestData.getValue() : null;
      this.titleText.setText(request != null ? request.getStateName() : null);
      this.mboundView3.setText(request != null ? details(request) : null);
      boolean actionable = request != null && (request.getCanEscalate() || vm.getManagerEmail() != null);
      this.mboundView4.setVisibility(actionable ? View.VISIBLE : View.GONE);
      this.mboundView4.setOnClickListener(vm == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          vm.onEscalateClick();
        }
      });
    }
    executeBindingsOn(appBarBinding);
  }

  /** Number, subject, last update, and the expected resolution or closing date, one per line. */
  private static String details(ServiceRequestJson request) {
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    List<String> lines = new ArrayList<>();
    for (Object value : new Object[]{request.getNumber(), request.getSubject(), request.getLastUpdateDate(),
        request.getClosedDate() != null ? request.getClosedDate() : request.getExpectedResolutionDate()}) {
      if (value instanceof Date) {
        lines.add(dateFormat.format((Date) value));
      } else if (value != null) {
        lines.add(value.toString());
      }
    }
    return android.text.TextUtils.join("\n", lines);
  }
}
