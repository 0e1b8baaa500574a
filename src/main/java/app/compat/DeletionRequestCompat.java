/*
 * Creates an Android ad services measurement DeletionRequest builder; the method returns nothing.
 */
package app.compat;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestCompat {

    public static void createDeletionRequest() {
        DeletionRequest.Builder builder = new DeletionRequest.Builder();
    }
}
