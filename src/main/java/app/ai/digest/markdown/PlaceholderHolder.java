/*
 * Declares an empty class with no members of its own.
 */
package app.ai.digest.markdown;

public class PlaceholderHolder {
}
