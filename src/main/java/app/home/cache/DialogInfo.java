/*
 * Holds the name that DialogManager compares when a page's dialog record is cleared.
 */
package app.home.cache;

import org.jetbrains.annotations.NotNull;

/**
 * 弹窗的基本信息
 */
public final class DialogInfo {

    @NotNull
    public String dialogName;

    public DialogInfo(@NotNull String dialogName) {
        this.dialogName = dialogName;
    }

    @NotNull
    public final String getDialogName() {
        return this.dialogName;
    }
}
