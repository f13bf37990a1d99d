/*
 * Callback interface with one method, onAnimationEnd, taking no arguments.
 */
package model;

public interface AnimationEndListener {
    void onAnimationEnd();
}
