package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.domain.session.UserModelProvider;
import app.binding.ui.actions.ButtonAction;
import app.dashboard.eio.EioModel;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.model.EioStatusCode;

/**
 * Concrete binding of eio_error_item: the status code's title and text for the user, and its two
 * buttons, each shown only with a label; a click hands the button's action and the row's index to
 * the action callback.
 */
public class EioErrorItemBindingImpl extends EioErrorItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.eio_primary_button, 1);
    sViewsWithIds.put(R.id.eio_image, 2);
    sViewsWithIds.put(R.id.eio_title, 3);
    sViewsWithIds.put(R.id.eio_message, 4);
    sViewsWithIds.put(R.id.eio_secondary_button, 5);
  }

  private long mDirtyFlags = -1L;

  public EioErrorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private EioErrorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (AppCompatImageView) bindings[2],
        (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (Button) bindings[5]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  private void changed() {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setItem(@Nullable EioModel.Item item) {
    this.item = item;
    changed();
  }

  @Override
  public void setIndex(@Nullable Integer index) {
    this.index = index;
    changed();
  }

  @Override
  public void setUserModelProvider(@Nullable UserModelProvider userModelProvider) {
    this.userModelProvider = userModelProvider;
    changed();
  }

  @Override
  public void setStatusCode(@Nullable EioStatusCode statusCode) {
    this.statusCode = statusCode;
    changed();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    EioStatusCode code = statusCode;
    UserModelProvider provider = userModelProvider;
    int position = index != null ? index : 0;
    TextViewBindingAdapter.setText(titleText, code != null && provider != null ? code.getTitle(provider) : null);
    TextViewBindingAdapter.setText(messageText,
        code != null && provider != null ? code.getText(provider, position) : null);
    bindButton(primaryButton, code != null ? code.getActionButtonLabel() : null,
        code != null ? code.getFirstButtonAction() : null, position);
    bindButton(secondaryButton, code != null ? code.getSecondActionButtonLabel() : null,
        code != null ? code.getSecondButtonAction() : null, position);
  }

  private void bindButton(Button button, String label, ButtonAction action, int position) {
    final EioModel.Callback callback = actionCallback;
    TextViewBindingAdapter.setText(button, label);
    button.setVisibility(label != null ? View.VISIBLE : View.GONE);
    button.setOnClickListener(action == null || callback == null ? null : v -> callback.onAction(action, position));
  }
}
