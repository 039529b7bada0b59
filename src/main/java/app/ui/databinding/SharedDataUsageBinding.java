package app.ui.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

import app.usage.detail.UsageDetailViewModel;
import app.usage.detail.UsageItemModel;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.usage.UsageSectionsKt;
import mobile.selfcare.app.ui.usage.model.DataCeiling;

/**
 * Binding of the shared data usage (shared_data_usage): the title, the loading bar (local field 0),
 * the usage sections (1), the data ceiling (2) with its limit (3), edited both ways, and the button
 * that asks for the edited ceiling.
 */
public class SharedDataUsageBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shared_data_title, 1);
    sViewsWithIds.put(R.id.usage_loading, 2);
    sViewsWithIds.put(R.id.usage_sections, 3);
    sViewsWithIds.put(R.id.shared_data_ceiling, 4);
    sViewsWithIds.put(R.id.shared_data_ceiling_limit, 5);
    sViewsWithIds.put(R.id.shared_data_ceiling_button, 6);
  }

  @NonNull public final TextView title;
  @NonNull public final ProgressBar loading;
  @NonNull public final LinearLayout usageSections;
  @NonNull public final LinearLayout ceiling;
  @NonNull public final EditText ceilingLimit;
  @NonNull public final Button ceilingButton;

  @Nullable
  private UsageDetailViewModel mViewModel;

  /** Dirty bits: 0x1 loading, 0x2 items, 0x4 ceiling, 0x8 limit, 0x10 view model. */
  private long mDirtyFlags = -1L;

  public SharedDataUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SharedDataUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4);
    this.title = (TextView) bindings[1];
    this.loading = (ProgressBar) bindings[2];
    this.usageSections = (LinearLayout) bindings[3];
    this.ceiling = (LinearLayout) bindings[4];
    this.ceilingLimit = (EditText) bindings[5];
    this.ceilingButton = (Button) bindings[6];
    this.ceilingLimit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override
      public void afterTextChanged(Editable s) {
        DataCeiling dataCeiling = mViewModel != null ? mViewModel.getDataCeiling().get() : null;
        if (dataCeiling != null) {
          try {
            dataCeiling.getLimit().set(s.length() == 0 ? null : Integer.valueOf(s.toString()));
          } catch (NumberFormatException e) {
            // Text that is not a whole number in range leaves the limit at its last value.
          }
        }
      }
    });
    this.ceilingButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.changeCeiling();
      }
    });
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static SharedDataUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SharedDataUsageBinding>inflateInternal(inflater, R.layout.shared_data_usage, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable UsageDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Nullable
  public UsageDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1fL;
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
    // The view model is set through setViewModel only.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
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
    UsageDetailViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x10L) != 0L) {
      this.title.setText(viewModel != null ? viewModel.buildTitle() : null);
    }
    if ((dirtyFlags & 0x11L) != 0L) {
      LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
      updateLiveDataRegistration(0, loadingData);
      boolean isLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      this.loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x12L) != 0L) {
      ObservableField<List<UsageItemModel>> items = viewModel != null ? viewModel.getUsageItems() : null;
      updateRegistration(1, items);
      List<UsageItemModel> list = items != null ? items.get() : null;
      UsageSectionsKt.showUsageItems(this.usageSections, list != null ? list : Collections.<UsageItemModel>emptyList());
    }
    if ((dirtyFlags & 0x1eL) != 0L) {
      ObservableField<DataCeiling> ceilingField = viewModel != null ? viewModel.getDataCeiling() : null;
      updateRegistration(2, ceilingField);
      DataCeiling dataCeiling = ceilingField != null ? ceilingField.get() : null;
      ObservableField<Integer> limit = dataCeiling != null ? dataCeiling.getLimit() : null;
      updateRegistration(3, limit);
      this.ceiling.setVisibility(dataCeiling != null ? View.VISIBLE : View.GONE);
      Integer value = limit != null ? limit.get() : null;
      String text = value != null ? value.toString() : "";
      if (!text.equals(this.ceilingLimit.getText().toString())) {
        this.ceilingLimit.setText(text);
      }
    }
  }
}
