// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): an
// observable value that notifies its callbacks when a different value is set.
package androidx.databinding;

import androidx.annotation.Nullable;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    /** The value, which may be null (as the real library marks it). */
    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
