/*
 * Immutable model root holding a title, a bounds Span, a Frame and its Section list, each stored
 * as passed without null checks or copying.
 */
package app.model3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/// Root profile structure
public final class Profile {
    public final Frame frame;
    public final List<Section> sections;
    public final Span bounds;
    public final String title;

        public Profile(Span bounds, List<Section> sections, Frame frame, String title) {
        this.bounds = bounds;
        this.sections = sections;
        this.frame = frame;
        this.title = title;
    }

    public static final int DEFAULT_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * A separate mutable holder with the same four fields, keeping sections as a raw ArrayList; it
     * has no build method.
     */
    public static final class ProfileBuilder {
        public Span bounds;
        public ArrayList sections;
        public Frame frame;
        public String title;
    }
}
