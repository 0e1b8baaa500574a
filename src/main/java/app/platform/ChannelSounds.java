/*
 * Sets a channel's sound with null audio attributes, and sets the color space that BitmapFactory
 * should prefer when decoding with the given options.
 */
package app.platform;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;

public final class ChannelSounds {
    public static void setChannelSound(NotificationChannel channel, Uri sound) {
        channel.setSound(sound, null);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
