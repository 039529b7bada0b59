/*
 * Binds a NotificationSettings value to a detail row that shows a title and a value text. It has
 * no inflate method, so it is obtained through the data-binding library or an including layout.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.NotificationSettings;

public abstract class ItemDetailRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Public and bindable, so the layout's expressions read it; setNotificationSettings is the
     * setter a caller uses.
     */
    @Bindable
    public NotificationSettings notificationSettings;

    public ItemDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imageView1, ImageView imageView2, TextView titleText,
                                TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setNotificationSettings(@Nullable NotificationSettings notificationSettings);
}
