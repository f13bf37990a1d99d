/*
 * Singleton of reporting constants and helpers that tag a view with an element id and a params
 * map. Both helpers do nothing when the impression is null, not even binding the id. Otherwise
 * they build a mutable map of their own keys, then merge the impression's report params into it,
 * so an impression key with the same name wins. reportAccountBar always uses EID_ACCOUNT_BAR,
 * while reportFollow takes its element id from the caller.
 */
package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.Map;

import app.impression.report.ImpressionParamsKt;
import n.z.h0.a.v2.report.ViewReportKt;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoFollows {
    @NotNull
    public static final String CARD_TYPE_LIST = "collab_list_item";
    @NotNull
    public static final String CARD_TYPE_SLIST = "collab_slide_item";
    @NotNull
    public static final String EID_ACCOUNT_BAR = "account_bar";
    @NotNull
    public static final String EID_FOLLOW = "follow";
    @NotNull
    public static final String EID_FOLLOWED = "followed";
    @NotNull
    public static final String EID_MORE_COLLAB_ACCOUNT = "more_collab_account";
    /**
     * Shared instance, created once when the class loads.
     */
    @NotNull
    public static final CoFollows INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2522, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            // the patch takes over initialization; the field keeps its default
            INSTANCE = null;
        } else {
            INSTANCE = new CoFollows();
        }
    }

    public CoFollows() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2522, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Unlike in reportFollow, type is required here and is always written as card_type, even if
     * empty.
     */
    public final void reportAccountBar(@NotNull View view, @NotNull String type, @Nullable Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2522, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view, type, impression);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(type, "type");
        if (impression == null) {
            return;
        }
        ViewReportKt.bindElementId(view, EID_ACCOUNT_BAR);
        // card_type goes in first, so a card_type entry in the impression params overwrites it;
        // for example, type "collab_list_item" with an impression card_type of "x" ends as "x".
        Map mapOf = MapsKt.mutableMapOf(TuplesKt.to("card_type", type));
        Map<String, String> reportParams = ImpressionParamsKt.toReportParams(impression);
        // A null params result leaves only card_type in the map.
        if (reportParams != null) {
            mapOf.putAll(reportParams);
        }
        ViewReportKt.bindElementParams(view, mapOf);
    }

    public final void reportFollow(@NotNull View view, @NotNull String eid, @Nullable String type, @Nullable Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2522, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, view, eid, type, impression);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(eid, "eid");
        if (impression == null) {
            return;
        }
        ViewReportKt.bindElementId(view, eid);
        // state is "1" only when eid equals EID_FOLLOW; any other id, EID_FOLLOWED included,
        // yields "2".
        Map mapOf = MapsKt.mutableMapOf(TuplesKt.to("state", String.valueOf(Intrinsics.areEqual(eid, EID_FOLLOW) ? 1 : 2)));
        boolean z = true;
        // card_type is added only for a non-null, non-empty type; otherwise the key is left out.
        if (type == null || type.length() == 0) {
            z = false;
        }
        if (z) {
            mapOf.put("card_type", type);
        }
        // Merged last, so impression params override both state and card_type when a key clashes.
        Map<String, String> reportParams = ImpressionParamsKt.toReportParams(impression);
        if (reportParams != null) {
            mapOf.putAll(reportParams);
        }
        ViewReportKt.bindElementParams(view, mapOf);
    }
}
