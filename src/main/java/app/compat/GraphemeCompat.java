/*
 * Builds a platform grapheme cluster segment finder from the given text and paint. The second
 * method does nothing.
 */
package app.compat;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class GraphemeCompat {

    public static GraphemeClusterSegmentFinder createGraphemeFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static void placeholder() {}
}
