package com.evnorix.vodafone.common.utils;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

/**
 * SpannableStringBuilder whose append methods return this type; appending with a span
 * appends the text and sets the span over it.
 */
public class SpannableStringBuilderCompat extends SpannableStringBuilder {

    @Override
    public SpannableStringBuilderCompat append(CharSequence text, Object what, int flags) {
        // Start is captured before appending so the span covers only the new text. For example, at
        // length 5, appending "abc" spans 5 to 8.
        int start = length();
        append(text);
        setSpan(what, start, length(), flags);
        return this;
    }

    @Override
    @NonNull
    public SpannableStringBuilderCompat append(CharSequence text) {
        // SpannableStringBuilder.append returns this builder, so the cast holds and chained calls
        // keep this type.
        return (SpannableStringBuilderCompat) super.append(text);
    }

    @Override
    @NonNull
    public SpannableStringBuilderCompat append(char text) {
        return (SpannableStringBuilderCompat) super.append(text);
    }

    @Override
    @NonNull
    public SpannableStringBuilderCompat append(CharSequence text, int start, int end) {
        return (SpannableStringBuilderCompat) super.append(text, start, end);
    }
}
