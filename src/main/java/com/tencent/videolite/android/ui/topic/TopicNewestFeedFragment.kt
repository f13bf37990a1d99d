/*
 * Mixes the user's locally stored community drafts for the current topic into the newest-post
 * feed, and keeps those cards in step as publish events arrive. When server data loads,
 * insertLocalPosts puts draft cards at the head of the list, skipping any draft the server list
 * already holds. Publish events are routed by draft state: state 1 either inserts a forwarded card
 * in place or scrolls to the top and refreshes, while states 2 and 3 patch the matching card.
 * Cards are tagged with the draft's uploadRecordId in setUpLoadId, and updateCardState later finds
 * them by that tag.
 */
package com.tencent.videolite.android.ui.topic

import android.text.TextUtils
import com.pelvania.yangshipin.app.androidp.db.DBManager
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft
import app.icc.IccProvider
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageHelper
import app.circle.base.CircleDraftCache
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData
import com.tencent.videolite.android.business.framework.model.item.CommunityCircleHomeHeaderItem
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel
import n.z.h0.a.f3.topic.TopicPageHelper
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import app.feed.server.ItemServerInfo
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageActivityIcc
import org.greenrobot.eventbus.Subscribe

class TopicNewestFeedFragment : TopicFeedFragment() {
    private fun doPublishIng(communityDraft: CommunityDraft) {
        // Returns early when the list, the refresh manager or the swipe layout is absent, because
        // both branches below use them.
        if (swipe_target == null || mRefreshManager == null || swipe_to_load_layout == null) {
            return
        }
        // Forwarded drafts become a local card with row 0 redrawn; any other type stops playback,
        // scrolls to the top and asks the server for a refresh with code 1004.
        if ("transmit" == communityDraft.postTransType) {
            insertLocalCard(communityDraft)
            mRefreshManager.contentProxy.adapter.notifyItemChanged(0)
        } else {
            if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
                mZalreZoApi.stopPlay()
            }
            swipe_target.scrollToPosition(0)
            swipe_to_load_layout?.setRefreshEnabled(true)
            mRefreshManager.refresh(1004)
        }
    }

    private fun getCardItemModels(serveList: List<*>?): MutableList<ItemServerInfo> {
        // Drafts keep their database order; a draft is skipped when it belongs to another topic,
        // has state 3, is already in serveList, or yields no card or model.
        val drafts = DBManager.getInstance().loadCommunityDraftByUserId()
        val simpleList: MutableList<ItemServerInfo> = ArrayList()
        for (draft in drafts) {
            if (!TopicPageHelper.isTopicInDraft(draft, getTopicId())) {
                continue
            }
            if (draft.state != null && draft.state == 3) {
                continue
            }
            if (CircleHomePageHelper.containsDraftCard(serveList, draft)) {
                continue
            }
            val rawData = CircleInsertData.createCardByType(draft, 0, 0) ?: continue
            val simpleModel = getModel(rawData) ?: continue
            setUpLoadId(draft, simpleModel)
            simpleList.add(simpleModel)
        }
        return simpleList
    }

    /**
     * A SimpleModel passes through unchanged; a TemplateItem is parsed with the page config, takes
     * groupId as its server id and allows duplicates only when duplicate is 1; any other input
     * gives null.
     */
    private fun getModel(obj: Any): SimpleModel<*>? {
        var simpleModel: SimpleModel<*>? = null
        if (obj is SimpleModel<*>) {
            simpleModel = obj
        } else if (obj is TemplateItem) {
            val tmp = obj
            simpleModel = doParseItem(mRefreshManager.pageConfig, tmp) as SimpleModel<*>
            simpleModel.setServerId(tmp.groupId)
            simpleModel.setAllowDuplicate(tmp.duplicate.toInt() == 1)
        }
        return simpleModel
    }

    private fun getTopicId(): String {
        // Looks up the host page's Icc event through this fragment's view and falls back to an
        // empty id when none is found.
        val topicHomePageActivityIcc = IccProvider.getInstance().findEvent(view, TopicHomePageActivityIcc::class.java)
        return topicHomePageActivityIcc?.topicId ?: ""
    }

    private fun insertLocalCard(communityDraft: CommunityDraft) {
        if (!TopicPageHelper.isTopicInDraft(communityDraft, getTopicId())) {
            return
        }
        val builder = getSimpleDataBuilder() ?: return

        // If a card for this draft is already shown, only its state and postId are refreshed, so
        // the same draft is never inserted twice.
        if (CircleHomePageHelper.containsDraftCard(CircleHomePageHelper.getSimpleModels(builder), communityDraft)) {
            notifyState(communityDraft)
            return
        }
        val rawData = CircleInsertData.createCardByType(communityDraft, 0, 0) ?: return
        val simpleModel = getModel(rawData)
        setUpLoadId(communityDraft, simpleModel)
        insertModel(builder, simpleModel)
    }

    // Places the card right after the header, or before the first community card.
    private fun insertModel(builder: SectionedItemList, model: SimpleModel<*>?) {
        // Items are scanned in order and the first header or community card decides the slot; for
        // [banner, image] the card goes to index 1, before the image. When neither kind is found,
        // nothing is inserted and no reload happens.
        val ds = builder.getContentItems()
        for (i in ds.indices) {
            val simpleItem: SimpleItem<*> = ds[i]
            if (simpleItem is CommunityCircleHomeHeaderItem) { 
                builder.insertContentModel(i + 1, model)
                // The whole builder is handed back to the refresh manager so the adapter shows the
                // inserted card.
                mRefreshManager.loadData(builder)
                return
            }
            if (simpleItem is CommunityCircleVideoCardItem || simpleItem is CommunityCircleImageCardItem || simpleItem is CommunityCircleMockVideoCardItem) { 
                builder.insertContentModel(i, model)
                mRefreshManager.loadData(builder)
                return
            }
        }
    }

    private fun loadLocalCard(list: MutableList<Any?>?) {
        // The draft database is read even when list is null, but nothing is inserted in that case.
        val models = getCardItemModels(list)
        if (list != null && !models.isEmpty()) {
            var index = 0
            // Inserting at a rising index keeps draft order at the head: drafts [A, B] into [X, Y]
            // give [A, B, X, Y].
            for (model in models) {
                list.add(index, model)
                index++
            }
        }
    }

    private fun notifyState(draft: CommunityDraft) {
        val dataBuilder = getSimpleDataBuilder() ?: return
        updateCardState(draft, dataBuilder)
    }

    /**
     * The upload id is what updateCardState later matches on; models of any other type are left
     * without an id or label.
     */
    private fun setUpLoadId(draft: CommunityDraft, model: SimpleModel<*>?) {
        if (model is CommunityCircleImageCardItemModel) {
            model.setUploadId(draft.uploadRecordId)
            model.setShowLabel(true)
        } else if (model is CommunityCircleVideoCardItemModel) {
            model.setUploadId(draft.uploadRecordId)
            model.setShowLabel(true)
        } else if (model is CommunityCircleMockVideoCardItemModel) {
            model.setUploadId(draft.uploadRecordId)
            model.setShowLabel(true)
        }
    }

    private fun updateCardContent(
        draft: CommunityDraft,
        content: CommonCommunityCard,
        position: Int,
    ) {
        // Copies the draft's state and server post id onto the card data, then redraws only that
        // row.
        content.state = draft.state.toInt()
        content.postId = draft.postId
        mRefreshManager?.contentProxy?.adapter?.notifyItemChanged(position)
    }

    private fun updateCardState(draft: CommunityDraft, builder: SectionedItemList) {
        // Scans every content item and stops at the first card whose non-empty upload id equals
        // the draft's uploadRecordId; drafts with no matching card change nothing.
        val ds = builder.getContentItems()
        for (i in ds.indices) {
            // Every item's model is cast to SimpleModel before its type is checked.
            val model: SimpleModel<*> = ds[i].model as SimpleModel<*>

            if (model is CommunityCircleImageCardItemModel) {
                val uploadId = model.getUploadId()
                if (!TextUtils.isEmpty(uploadId) && uploadId == draft.uploadRecordId) {
                    updateCardContent(draft, (model.mOriginData as ONACommunityCircleImageCardItem).content, i)
                    return
                }
            } else if (model is CommunityCircleVideoCardItemModel) {
                val uploadId = model.getUploadId()
                if (!TextUtils.isEmpty(uploadId) && uploadId == draft.uploadRecordId) {
                    updateCardContent(draft, (model.mOriginData as ONACommunityCircleVideoCardItem).content, i)
                    return
                }
            } else if (model is CommunityCircleMockVideoCardItemModel) {
                val uploadId = model.getUploadId()
                if (!TextUtils.isEmpty(uploadId) && uploadId == draft.uploadRecordId) {
                    // Mock video cards carry the same origin data type as real video cards, so
                    // they are read the same way.
                    updateCardContent(draft, (model.mOriginData as ONACommunityCircleVideoCardItem).content, i)
                    return
                }
            }
        }
    }

    /**
     * Hook called with the server list before it is shown, letting draft cards be prepended in
     * place.
     */
    override fun insertLocalPosts(remoteList: MutableList<Any?>) {
        loadLocalCard(remoteList)
    }

    @Subscribe
    fun onPublishOutDataBeanEvent(event: CircleDraftCache) {
        // Events are ignored until the feed has loaded once, so there is a list to insert into or
        // update.
        if (!hasRefreshed) return
        if (Utils.isEmpty(event.drafts)) {
            return
        }
        // State 1 goes to doPublishIng, states 2 and 3 update an existing card, and drafts with a
        // null or other state are ignored.
        for (draft in event.drafts) {
            if (draft.state != null && draft.state == 1) {
                doPublishIng(draft)
            } else if (draft.state != null && draft.state == 2 || draft.state != null && draft.state == 3) {
                notifyState(draft)
            }
        }
    }
}
