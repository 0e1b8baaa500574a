/*
 * Casts any object to SegmentFinder. A null passes through, and any other type throws
 * ClassCastException.
 */
package app.compat;

import android.text.SegmentFinder;

public final class SegmentFinderCompat {
    public static SegmentFinder castSegmentFinder(Object o) {
        return (SegmentFinder) o;
    }
}
