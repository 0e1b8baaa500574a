package app.compat;

import com.google.android.material.search.SearchBar;

public final class SearchBarCompat {
    // Sets only the horizontal handwriting offsets; top and bottom stay 0.
    public static void setHandwritingOffsets(SearchBar bar, float leftOffset,
                                             float rightOffset) {
        bar.setHandwritingBoundsOffsets(leftOffset, 0.0f, rightOffset, 0.0f);
    }
}
