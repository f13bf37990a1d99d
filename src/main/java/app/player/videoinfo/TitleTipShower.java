/*
 * Declares one no-argument, no-result method for implementers to supply.
 */
package app.player.videoinfo;

public interface TitleTipShower {
    void findChildAndShowCompletedTitleTip();
}
