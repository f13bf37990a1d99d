/*
 * Maps lowercase spacing tags to four dimension resource ids, one for each UI size class, and
 * turns a tag plus a size into a spacing value. getDimenId does the lookup and returns 0 when
 * nothing matches. getCellSpacing and getDpCellSpacing call it and resolve a nonzero id, the first
 * through AppUIUtils and the second through Resources as a float. The table is filled once in the
 * static initializer and stays public and mutable.
 */
package com.tencent.qqlive.modules.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.tencent.qqlive.modules.adaptive.R;
import com.tencent.qqlive.modules.adaptive.UISizeType;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class UVPaddingUtils {
    public static final String WC = "wc";
    public static final String W_1 = "w1";
    public static final String W_2 = "w2";

    public static final String H_1 = "h1";
    public static final String H_2 = "h2";
    public static final String H_3 = "h3";
    public static final String H_4 = "h4";
    public static final String H_5 = "h5";
    public static final String H_6 = "h6";

    public static final String WF = "wf";
    public static final String WF_2 = "wf2";

    // 每个数组下标0-3依次对应REGULAR、LARGE、HUGE、MAX
    public static Map<String, int[]> UVPaddingMap = new HashMap<>();

    static {
        // Keys must stay lowercase, because getDimenId lowercases the caller's tag before every
        // lookup; an entry put under an uppercase key could never be found.
        UVPaddingMap.put(WF, new int[]{R.dimen.WF_R, R.dimen.WF_L, R.dimen.WF_H, R.dimen.WF_M});
        UVPaddingMap.put(WF_2, new int[]{R.dimen.WF2_R, R.dimen.WF2_L, R.dimen.WF2_H, R.dimen.WF2_M});

        UVPaddingMap.put(WC, new int[]{R.dimen.WC_R, R.dimen.WC_L, R.dimen.WC_H, R.dimen.WC_M});
        UVPaddingMap.put(W_1, new int[]{R.dimen.W1_R, R.dimen.W1_L, R.dimen.W1_H, R.dimen.W1_M});
        UVPaddingMap.put(W_2, new int[]{R.dimen.W2_R, R.dimen.W2_L, R.dimen.W2_H, R.dimen.W2_M});

        UVPaddingMap.put(H_1, new int[]{R.dimen.H1_R, R.dimen.H1_L, R.dimen.H1_H, R.dimen.H1_M});
        UVPaddingMap.put(H_2, new int[]{R.dimen.H2_R, R.dimen.H2_L, R.dimen.H2_H, R.dimen.H2_M});
        UVPaddingMap.put(H_3, new int[]{R.dimen.H3_R, R.dimen.H3_L, R.dimen.H3_H, R.dimen.H3_M});
        UVPaddingMap.put(H_4, new int[]{R.dimen.H4_R, R.dimen.H4_L, R.dimen.H4_H, R.dimen.H4_M});
        UVPaddingMap.put(H_5, new int[]{R.dimen.H5_R, R.dimen.H5_L, R.dimen.H5_H, R.dimen.H5_M});
        UVPaddingMap.put(H_6, new int[]{R.dimen.H6_R, R.dimen.H6_L, R.dimen.H6_H, R.dimen.H6_M});
    }

    public static int getCellSpacing(String tag, UISizeType size) {
        int dimenId = getDimenId(tag, size);
        // A zero id means no match, so the result is 0 and resource id 0 is never looked up.
        return dimenId == 0 ? 0 : AppUIUtils.getDimen(dimenId);
    }

    public static float getDpCellSpacing(String tag, UISizeType size) {
        int dimenId = getDimenId(tag, size);
        // Same zero short-circuit as getCellSpacing, but it returns a float and also yields 0 when
        // no Resources are available.
        return dimenId == 0 ? 0 : getDimension(dimenId);
    }

    public static int getDimenId(String tag, UISizeType size) {
        // A null or empty tag, an empty table, or a tag absent even after lowercasing all give 0,
        // which the callers above read as no spacing.
        if (TextUtils.isEmpty(tag) || UVPaddingMap.isEmpty() || !UVPaddingMap.containsKey(tag.toLowerCase())) {
            return 0;
        }
        int dimenId = 0;
        tag = tag.toLowerCase();
        int[] dimens = UVPaddingMap.get(tag);
        // Arrays with fewer than four entries are skipped and leave the id at 0, which keeps index
        // 3 in range.
        if (dimens != null && dimens.length >= 4) {
            if (size == null) {
                // A null size falls back to REGULAR, for example ("W1", null) becomes "w1" and
                // then dimens[0], which is R.dimen.W1_R, while ("W1", HUGE) picks dimens[2].
                size = UISizeType.REGULAR;
            }
            switch (size) {
                case REGULAR:
                    dimenId = dimens[0];
                    break;
                case LARGE:
                    dimenId = dimens[1];
                    break;
                case HUGE:
                    dimenId = dimens[2];
                    break;
                case MAX:
                    dimenId = dimens[3];
                    break;
            }
        }
        // Stays 0 if the size matches none of the four cases.
        return dimenId;
    }

    public static float getDimension(int id) {
        Resources resources = Utils.getResources();
        if (resources == null) {
            return 0;
        }
        // Resources.getDimension scales the value by the display metrics and returns it as an
        // unrounded float.
        return resources.getDimension(id);
    }
}
