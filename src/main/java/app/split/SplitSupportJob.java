/*
 * Declares an empty final class with no fields or methods.
 */
package app.split;

public final class SplitSupportJob {
}
