package app.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// Shadow drawable with static helpers for elevation-based padding math.
public final class ShadowMath extends Drawable {
    /** cos(45 deg) — the canonical 45-degree rotation term */
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));

    /**
     * Elevation-to-inset conversion:
     * offsetY + elevation * (1 - cos45), only when addPadding is set.
     */
    public static float offsetFor(float offsetY, float elevation, boolean addPadding) {
        if (!addPadding) {
            return offsetY;
        }
        return (float) ((1.0 - COS_45_DEGREES) * elevation + offsetY);
    }

    /**
     * Variant with the base offsetY scaled by 1.5 plus the (unscaled)
     * elevation term.
     */
    public static float scaledOffsetFor(float offsetY, float elevation, boolean addPadding) {
        if (!addPadding) {
            return offsetY * 1.5f;
        }
        return (float) ((1.0 - COS_45_DEGREES) * elevation + offsetY * 1.5f);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
