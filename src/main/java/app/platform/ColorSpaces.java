/*
 * Builds an RGB color space from primaries, a white point and parametric transfer parameters, and
 * marks an AndroidComposeView as important for autofill.
 */
package app.platform;

import android.graphics.ColorSpace;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ColorSpaces {
    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters parameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
    }

    public static void enableAutofill(AndroidComposeView androidComposeView) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        androidComposeView.setImportantForAutofill(1);
    }
}
