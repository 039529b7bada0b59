package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.domain.billing.RetrieverBanner;

import com.evnorix.vodafone.R;

/**
 * Concrete binding of layout_bill_retriever_banner_view: the retriever banner's name, shown only
 * with a banner, whose action button opens it.
 */
public class LayoutBillRetrieverBannerViewBinding extends ServiceCardBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.header_layout, 5);
    sViewsWithIds.put(R.id.footer_layout, 6);
    sViewsWithIds.put(R.id.primary_text, 7);
    sViewsWithIds.put(R.id.secondary_text, 8);
    sViewsWithIds.put(R.id.tertiary_text, 9);
  }

  private boolean mDirty = true;

  public LayoutBillRetrieverBannerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private LayoutBillRetrieverBannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2],
        (TextView) bindings[3], (ConstraintLayout) bindings[4], (LinearLayout) bindings[5],
        (ConstraintLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setRetrieverBanner(@Nullable RetrieverBanner retrieverBanner) {
    this.retrieverBanner = retrieverBanner;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    final RetrieverBanner banner = retrieverBanner;
    rootLayout.setVisibility(banner == null ? View.GONE : View.VISIBLE);
    titleText.setText(banner != null ? banner.getName() : null);
    actionButton.setOnClickListener(banner == null ? null : v -> banner.getOnClick().invoke());
  }
}
