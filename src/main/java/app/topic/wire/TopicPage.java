/*
 * One parsed page of a topic reply, holding its declared size and the field names mapped to their
 * values.
 */
package app.topic.wire;

import java.util.HashMap;

public final class TopicPage {
    public final int size;
    public final HashMap fdMap;

    public TopicPage(int size, HashMap fdMap) {
        this.size = size;
        this.fdMap = fdMap;
    }

    public final String toString() {
        return "TopicPageItem{size=" + this.size + ", fdMap=" + this.fdMap + "}";
    }
}
