/*
 * Named group of Items; the list is stored by reference, so later changes to it show through.
 */
package app.model3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public final class Section {
    public final String name;
    public final List<Item> items;

        public Section(String name, List<Item> items) {
        this.name = name;
        this.items = items;
    }

    public static final int NONE = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }
}
