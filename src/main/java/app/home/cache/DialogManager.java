/*
 * Tracks at most one shown dialog per Context so that a page does not stack popups. The expected
 * order is canShowDialog before showing, addDialog once shown, then removeDialog when dismissed.
 * The static WeakHashMap holds contexts weakly, so records of collected pages drop out without a
 * removeDialog call. A null context can never show a dialog, and add or remove do nothing for it.
 */
package app.home.cache;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 统一管理弹窗的类，负责判断某弹窗是否应该弹出
 */
public final class DialogManager {

    /**
     * 以页面为key记录当前展示的弹窗
     */
    @NotNull
    public static WeakHashMap<Context, DialogInfo> dialogMap = new WeakHashMap<>();
    @NotNull
    public static final DialogManager INSTANCE = new DialogManager();

    /**
     * Only the page matters here; dialogInfo is not read, so any recorded dialog blocks every
     * other.
     */
    public final boolean canShowDialog(@Nullable Context context, @NotNull DialogInfo dialogInfo) {
        if (context == null) {
            return false;
        }
        // 同一页面已有弹窗时不再弹出
        return !dialogMap.containsKey(context);
    }

    public final void addDialog(@Nullable Context context, @NotNull DialogInfo dialogInfo) {
        if (context == null) {
            return;
        }
        // A second add on the same page replaces the earlier record without a check.
        dialogMap.put(context, dialogInfo);
    }

    public final void removeDialog(@Nullable Context context, @NotNull DialogInfo dialogInfo) {
        if (context == null) {
            return;
        }
        /**
         * 如果该页面记录的弹窗名称与传入的一致，则移除记录
         */
        if (Intrinsics.areEqual(dialogMap.get(context) == null ? null : dialogMap.get(context).getDialogName(), dialogInfo.getDialogName())) {
            // The record is cleared only when the stored name equals the given one, so dismissing
            // a dialog that was never recorded leaves another dialog's entry in place. When the
            // page has no entry, null is compared with a non-null name, and nothing happens.
            dialogMap.remove(context);
        }
    }

}
