package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorix.vodafone.R;

import app.settings.NotificationSettings;

/**
 * Concrete binding of notification_switches: the push switch shows whether the notification
 * settings send push notifications and hands a change of it to them; without settings it is off
 * and disabled.
 */
public class NotificationSwitchesBindingImpl extends NotificationSwitchesBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_switch, 1);
    sViewsWithIds.put(R.id.sms_switch, 2);
    sViewsWithIds.put(R.id.push_switch, 3);
    sViewsWithIds.put(R.id.email_label, 4);
    sViewsWithIds.put(R.id.sms_label, 5);
    sViewsWithIds.put(R.id.push_label, 6);
    sViewsWithIds.put(R.id.header_text, 7);
    sViewsWithIds.put(R.id.description_text, 8);
    sViewsWithIds.put(R.id.footer_text, 9);
    sViewsWithIds.put(R.id.note_text, 10);
    sViewsWithIds.put(R.id.action_text, 11);
    sViewsWithIds.put(R.id.marketing_switch, 12);
  }

  /** Dirty bits: 0x1 notification settings, 0x2 full invalidate. */
  public long mDirtyFlags = -1L;

  public NotificationSwitchesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  public NotificationSwitchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[1]
        , (SwitchCompat) bindings[2]
        , (SwitchCompat) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (SwitchCompat) bindings[12]
        );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // The including binding calls the setter.
    return false;
  }

  @Override
  public void setNotificationSettings(@Nullable NotificationSettings notificationSettings) {
    this.mNotificationSettings = notificationSettings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    final NotificationSettings settings = mNotificationSettings;
    this.pushSwitch.setOnCheckedChangeListener(null);
    this.pushSwitch.setChecked(settings != null && settings.isPushEnabled());
    this.pushSwitch.setEnabled(settings != null);
    this.pushSwitch.setOnCheckedChangeListener(settings == null ? null : new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        settings.changePush(checked);
      }
    });
  }
}
