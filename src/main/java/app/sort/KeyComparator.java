/*
 * Orders objects lexicographically by a chain of key functions: each key's results for both
 * objects are cast to Comparable and compared, and the first nonzero result decides.
 */
package app.sort;

import comparison.ComparableUtil;

import java.util.Comparator;

import functions.ComposableFunction;

final public class KeyComparator implements Comparator {
    public final ComposableFunction[] keys;

    public KeyComparator(ComposableFunction[] keys) {
        this.keys = keys;
    }


    @Override
    public int compare(Object o1, Object o2) {
        // Stays 0 for an empty key array or when every key ties.
        int compare = 0;
        for (ComposableFunction key : keys) {
            Comparable o11 = (Comparable) key.invoke(o1);
            Comparable o21 = (Comparable) key.invoke(o2);
            compare = ComparableUtil.compare(o11, o21);
            if (compare != 0) {
                break;
            }
        }
        return compare;
    }
}
