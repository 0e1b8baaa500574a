/*
 * Shows displayed text in uppercase, using the locale field. Focus changes are ignored.
 */
package app.text2;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    public Locale locale;

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null text yields null, and a null locale makes toUpperCase throw NullPointerException.
        if (charSequence != null) {
            // The result is a plain String, so any spans in the input are lost.
            return charSequence.toString().toUpperCase(locale);
        }
        return null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
