package app.ui.databinding;

import android.view.View;
import android.view.ViewGroup;

import app.dashboard.CardItemModel;

/**
 * What the dashboard bindings do with a card model: the container shows the card's view, or
 * nothing (and is hidden) without a model.
 */
final class DashboardCards {

  private DashboardCards() {
  }

  static void show(ViewGroup container, CardItemModel model) {
    container.removeAllViews();
    if (model == null) {
      container.setVisibility(View.GONE);
      return;
    }
    View view = model.createView(container.getContext());
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    container.addView(view);
    container.setVisibility(View.VISIBLE);
  }
}
