/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package app.video.model.track;

public class EmptyMarker {

}
