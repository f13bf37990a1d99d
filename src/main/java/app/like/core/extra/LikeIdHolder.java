/*
 * Mutable wrapper carrying a single item id string, set at construction.
 */
package app.like.core.extra;

public class LikeIdHolder {

    public String id;

    public LikeIdHolder(String id) {
        this.id = id;
    }
}
