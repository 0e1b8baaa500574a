/*
 * Wraps a text view together with an emoji2 views helper built for it. After construction,
 * initFromAttributes reads the style's emojiCompatEnabled attribute and enables or disables the
 * helper to match. Later toggles use setEnabled, and getFilters passes input filters through the
 * helper.
 */
package app.text.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Forwards the emoji settings of a {@link TextView} to its emoji helper.
 */
public final class EmojiTextViewHelper {
    /**
     * Built once in the constructor for this same text view; every method here delegates to it.
     */
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper helper;
    public final TextView textView;

    public EmojiTextViewHelper(final TextView textView) {
        this.textView = textView;
        this.helper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView);
    }

    /**
     * With no attribute set the helper is enabled; with emojiCompatEnabled set to false,
     * useEmojiCompat becomes false and setEnabled(false) follows.
     */
    public void initFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
        final Context context = textView.getContext();
        final TypedArray array = context.obtainStyledAttributes(
                attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);

        // Emoji support stays on unless the attribute turns it off.
        boolean useEmojiCompat = true;
        try {
            if (array.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                useEmojiCompat = array.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // Recycling in finally returns the typed array even if reading the attribute throws,
            // and it must happen before the array is discarded.
            array.recycle();
        }
        applyEnabledState(useEmojiCompat);
    }

    /**
     * Does the same as setEnabled and exists as the step initFromAttributes finishes with.
     */
    public void applyEnabledState(boolean useEmojiCompat) {
        helper.setEnabled(useEmojiCompat);
    }

    public void setEnabled(final boolean enabled) {
        helper.setEnabled(enabled);
    }

    /**
     * Callers should install the returned array, since it comes from the helper rather than being
     * the input passed back unchanged.
     */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return helper.getFilters(filters);
    }

}
