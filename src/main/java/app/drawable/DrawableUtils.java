/*
 * Static helpers that make an animated drawable repeat without end and set a bottom app bar's spot
 * shadow color to transparent.
 */
package app.drawable;

import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class DrawableUtils {
    public static void loopForever(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }

    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
