package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.Map;

import app.impression.report.ImpressionParamsKt;
import n.z.h0.a.v2.report.ViewReportKt;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J \u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u00042\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010J*\u0010\u0011\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\u00042\b\u0010\u000e\u001a\u0004\u0018\u00010\u00042\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000¨\u0006\u0013"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/follow/CoFollows;", "", "()V", "CARD_TYPE_LIST", "", "CARD_TYPE_SLIST", "EID_ACCOUNT_BAR", "EID_FOLLOW", "EID_FOLLOWED", "EID_MORE_COLLAB_ACCOUNT", "reportAccountBar", "", "v", "Landroid/view/View;", "type", "impression", "Lcom/tencent/videolite/android/datamodel/cctvjce/Impression;", "reportFollow", "eid", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
        Map mapOf = MapsKt.mutableMapOf(TuplesKt.to("card_type", type));
        Map<String, String> reportParams = ImpressionParamsKt.toReportParams(impression);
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
        Map mapOf = MapsKt.mutableMapOf(TuplesKt.to("state", String.valueOf(Intrinsics.areEqual(eid, EID_FOLLOW) ? 1 : 2)));
        boolean z = true;
        if (type == null || type.length() == 0) {
            z = false;
        }
        if (z) {
            mapOf.put("card_type", type);
        }
        Map<String, String> reportParams = ImpressionParamsKt.toReportParams(impression);
        if (reportParams != null) {
            mapOf.putAll(reportParams);
        }
        ViewReportKt.bindElementParams(view, mapOf);
    }
}
