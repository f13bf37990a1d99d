/*
 * Action with no arguments or result, carried out by perform.
 */
package ui.span;

public interface VoidAction {

    void perform();

}
