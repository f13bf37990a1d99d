/*
 * One-method interface; ShareApi's default answer comes from ShareImplModule.globalSwitch.
 */
package app.share2;

public interface ShareEnabledChecker {
    boolean isChecked();
}
