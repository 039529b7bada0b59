package app.ui.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import com.evnorix.vodafone.R;

/** The rows the billing screens' bindings add to their lists: text lines, optionally a button. */
final class BillingRows {

    private BillingRows() {
    }

    /** "12. 11. 2026", or null without a date. */
    static String date(Date date) {
        return date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) : null;
    }

    /** "499.00 Kč", or null without an amount. */
    static String amount(Context context, Double amount) {
        return amount != null ? context.getString(R.string.billing_amount, amount) : null;
    }

    /** A row of [lines] (null ones left out), with a button labelled [buttonText] when a listener is given. */
    static View row(Context context, String[] lines, String buttonText, View.OnClickListener onButton) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.content_padding);
        row.setPadding(padding, padding, padding, padding);
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (line == null || line.isEmpty()) continue;
            if (text.length() > 0) text.append('\n');
            text.append(line);
        }
        TextView label = new TextView(context);
        label.setText(text);
        row.addView(label);
        if (onButton != null) {
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(onButton);
            row.addView(button);
        }
        return row;
    }
}
