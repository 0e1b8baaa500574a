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
    public final emoji.EmojiInputHelper helper;
    public final TextView textView;

    public EmojiTextViewHelper(final TextView textView) {
        this.textView = textView;
        this.helper = new emoji.EmojiInputHelper(textView);
    }

    public void initFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
        final Context context = textView.getContext();
        final TypedArray array = context.obtainStyledAttributes(
                attrs, res.Styleable.AppCompatTextView, defStyleAttr, 0);

        // Emoji support stays on unless the attribute turns it off.
        boolean useEmojiCompat = true;
        try {
            if (array.hasValue(res.Styleable.AppCompatTextView_emojiCompatEnabled)) {
                useEmojiCompat = array.getBoolean(res.Styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            array.recycle();
        }
        applyEnabledState(useEmojiCompat);
    }

    public void applyEnabledState(boolean useEmojiCompat) {
        helper.impl.applyEnabledState(useEmojiCompat);
    }

    public void setEnabled(final boolean enabled) {
        helper.impl.setEnabled(enabled);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return helper.impl.getFilters(filters);
    }

}
