/*
 * Maps the adaptive module's UISizeType enum to the integer codes of QAdConfigDefine.UISizeType.
 * Null and any constant not listed map to 0, the unknown code.
 */
package com.tencent.qqlive.qaduikit.common.ui;

import com.tencent.qqlive.modules.adaptive.UISizeType;

public final class QAdUISizeTypeConverter {
    public static int convertUISizeType(UISizeType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case REGULAR:
                return 1;
            case LARGE:
                return 2;
            case HUGE:
                return 3;
            case MAX:
                return 4;
        }
        return 0;
    }
}
