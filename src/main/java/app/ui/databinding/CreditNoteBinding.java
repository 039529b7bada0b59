package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.domain.billing.CreditNoteItem;

import com.evnorix.vodafone.R;

/** Binding of layout_bill_overview_credit_note: a credit note's title and whether it is paid. */
public abstract class CreditNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView statusText;
  @Bindable
  protected CreditNoteItem mItem;

  protected CreditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
  }

  public abstract void setItem(@Nullable CreditNoteItem item);

  @Nullable
  public CreditNoteItem getItem() {
    return mItem;
  }

  @NonNull
  public static CreditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bill_overview_credit_note, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
