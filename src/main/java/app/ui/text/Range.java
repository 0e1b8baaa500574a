/*
 * Pairs a span style holder with start and end offsets in final fields. The constructor does not
 * check their order.
 */
package app.ui.text;

public final class Range {
    public final SpanStyleHolder base;
    public final int start;
    public final int end;

    public Range(SpanStyleHolder base, int start, int end) {
        this.base = base;
        this.start = start;
        this.end = end;
    }
}
