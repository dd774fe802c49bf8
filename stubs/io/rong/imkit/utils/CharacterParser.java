// Stand-in for RongCloud IMKit's CharacterParser (the part the app calls): a message's text with a searched keyword coloured.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import io.rong.imkit.R;
import io.rong.imkit.conversation.MessageItems;
import io.rong.imlib.model.MessageContent;

public class CharacterParser {
    /** how much text is kept before the first hit when the text is long */
    private static final int LEAD = 10;

    /** the text of [content] with every [keyword] (any case) in the main colour; a long text starts shortly before the first hit */
    public static CharSequence getColoredChattingRecord2(String keyword, MessageContent content, Context context) {
        String text = MessageItems.summary(content).toString();
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        int first = key.isEmpty() ? -1 : lower.indexOf(key);
        int from = first > LEAD ? first - LEAD : 0;
        SpannableStringBuilder result = new SpannableStringBuilder(from > 0 ? "…" : "").append(text.substring(from));
        int shift = from > 0 ? 1 - from : 0;
        int color = ContextCompat.getColor(context, R.color.main_color);
        for (int at = first; at >= 0; at = lower.indexOf(key, at + key.length())) {
            result.setSpan(new ForegroundColorSpan(color), at + shift, at + shift + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
