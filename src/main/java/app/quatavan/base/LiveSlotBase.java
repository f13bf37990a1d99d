/*
 * An empty class whose only constructor takes no arguments and does nothing.
 */
package app.quatavan.base;

public class LiveSlotBase {
    public LiveSlotBase() {
    }
}
