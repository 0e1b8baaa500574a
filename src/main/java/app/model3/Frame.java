/*
 * Immutable holder for one Range; a Profile keeps one as its frame.
 */
package app.model3;

/// Frame information
    public final class Frame {
    public final Range range;

        public Frame(Range range) {
        this.range = range;
    }
}
