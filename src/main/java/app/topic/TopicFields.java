/*
 * Holds a topic name with its field-to-value map and returns single values by key; toString prints
 * both.
 */
package app.topic;

import java.util.HashMap;

public final class TopicFields {
    public final String topic;
    public final HashMap<String, String> fdMap;

    public TopicFields(String topic, HashMap<String, String> fdMap) {
        this.topic = topic;
        this.fdMap = fdMap;
    }

    /**
     * Returns null both when the key is absent and when it is mapped to null.
     */
    public final String getField(String key) {
        if (this.fdMap.containsKey(key))
            return (String) this.fdMap.get(key);
        return null;
    }

    public final String toString() {
        return "topic=" + this.topic + ", fdMap=" + this.fdMap;
    }
}
