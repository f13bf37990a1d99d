/*
 * Declares a single yes-or-no availability check for implementers.
 */
package n.z.h0.a.share;

public interface ShareCondition {
    boolean isAvailable();
}
