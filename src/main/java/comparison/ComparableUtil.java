package comparison;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's compareValues (nulls first) under the name KeyComparator calls. */
public final class ComparableUtil {
    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
