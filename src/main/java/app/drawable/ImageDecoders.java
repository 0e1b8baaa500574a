package app.drawable;

import android.graphics.ImageDecoder;

public final class ImageDecoders {
    /**
     * Configures the allocator for the image decoder.
     *
     * @param decoder the {@link ImageDecoder} to configure.
     */
    public static void configureAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
