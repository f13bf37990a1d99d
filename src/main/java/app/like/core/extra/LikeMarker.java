/*
 * Empty class with no fields and only a no-argument constructor.
 */
package app.like.core.extra;

public class LikeMarker {

    public LikeMarker() {}
}
