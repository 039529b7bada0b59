/*
 * Exposes the header image of a collapsing toolbar layout together with a bindable
 * BottomSheetListener; being abstract with no factory method, it is obtained only through a
 * concrete subclass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.billing.BottomSheetListener;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  /**
   * Marked Bindable so the layout can refer to it by its generated id; this class declares no
   * setter, so it is assigned through the field.
   */
  @Bindable
  public BottomSheetListener mViewModel;

  public CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, FrameLayout fragmentContainer, AppCompatImageView closePlayIcon,
      CollapsingToolbarLayout collapsingToolbar, AppCompatImageView closeButton,
      ConstraintLayout rootContainer, Toolbar toolbar, TextView toolbarTitle,
      TextView navTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
  }
}
