/*
 * Declares one accessor that returns an ArrayList of SimpleItem objects.
 */
package app.feed.model;

import java.util.ArrayList;

public interface ItemListProvider {
    ArrayList<SimpleItem> getItems();
}
