/*
 * Empty public class with no fields or methods, holding no state.
 */
package app.circle.base;

public class CircleBase {
}
