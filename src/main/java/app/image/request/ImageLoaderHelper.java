/*
 * Declares an empty helper class with no fields or methods.
 */
package app.image.request;

public class ImageLoaderHelper {
}
