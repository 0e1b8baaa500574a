/*
 * Keeps a private copy of a list of string items under a key, and reads the item at a mutable
 * index, falling back to index 0 when it is out of range. EntryBuilder collects entries,
 * optionally prefixed and split on ';', and then builds a cursor from them. Equality and hashing
 * use only the key and the items.
 */
package app.topic;

import java.util.LinkedList;

public final class ItemCursor {
    public final String key;
    public final LinkedList items;
    public String label;
    public int index;

    /**
     * The items are copied into a new list, so later changes to the caller's list don't reach the
     * cursor; the label argument becomes the key, and the label field stays null until it is set.
     */
    public ItemCursor(LinkedList list, String label) {
        LinkedList items = new LinkedList();
        this.items = items;
        items.addAll(list);
        this.index = 0;
        this.key = label;
    }

    /** Returns the item at the current index, falling back to the first item when the index is out of range. */
    public final String current() {
        int index = this.index;
        LinkedList iterator = this.items;
        // For example, index 5 over three items resets the index to 0 and returns the first item;
        // with no items, get(0) throws IndexOutOfBoundsException.
        if (index < 0 || index >= iterator.size()) {
            this.index = 0;
            return (String) iterator.get(0);
        }
        return (String) iterator.get(this.index);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            z = true;
        } else if (obj instanceof ItemCursor) {
            ItemCursor itemCursor = (ItemCursor) obj;
            if (this.items.equals(itemCursor.items)) {
                if (this.key.equals(itemCursor.key)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        LinkedList iterator = this.items;
        // Starts at 1 and folds each element as hash*31 plus its hash, so ["a"] gives 31+97=128,
        // and the result is the key's hash plus 128*31.
        int arrayCode = 1;
        for (Object o : iterator) {
            arrayCode = arrayCode * 31 + ((o == null) ? 0 : o.hashCode());
        }
        return this.key.hashCode() + (arrayCode * 31);
    }

    @Override
    public final String toString() {
        return this.key + "@" + this.items;
    }

    public static final class EntryBuilder {
        public final LinkedList entries = new LinkedList();
        public String value;
        public String tag;

        public final void addEntry(String entry, String prefix) {
            LinkedList entries = this.entries;
            // With prefix "x-", entry "a" is stored as "x-a".
            if (prefix.isEmpty()) {
                entries.add(entry);
            } else {
                entries.add(prefix + entry);
            }
        }

        /** The cursor over the entries added; its key is the tag and its label the value. */
        public final ItemCursor cursor() {
            ItemCursor cursor = new ItemCursor(entries, tag);
            cursor.label = value;
            return cursor;
        }

        /** Adds each non-empty ';'-separated part of the entry, or the entry itself when it has no separator. */
        public final void addSplitEntries(String entry, String prefix) {
            if (entry.contains(";")) {
                // Empty parts from doubled or leading separators are skipped, so "a;;b;" adds just
                // "a" and "b".
                String[] splitEntries = entry.split(";");
                for (String splitEntry : splitEntries) {
                    if (!splitEntry.isEmpty()) {
                        addEntry(splitEntry, prefix);
                    }
                }
            } else {
                addEntry(entry, prefix);
            }
        }
    }
}
