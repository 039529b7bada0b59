package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import cytario.viewmodel.CytaRioConfirmationViewModel;

/**
 * Binding of fragment_cytario_confirmation_dialog: the confirm button closes the confirmation
 * through its view model.
 */
public class FragmentCytarioConfirmationDialogBinding extends CytaRioConfirmationDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cytario_confirmation_button, 1);
    sViewsWithIds.put(R.id.cytario_confirmation_buttons, 2);
    sViewsWithIds.put(R.id.cytario_confirmation_icon, 3);
    sViewsWithIds.put(R.id.cytario_confirmation_message, 4);
  }

  public FragmentCytarioConfirmationDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCytarioConfirmationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ConstraintLayout) bindings[0],
        (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
    this.contentLayout.setTag(null);
    setRootTag(root);
    this.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mViewModel != null) mViewModel.close();
      }
    });
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable CytaRioConfirmationViewModel viewModel) {
    this.mViewModel = viewModel;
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
    // The view model is set through setViewModel only.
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
