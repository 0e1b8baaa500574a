/*
 * Immutable long start and end pair, used as a Profile's bounds; the values are not validated.
 */
package app.model3;

public final class Span {
    public final long start;
    public final long end;

        public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }

}
