package androidx.lifecycle

/** `LiveData` under its obfuscated name (the trade delegates' quote and result streams). */
typealias OooOooo_2<T> = LiveData<T>
