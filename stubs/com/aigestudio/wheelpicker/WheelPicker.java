// Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker), which no registry serves: a
// list of items of which one is selected, reporting the selection to its listener. It shows the
// selected item as text; it does not draw a wheel.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends TextView {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        selectedItemPosition = 0;
        show();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selectedItemPosition = position;
        show();
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void show() {
        setText(data.isEmpty() ? "" : String.valueOf(data.get(selectedItemPosition)));
    }
}
