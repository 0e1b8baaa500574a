/*
 * Immutable pair of long start and end values, accepted in any order.
 */
package app.model3;

    public final class Range {
    public final long start;
    public final long end;

        public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }

}
