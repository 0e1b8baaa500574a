package app.api;

/**
 * An interface to defer to a time source.
 */
public interface TimeSource {
    /**
     * Gets the current time
     * @return The value.
     */
    long getValue();
}
