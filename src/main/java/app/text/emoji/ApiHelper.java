/*
 * Static helpers that each forward one call to a platform API: opening a typed asset file from a
 * content provider, setting tappable-element insets on a window insets builder, and setting
 * elevation on a render node.
 */
package app.text.emoji;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ApiHelper {
    public static AssetFileDescriptor openTypedAssetFile(
            final ContentResolver resolver,
            final Uri uri,
            final Bundle opts) throws FileNotFoundException {
        // The MIME filter limits the provider to image types, and a null cancellation signal means
        // the open cannot be cancelled.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static void setTappableElementInsets(final android.view.WindowInsets.Builder builder, final android.graphics.Insets value) {
        builder.setTappableElementInsets(value);
    }

    public static void setElevation(final android.graphics.RenderNode node, final float elevation) {
        node.setElevation(elevation);
    }

}
