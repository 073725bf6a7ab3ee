/*
 * Makes substrings of a TextView's text clickable without underlines, and reports each tap as the
 * integer mapped to that substring.
 */
package com.CaldeNo.common;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.function.Consumer;

public class SpannableHelper {
    /**
     * Each key is matched at its first occurrence only, and keys not found are skipped. Example:
     * text "Read terms and privacy" with {"terms"→1, "privacy"→2} gives spans over 5–10 and 15–22,
     * and returns {5→1, 15→2}. Two keys starting at the same index keep the later entry in the
     * returned map.
     */
    public static SparseIntArray applySpannableText(TextView textView,
                                                    String fullText,
                                                    Map<String, Integer> clickableMap,
                                                    Consumer<Integer> onClick) {

        SpannableString spannableString = new SpannableString(fullText);
        SparseIntArray spanIndexMap = new SparseIntArray();

        for (Map.Entry<String, Integer> entry : clickableMap.entrySet()) {
            String key = entry.getKey();
            int indexValue = entry.getValue();

            int start = fullText.indexOf(key);
            if (start == -1) continue;

            spanIndexMap.put(start, indexValue);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onClick.accept(indexValue);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the normal link colour from super but turns off the underline.
                    ds.setUnderlineText(false);
                }
            };

            spannableString.setSpan(clickableSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // Without LinkMovementMethod, ClickableSpans never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that would otherwise flash over a tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);

        return spanIndexMap;
    }
}
