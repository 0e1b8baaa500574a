/*
 * Creates the availability notification channel at importance 4, IMPORTANCE_HIGH, under the id
 * that AvailabilityChannels looks up. It also builds an RGB color space from primaries, a white
 * point, custom transfer functions and a value range.
 */
package app.platform;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

import app.graphics.EotfOperator;
import app.graphics.OetfOperator;

public final class ChannelFactory {
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static ColorSpace.Rgb createRgbColorSpaceWithTransfer(String name, float[] primaries, float[] whitePoint, OetfOperator oetf, EotfOperator eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
