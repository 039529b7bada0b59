package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnorix.vodafone.R;

import java.util.List;

import app.dashboard.CardItemModel;
import app.dashboard.DashboardSummary;
import app.ui.bindings.BindingAdaptersKt;

/**
 * Concrete binding of item_dashboard_primary_items: the header card shows the summary's title and
 * the first three items fill the first, second and third card, in that order (app:primaryItems with
 * app:position); a card without an item is hidden.
 */
public class ItemDashboardPrimaryItemsBinding extends DashboardPrimaryItemsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_section, 1);
    sViewsWithIds.put(R.id.header_card, 2);
    sViewsWithIds.put(R.id.header_title, 3);
    sViewsWithIds.put(R.id.header_icon, 4);
    sViewsWithIds.put(R.id.middle_section, 5);
    sViewsWithIds.put(R.id.right_section, 6);
    sViewsWithIds.put(R.id.bottom_section, 7);
    sViewsWithIds.put(R.id.column_guideline, 8);
  }

  /** Dirty bits: 0x1 summary, 0x2 items, 0x4 full invalidate. */
  public long mDirtyFlags = -1L;

  public ItemDashboardPrimaryItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemDashboardPrimaryItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (CardView) bindings[5]
        , (CardView) bindings[6]
        , (CardView) bindings[7]
        , (Guideline) bindings[8]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    return false;
  }

  @Override
  public void setSummary(@Nullable DashboardSummary summary) {
    this.mSummary = summary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setItems(@Nullable List<CardItemModel> items) {
    this.mItems = items;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x5L) != 0L) {
      String title = mSummary != null ? mSummary.getSummaryTitle() : null;
      TextViewBindingAdapter.setText(this.titleText, title);
      this.headerCard.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      List<CardItemModel> items = mItems;
      CardView[] cards = {this.firstCard, this.secondCard, this.thirdCard};
      for (int position = 0; position < cards.length; position++) {
        if (items != null && position < items.size()) {
          cards[position].setVisibility(View.VISIBLE);
          BindingAdaptersKt.bindPrimaryItems(cards[position], items, position);
        } else {
          cards[position].removeAllViews();
          cards[position].setVisibility(View.GONE);
        }
      }
    }
  }
}
