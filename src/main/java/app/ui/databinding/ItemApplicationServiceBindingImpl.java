package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.myservices.pager.CardsPagerAdapter;
import app.ui.bindings.BindingAdaptersKt;

import com.evnorix.vodafone.R;

/** Concrete binding of item_application_service: the card's title, icon (app:iconId) and action label. */
public class ItemApplicationServiceBindingImpl extends ItemApplicationServiceBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.service_card_action, 1);
    sViewsWithIds.put(R.id.service_card_icon, 2);
    sViewsWithIds.put(R.id.service_card_title, 3);
  }

  private long mDirtyFlags = -1L;

  public ItemApplicationServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemApplicationServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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

  @Override
  public void setItem(@Nullable CardsPagerAdapter.CardPageItem item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    CardsPagerAdapter.CardPageItem card = item;
    TextViewBindingAdapter.setText(titleText, card != null ? card.getTitle() : null);
    TextViewBindingAdapter.setText(actionButton, card != null ? card.getActionTitle() : null);
    BindingAdaptersKt.bindIcon(iconView, card != null ? card.getIconRes() : 0, null, null);
  }
}
