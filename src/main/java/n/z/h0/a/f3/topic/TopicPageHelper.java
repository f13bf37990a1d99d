/*
 * Helpers for topic pages, held by a singleton INSTANCE: checking whether a community draft's JSON
 * tag list names a topic, finding a tab's position in a sub-channel list, building a user's label
 * list, reporting a tab click and showing an intro dialog. isTopicInDraft reaches containsTopicTag
 * through INSTANCE, and reportTabClick gets its page fields from buildPageParams, which reads
 * ReportCenter. As in the thematic helper, every member first asks PatchRedirectCenter for a
 * redirector, here under id 16889 with distinct indices 1 to 9, and delegates to it when one
 * exists.
 */
package n.z.h0.a.f3.topic;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.ui.dialog.CircleIntroduceDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeIntroduceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserRankInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserVipIcon;

import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicPageHelper {
    @NotNull
    public static final TopicPageHelper INSTANCE;
    /**
     * Equals the literal -1 that indexOfTopicTab returns, which does not read this constant.
     */
    public static final int INDEX_NOT_FOUND = -1;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int STATE_UNSET = -1;
    public static final int STATE_NEGATIVE_TWO = -2;
    /**
     * Has the same value as STATE_ONE, so the two cannot be told apart at runtime.
     */
    public static final int STATE_ONE_ALT = 1;
    @NotNull
    public static final String noticeText = "\u60a8\u5df2\u88ab\u7981\u8a00";
    @NotNull
    public static final String FORUM_TOPIC_ID_KEY = "forum_topic_id";
    /**
     * These three values match the literals that reportTabClick writes, but that method uses the
     * literals directly, so editing the constants does not change the report.
     */
    @NotNull
    public static final String EVENT_TOPIC_POST = "topic_post";
    @NotNull
    public static final String STATE_BAR = "bar";
    @NotNull
    public static final String STATE_BTN = "btn";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            // isTopicInDraft calls containsTopicTag through this instance.
            INSTANCE = new TopicPageHelper();
        }
    }

    /**
     * Builds the current-page map for reports, for example {ref_pg: {pgid: previous id}, pg_stp:
     * "3", pgid: current id} when ReportCenter reports depth 3.
     */
    private final Map<java.lang.String, java.lang.Object> buildPageParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 7);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 7, (Object) this);
        }
        Map map = (Map<String, Object>) new java.util.HashMap();
        Map ref = (Map<String, Object>) new java.util.HashMap();
        ref.put("pgid", ReportCenter.getPrePageId());
        map.put("ref_pg", ref);
        // The depth is stored as a string, made by concatenating it with an empty string.
        map.put("pg_stp", (Object) (ReportCenter.getPageDepth() + ""));
        map.put("pgid", ReportCenter.getCurPageId());
        return (java.util.Map<java.lang.String, java.lang.Object>) map;
    }

    /**
     * True only when the draft's key5 holds non-empty JSON that parses to a PublishTagListBean
     * containing a matching topic tag; every other outcome is false.
     */
    @JvmStatic
    public static final boolean isTopicInDraft(
            @NotNull
            CommunityDraft draft,
            @NotNull
            String topicId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) draft, (Object) topicId)).booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) draft, "draft");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) topicId, "topicId");
        boolean keyEmpty = true;
        // A null or zero-length key5 counts as empty, so the method returns false without parsing.
        if ((draft.getKey5() != null && draft.getKey5().length() != 0)) {
            keyEmpty = false;
        }
        if (keyEmpty) {
            return false;
        }
        try {
            // Malformed JSON, a null parse result rejected by the check below, or any other
            // exception in this block is logged under the tag "TopicPages" and turns into false.
            PublishTagListBean tags = (PublishTagListBean) new com.google.gson.Gson().fromJson(draft.getKey5(), PublishTagListBean.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((java.lang.Object) tags, "publishTagBeans");
            return INSTANCE.containsTopicTag(tags, topicId);
        } catch (java.lang.Exception e) {
            LogTools.logVerboseException("TopicPages", e);
            return false;
        }
    }

    /**
     * Walks the bean's tag list in order and stops at the first hit; the list itself must be
     * non-null or the check below throws.
     */
    public final boolean containsTopicTag(
            @NotNull
            PublishTagListBean tagList,
            @NotNull
            String topicId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) this, (Object) tagList, (Object) topicId)).booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) tagList, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) topicId, "topicId");
        Iterable tagBeans = tagList.getPublishTagBeans();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((java.lang.Object) tagBeans, "publishTagBeans");
        java.util.Iterator iterator = tagBeans.iterator();
        while (iterator.hasNext()) {
            PublishTagBean tag = (PublishTagBean) iterator.next();
            // A tag matches only when its type is 2 and its id equals topicId; areEqual also
            // treats two nulls as equal.
            if (tag.getType() == 2 && kotlin.jvm.internal.Intrinsics.areEqual((java.lang.Object) tag.getId(), (java.lang.Object) topicId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the zero-based position of the first SubChannelItem whose topicTabId equals
     * schemaTabId, or -1.
     */
    public final int indexOfTopicTab(
            @NotNull
            SimpleModel<?> simpleModel,
            @NotNull
            String schemaTabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 8);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 8, (Object) this, (Object) simpleModel, (Object) schemaTabId)).intValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) simpleModel, "simpleModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) schemaTabId, "schemaTabId");
        // A model that is not a SubChannelListModel, or whose item list is null, gives -1 without
        // searching.
        if (!(simpleModel instanceof SubChannelListModel)) return -1;
        ONASubChannelListItem onaSubChannelListItem = (ONASubChannelListItem) ((SubChannelListModel) simpleModel).mOriginData;
        if (onaSubChannelListItem.subChannelItemList == null) return -1;
        Iterable channelItems = onaSubChannelListItem.subChannelItemList;
        int index = 0;
        java.util.Iterator iterator = channelItems.iterator();
        while (iterator.hasNext()) {
            SubChannelItem item = (SubChannelItem) iterator.next();
            // Example: tab ids ["a", "b", "c"] with schemaTabId "b" return 1; an id not in the
            // list runs off the end and returns -1.
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.topicTabId, schemaTabId)) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    /**
     * Returns a new list: the VIP label first when the user is a VIP, then every entry of
     * userLabelItem in its own order.
     */
    @NotNull
    public final java.util.ArrayList<com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem> buildUserLabels(
            @NotNull
            UserRankInfo rankInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 6);
        if (redirector != null) {
            return (java.util.ArrayList) redirector.redirect((short) 6, (Object) this, (Object) rankInfo);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object) rankInfo, "rankInfo");
        java.util.ArrayList labels = new java.util.ArrayList();
        UserVipIcon vipIcon = rankInfo.vipIcon;

        boolean isVip = false;
        // A missing vipIcon counts as not VIP, so no VIP label is added and only the user labels
        // remain.
        if (vipIcon != null && vipIcon.isVip) {
            isVip = true;
        }
        if (isVip) labels.add(rankInfo.vipIcon.vipLabel);
        // Example: a VIP with two user labels gives three entries, with the VIP label at index 0.
        labels.addAll((java.util.Collection) rankInfo.userLabelItem);
        return labels;
    }

    /**
     * Sends one MTA report with eid "topic_post", state "bar" when isBar is true or "btn"
     * otherwise, and cur_pg built fresh from ReportCenter on each call.
     */
    public final void reportTabClick(boolean isBar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) isBar);
            return;
        }
        PlayerReportHelper.reportByMTA(
                false,
                MapsKt.mapOf(TuplesKt.to("eid", (java.lang.Object) "topic_post"), TuplesKt.to("state", (java.lang.Object) (isBar ? "bar" : "btn")), TuplesKt.to("cur_pg", this.buildPageParams()))
        );
    }

    /**
     * Shows the intro dialog with text as its body; a context that is null or not a
     * FragmentActivity, or an activity that is finishing or destroyed, makes this a no-op.
     */
    public final void showIntroDialog(
            @Nullable
            Context context,
            @Nullable
            String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) context, (Object) text);
            return;
        }
        Object object = context;
        if (!(object instanceof FragmentActivity)) {
            object = null;
        }
        // The cast is safe here because the check above nulls any non-FragmentActivity context.
        if ((object = (FragmentActivity) object) == null) return;
        if (((FragmentActivity) object).isFinishing() || ((FragmentActivity) object).isDestroyed()) return;
        // The dialog item has an empty title and carries the text only inside richInfo.textInfo;
        // text may be null.
        CircleHomeIntroduceItem item = new CircleHomeIntroduceItem();
        item.title = "";

        RichTextInfo info = new RichTextInfo();
        TextInfo textInfo = new TextInfo();
        textInfo.text = text;
        info.textInfo = textInfo;
        item.richInfo = info;
        // The dialog gets the item as UTF-8-encoded bytes rather than the object, and is shown on
        // the activity's support fragment manager under the tag "TopicPodiumIntroduceDialog".
        CircleIntroduceDialog.newInstance(item.toByteArray("UTF-8"))
                .show(
                        ((FragmentActivity) object).getSupportFragmentManager(),
                        "TopicPodiumIntroduceDialog"
                );
    }

    /**
     * The constructor consults the redirector under index 1, passing the new instance.
     */
    public TopicPageHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16889, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
