package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

/**
 * Binding of bottom_navigation, the frame (top divider) that BottomNavigationView puts under its
 * items. It has no variables. The app's binder mapper does not know the layout, so inflate builds
 * the binding itself.
 */
public class BottomNavigationBinding extends ViewDataBinding {
  public BottomNavigationBinding(@NonNull View root) {
    super(null, root, 0);
    setRootTag(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
    View view = inflater.inflate(R.layout.bottom_navigation, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new BottomNavigationBinding(view);
  }
}
