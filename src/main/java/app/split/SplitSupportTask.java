/*
 * Declares an empty final class that has no members at all.
 */
package app.split;

public final class SplitSupportTask {
}
