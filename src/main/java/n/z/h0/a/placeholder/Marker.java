/*
 * Declares an empty interface with no methods for classes to implement.
 */
package n.z.h0.a.placeholder;

public interface Marker {
}
