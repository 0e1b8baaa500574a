package app.compat;

import android.os.Bundle;

import app.trade.ui.OrderPair;

import java.util.ArrayList;

public final class BundleCompat {
    // Reads the "items" parcelable list typed as OrderPair.
    public static ArrayList getItemsList(Bundle bundle) {
        return bundle.getParcelableArrayList("items", OrderPair.class);
    }
}
