/*
 * Pairs a string with its character count and the room it takes with a zero terminator, and a null
 * string counts as empty.
 */
package app.topic.wire;


public final class StringField {
    public final String value;
    public final int length;
    // length plus the terminating zero byte
    public final int end;

    public StringField(String value) {
        this.value = value;
        this.length = (value == null) ? 0 : value.length();
        this.end = this.length + 1;
    }

    @Override
    public final String toString() {
        return "'" + this.value + "'";
    }
}
