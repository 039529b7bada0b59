package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnorix.vodafone.R;

import app.usage.detail.ProgressItem;
import cytario.viewmodel.CytaRioDialogViewModel;

/**
 * Binding of fragment_cytario_dialog. The view model's progress item (local field 0, its title,
 * subtitle, progress and status colour fields 4-7) shows the product and its remaining
 * activations, the price text (1) the price; the activate button is enabled while activation is
 * allowed (2) and nothing is loading (3), when the loading view shows. The buttons call activate
 * and close.
 */
public class FragmentCytarioDialogBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cytario_icon, 1);
    sViewsWithIds.put(R.id.cytario_title, 2);
    sViewsWithIds.put(R.id.cytario_subtitle, 3);
    sViewsWithIds.put(R.id.cytario_progress, 4);
    sViewsWithIds.put(R.id.cytario_price, 5);
    sViewsWithIds.put(R.id.cytario_activate_button, 6);
    sViewsWithIds.put(R.id.cytario_close_button, 7);
    sViewsWithIds.put(R.id.cytario_loading, 8);
  }

  /** Dirty bits: one per local field (0x1-0x80), 0x100 view model. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar loadingView;

  @Bindable
  public CytaRioDialogViewModel mViewModel;

  public FragmentCytarioDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public FragmentCytarioDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 8);
    this.iconView = (ImageView) bindings[1];
    this.titleText = (TextView) bindings[2];
    this.subtitleText = (TextView) bindings[3];
    this.progressBar = (ProgressBar) bindings[4];
    this.priceText = (TextView) bindings[5];
    this.activateButton = (Button) bindings[6];
    this.closeButton = (Button) bindings[7];
    this.loadingView = (ProgressBar) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    this.activateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.activate();
      }
    });
    this.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.close();
      }
    });
    invalidateAll();
  }

  @NonNull
  public static FragmentCytarioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCytarioDialogBinding>inflateInternal(inflater,
        R.layout.fragment_cytario_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public CytaRioDialogViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable CytaRioDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1ffL;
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
    if (localFieldId > 7 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    CytaRioDialogViewModel viewModel = mViewModel;

    LiveData<ProgressItem> itemData = viewModel != null ? viewModel.getProgressItem() : null;
    updateLiveDataRegistration(0, itemData);
    ProgressItem item = itemData != null ? itemData.getValue() : null;
    LiveData<String> priceData = viewModel != null ? viewModel.getPriceText() : null;
    updateLiveDataRegistration(1, priceData);
    LiveData<Boolean> canActivateData = viewModel != null ? viewModel.getCanActivate() : null;
    updateLiveDataRegistration(2, canActivateData);
    ObservableField<Boolean> loadingField = viewModel != null ? viewModel.isLoading() : null;
    updateRegistration(3, loadingField);
    ObservableField<String> title = item != null ? item.getTitle() : null;
    updateRegistration(4, title);
    ObservableField<String> subtitle = item != null ? item.getSubtitle() : null;
    updateRegistration(5, subtitle);
    ObservableInt progress = item != null ? item.getProgress() : null;
    updateRegistration(6, progress);
    ObservableInt statusColor = item != null ? item.getStatusColor() : null;
    updateRegistration(7, statusColor);

    if (item != null) {
      this.iconView.setImageResource(item.getIcon());
    }
    this.titleText.setText(title != null ? title.get() : null);
    this.subtitleText.setText(subtitle != null ? subtitle.get() : null);
    if (statusColor != null && statusColor.get() != 0) {
      this.subtitleText.setTextColor(ContextCompat.getColor(getRoot().getContext(), statusColor.get()));
    }
    this.progressBar.setProgress(progress != null ? progress.get() : 0);
    this.priceText.setText(priceData != null ? priceData.getValue() : null);
    boolean loading = loadingField != null && safeUnbox(loadingField.get());
    boolean canActivate = canActivateData != null && safeUnbox(canActivateData.getValue());
    this.activateButton.setEnabled(canActivate && !loading);
    this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
