/*
 * Marks the given edit text as a handwriting delegate by setting the platform flag.
 */
package app.compat;

import android.widget.EditText;

public final class EditTextCompat {
    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
