/*
 * Turns a community card's list of template items into typed component models, then into a column
 * of child views inside a card layout container. convertTemplateItemArrayWithSubObj decodes each
 * item's bytes into a model and stores it in a caller-supplied map under a key of list position
 * and item type, such as "2_80". assembleImgLayout later reads that same map, so decoding must run
 * first with the same card and map. On a first display the views are created and given ids derived
 * from their positions. When the container's tag shows it last held a card of the same group type,
 * those views are found by id and only refreshed, and the static vid field keeps the video id from
 * the most recently decoded video component.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.community.CommunityImgCardLayoutContainer;
import com.tencent.videolite.android.business.framework.ui.community.CommunityVideoCardLayoutContainer;
import com.tencent.videolite.android.business.framework.ui.ninegrid.NineGridView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentActionEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCircleEntranceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentEntryCircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFollowHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentPostDeletedItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentSearchTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentSimpleHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentSpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASnapshotTagListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;

import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.JceCodec;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * desc: 社区通用卡片工具类
 */

public class CommonCommunityCardUtils {
    /**
     * Video id shared by every caller of this class, written by setVideoInfoVid each time a video
     * component of type 181, 83 or 84 is decoded. After several cards are decoded it holds the id
     * from the last video seen, and it stays null until a video component with non-null stream
     * info has been decoded.
     */
    public static String vid;

    /**
     * 组装模块view
     */
    public static void assembleImgLayout(CommonCommunityCard commonCommunityCard, Map<String, Object> componentDatas, CommunityImgCardLayoutContainer layoutContainer,
            int pageId, String pageKey, int cellStyle, boolean readMore, boolean isReportExp, boolean isPlayer, String radiusMode) {
        // Without a card or a container nothing is built or refreshed, and the exposure traversal
        // at the end is skipped as well.
        if (commonCommunityCard == null || layoutContainer == null) {
            return;
        }
        // Under this key the container's tag holds the group type of the card whose views it
        // currently contains; it is written at the end of a full build below.
        Object circleTag = layoutContainer.getTag(R.id.reuse_circle_component);
        // Reuse happens only when the stored tag is a String equal to this card's group type,
        // ignoring case, so a tag "Image" with group type "IMAGE" takes the reuse path. A fresh
        // container with no tag, or a different group type, leads to a rebuild. Reuse relies on
        // cards of one group type having the same component types at the same positions, because
        // the refresh finds each view by its position-based id.
        if (circleTag instanceof String && commonCommunityCard.groupType.equalsIgnoreCase(((String) circleTag))) {
            reuseComponentView(commonCommunityCard, componentDatas, layoutContainer, pageId, pageKey, cellStyle, readMore, isReportExp, isPlayer, radiusMode);
        } else {
            // Old children are cleared first so the container holds only this card's views and
            // every position-based id appears once.
            layoutContainer.removeAllViews();
            // Builds every view from scratch and appends it to the now empty container in
            // component list order.
            addComponentView(commonCommunityCard, componentDatas, layoutContainer, pageId, pageKey, cellStyle, readMore, isReportExp, radiusMode);
            // The tag is set only after a full build, so the next card with the same group type
            // refreshes these views instead of recreating them.
            layoutContainer.setTag(R.id.reuse_circle_component, commonCommunityCard.groupType);
        }
        // 及时遍历一遍
        ReportCenter.getReportProvider().traverseExposure();
    }

    /**
     * Refreshes the views already in the container with this card's decoded models, without adding
     * or removing any. The component at index i is found by its type's base id plus i * 10000, the
     * same id addComponentView gave it, and its model is read from componentDatas under
     * "i_itemType". The container must have been built for a card with the same types at the same
     * positions; otherwise findViewById finds nothing for that slot. Item types that fall to the
     * default branch are left untouched.
     */
    public static void reuseComponentView(CommonCommunityCard commonCommunityCard, Map<String, Object> componentDatas, CommunityImgCardLayoutContainer layoutContainer,
            int pageId, String pageKey, int cellStyle, boolean readMore, boolean isReportExp,
            boolean isPlayer, String radiusMode) {
        List<TemplateItem> componentList = commonCommunityCard.componentList;
        // The index i must match the one used when decoding and building, since both the map key
        // and the view id are derived from it.
        for (int i = 0; i < componentList.size(); i++) {
            TemplateItem component = componentList.get(i);
            // The item type decides both the model class to cast to and the view class to look up;
            // a value of another class stored under the key would fail the cast.
            switch (component.itemType) {
                case 79:
                    // 头部
                    ONACommunityComponentHeaderItem headerModel = (ONACommunityComponentHeaderItem) componentDatas.get(i + "_" + component.itemType);
                    // Worked id: a header at index 0 uses the base id itself, and a header at
                    // index 2 uses base id + 20000, so two components of one type in the same card
                    // never share an id.
                    CircleHeadView circleHeadView = layoutContainer.findViewById(R.id.reuse_component_HeaderItem + i * 10000);
                    circleHeadView.setData(headerModel, commonCommunityCard.state, pageId, commonCommunityCard.postId, pageKey, commonCommunityCard, componentDatas, readMore);
                    break;
                case 81:
                    // 文本
                    ONACommunityComponentTextItem textItemModel = (ONACommunityComponentTextItem) componentDatas.get(i + "_" + component.itemType);
                    TagTextEllView tagTextEllView = layoutContainer.findViewById(R.id.reuse_component_TextItem + i * 10000);
                    tagTextEllView.setStatus(commonCommunityCard.state);
                    // Uses the same "全文" label and cellStyle as addComponentView, and sets the
                    // card state first, so a refreshed text view is configured the same way as a
                    // newly built one.
                    tagTextEllView.setTagTextAndEllText("全文", textItemModel, cellStyle);
                    break;
                case 80:
                    // 图片
                    ONACommunityComponentImageItem imgModel = (ONACommunityComponentImageItem) componentDatas.get(i + "_" + component.itemType);
                    // The grid keeps its data source as the whole card plus the image model; the
                    // container also registers it through setGifPlayView on every refresh.
                    NineGridView nineGridView = layoutContainer.findViewById(R.id.reuse_component_ImageItem + i * 10000);
                    nineGridView.setData(commonCommunityCard, imgModel);
                    //图集是gif需要设置为播放器
                    layoutContainer.setGifPlayView(nineGridView);
                    break;
                case 134:
                    ONACommunityComponentSimpleHeaderItem headerSearchModel = (ONACommunityComponentSimpleHeaderItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityCircleHeadForSearchView circleHeadForSearchView = layoutContainer.findViewById(R.id.reuse_component_SearchHeaderItem + i * 10000);
                    circleHeadForSearchView.setData(headerSearchModel, commonCommunityCard, componentDatas);
                    break;
                case 135:
                    ONACommunityComponentSearchTextItem textSearchItemModel = (ONACommunityComponentSearchTextItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityTextForSearchView communityTextForSearchView = layoutContainer.findViewById(R.id.reuse_component_SearchTextItem + i * 10000);
                    communityTextForSearchView.setData(textSearchItemModel, commonCommunityCard);
                    break;
                case 136:
                    ONACommunityComponentActionEntryItem entryItemModel = (ONACommunityComponentActionEntryItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityEntryForSearchView communityEntryForSearchView = layoutContainer.findViewById(R.id.reuse_component_SearchEntryItem + i * 10000);
                    communityEntryForSearchView.setData(entryItemModel);
                    break;
                case 170:
                    // When isPlayer is true the vote view built earlier keeps its previous data;
                    // addComponentView takes no such flag and always fills the vote view on a full
                    // build.
                    if (!isPlayer) {
                        // 投票
                        ONACommunityVoteItem voteItem = (ONACommunityVoteItem) componentDatas.get(i + "_" + component.itemType);
                        CommunityVoteView communityVoteView = layoutContainer.findViewById(R.id.reuse_component_CommunityVoteItem + i * 10000);
                        communityVoteView.setData(voteItem, cellStyle, commonCommunityCard, componentDatas, isReportExp);
                    }
                    break;
                case 82:
                    // toolbar
                    ONACommunityComponentToolbarItem toolbarModel = (ONACommunityComponentToolbarItem) componentDatas.get(i + "_" + component.itemType);
                    BottomCircleView bottomCircleView = layoutContainer.findViewById(R.id.reuse_component_ToolbarItem + i * 10000);
                    bottomCircleView.setData(toolbarModel, commonCommunityCard.postId, commonCommunityCard.state, commonCommunityCard, componentDatas);
                    break;
                case 83:
                    // Video components are refreshed only when the container is a
                    // CommunityVideoCardLayoutContainer, the type that offers setPlayView; in a
                    // plain image container these positions are skipped.
                    if (layoutContainer instanceof CommunityVideoCardLayoutContainer) {
                        CommunityVideoCardLayoutContainer container = (CommunityVideoCardLayoutContainer) layoutContainer;
                        ONACommunityComponentLiteVideoItem liteVideoItem = (ONACommunityComponentLiteVideoItem) componentDatas.get(i + "_" + component.itemType);
                        CommunityUGCVideoView communityUGCVideoView = layoutContainer.findViewById(R.id.reuse_component_LiteVideoItem + i * 10000);
                        communityUGCVideoView.setData(liteVideoItem);
                        communityUGCVideoView.setContent(commonCommunityCard);

                        // A forwarded lite video uses the card's forwardAction; a non-forwarded
                        // one, or a missing model, uses the card's own action. For example
                        // isForward true selects forwardAction, while a null model selects action.
                        Action videoAction = liteVideoItem != null && liteVideoItem.isForward ? commonCommunityCard.forwardAction : commonCommunityCard.action;
                        communityUGCVideoView.setPostId(commonCommunityCard.postId);
                        communityUGCVideoView.setAction(videoAction);

                        communityUGCVideoView.setStatus(commonCommunityCard.state);
                        // setPlayView is called for each video component in list order, so a card
                        // with several video components makes several calls on the same container.
                        container.setPlayView(communityUGCVideoView);
                    }
                    break;
                case 84:
                    if (layoutContainer instanceof CommunityVideoCardLayoutContainer) {
                        CommunityVideoCardLayoutContainer container = (CommunityVideoCardLayoutContainer) layoutContainer;
                        ONACommunityComponentFullVideoItem fullVideoItem = (ONACommunityComponentFullVideoItem) componentDatas.get(i + "_" + component.itemType);
                        CommunityPgcVideoView communityPgcVideoView = layoutContainer.findViewById(R.id.reuse_component_FullVideoItem + i * 10000);
                        communityPgcVideoView.setData(fullVideoItem);
                        // radiusMode is passed through unchanged as the view's shape type, exactly
                        // as on a full build.
                        communityPgcVideoView.setShapeType(radiusMode);
                        container.setPlayView(communityPgcVideoView);
                    }
                    break;
                case 90:
                    // 进入圈子的位置
                    ONACommunityComponentEntryCircleItem entryCircleModel = (ONACommunityComponentEntryCircleItem) componentDatas.get(i + "_" + component.itemType);
                    PostDetailCircleEntryView circleEntryView = layoutContainer.findViewById(R.id.reuse_component_EntryCircleItem + i * 10000);
                    circleEntryView.setData(entryCircleModel);
                    break;
                case 91:
                    // Header
                    ONACommunityComponentFollowHeaderItem postDetailHeaderModel = (ONACommunityComponentFollowHeaderItem) componentDatas.get(i + "_" + component.itemType);
                    PostDetailHeaderView postDetailHeaderView = layoutContainer.findViewById(R.id.reuse_component_FollowHeaderItem + i * 10000);
                    postDetailHeaderView.setData(postDetailHeaderModel, commonCommunityCard.postId);
                    break;
                case 78:
                    // 热评样式
                    ONACommunityComponentCommentItem commentItemModel = (ONACommunityComponentCommentItem) componentDatas.get(i + "_" + component.itemType);
                    CircleHotCommentView circleItemHotCommentView = layoutContainer.findViewById(R.id.reuse_component_CommentItem + i * 10000);
                    circleItemHotCommentView.setData(commentItemModel);
                    break;
                case 98:
                    // 已删除样式
                    ONACommunityComponentPostDeletedItem postDeletedModel = (ONACommunityComponentPostDeletedItem) componentDatas.get(i + "_" + component.itemType);
                    PostDeletedView postDeletedView = layoutContainer.findViewById(R.id.reuse_component_PostDeletedItem + i * 10000);
                    postDeletedView.setData(postDeletedModel);
                    break;
                case 77:
                    // 加入圈子样式
                    ONACommunityComponentCircleEntranceItem circleEntranceModel = (ONACommunityComponentCircleEntranceItem) componentDatas.get(i + "_" + component.itemType);
                    CircleJoinRootView circleJoinRootView = layoutContainer.findViewById(R.id.reuse_component_CircleEntranceItem + i * 10000);
                    circleJoinRootView.setText(commonCommunityCard, circleEntranceModel);
                    break;
                case 97:
                    // Space components keep only a background color on refresh.
                    ONACommunityComponentSpaceItem spaceItem = (ONACommunityComponentSpaceItem) componentDatas.get(i + "_" + component.itemType);
                    View spaceView = layoutContainer.findViewById(R.id.reuse_component_SpaceItem + i * 10000);
                    // Only the color is set here; the view's height remains whatever layout params
                    // it was given when addComponentView built it.
                    spaceView.setBackgroundColor(ColorUtils.parseColor(spaceItem.bgColor));
                    break;
                case 162:
                    ONASnapshotTagListItem snapshotTagListItem = (ONASnapshotTagListItem) componentDatas.get(i + "_" + component.itemType);
                    CommunitySnapshotTagListView snapshotTagListView = layoutContainer.findViewById(R.id.reuse_component_SnapshotTagListItem + i * 10000);
                    // The snapshot tag view gets the card's posterActionUrl together with the
                    // model's tag list, and the model's field is read directly, so the model must
                    // be present under its key.
                    snapshotTagListView.setData(commonCommunityCard.posterActionUrl, snapshotTagListItem.snapshotTagItemList);
                    break;
                case 3:
                    ONASpaceItem spaceItemEntity = (ONASpaceItem) componentDatas.get(i + "_" + component.itemType);
                    // Type 3 spacers use their own id base, separate from type 97, so both kinds
                    // can sit in one card without colliding.
                    View spaceViewEntity = layoutContainer.findViewById(R.id.reuse_EnumONASpaceItem + i * 10000);
                    spaceViewEntity.setBackgroundColor(ColorUtils.parseColor(spaceItemEntity.bgColor));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates a view for each supported component in list order and appends it, so the vertical
     * order on screen follows componentList. Each view gets id = type base id + index * 10000 so
     * reuseComponentView can find it later, and each model comes from componentDatas under
     * "i_itemType". Types that reach the default branch add no view, yet later items still use
     * their own list index for both ids and keys. The caller clears the container first, as
     * assembleImgLayout does.
     */
    public static void addComponentView(CommonCommunityCard commonCommunityCard, Map<String, Object> componentDatas, CommunityImgCardLayoutContainer layoutContainer,
            int pageId, String pageKey, int cellStyle, boolean readMore, boolean isReportExp, String radiusMode) {
        // Every component view is created with the container's own context.
        Context context = layoutContainer.getContext();
        List<TemplateItem> componentList = commonCommunityCard.componentList;
        for (int i = 0; i < componentList.size(); i++) {
            TemplateItem component = componentList.get(i);
            switch (component.itemType) {
                case 79:
                    // 头部
                    ONACommunityComponentHeaderItem headerModel = (ONACommunityComponentHeaderItem) componentDatas.get(i + "_" + component.itemType);
                    CircleHeadView circleHeadView = new CircleHeadView(context);
                    // The id is set at creation so a later refresh for a card with the same group
                    // type can find this header by its position.
                    circleHeadView.setId(R.id.reuse_component_HeaderItem + i * 10000);
                    circleHeadView.setData(headerModel, commonCommunityCard.state, pageId, commonCommunityCard.postId, pageKey, commonCommunityCard, componentDatas, readMore);
                    layoutContainer.addView(circleHeadView);
                    break;
                case 81:
                    // 文本
                    ONACommunityComponentTextItem textItemModel = (ONACommunityComponentTextItem) componentDatas.get(i + "_" + component.itemType);
                    TagTextEllView tagTextEllView = new TagTextEllView(context);
                    tagTextEllView.setId(R.id.reuse_component_TextItem + i * 10000);
                    tagTextEllView.setStatus(commonCommunityCard.state);
                    tagTextEllView.setTagTextAndEllText("全文", textItemModel, cellStyle);
                    // Gives the text view horizontal padding of d16 on both sides and none
                    // vertically; because reuse never recreates the view, this padding carries
                    // over to later refreshes.
                    tagTextEllView.setPadding(UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                    layoutContainer.addView(tagTextEllView);
                    break;
                case 80:
                    // 图片
                    ONACommunityComponentImageItem imgModel = (ONACommunityComponentImageItem) componentDatas.get(i + "_" + component.itemType);
                    NineGridView nineGridView = new NineGridView(context);
                    nineGridView.setId(R.id.reuse_component_ImageItem + i * 10000);
                    // The grid is added with full width and wrapped height before setData is
                    // called, so it already has its parent and layout params when it receives the
                    // data.
                    layoutContainer.addView(nineGridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    nineGridView.setData(commonCommunityCard, imgModel);
                    //图集是gif需要设置为播放器
                    layoutContainer.setGifPlayView(nineGridView);
                    break;
                // The feed video component is built only inside a video card container, where it
                // also becomes the play view. Its id uses the lite video base id, the same base
                // that type 83 uses.
                case 181:
                    if (layoutContainer instanceof CommunityVideoCardLayoutContainer) {
                        CommunityVideoCardLayoutContainer container = (CommunityVideoCardLayoutContainer) layoutContainer;
                        ONACommunityComponentFeedLiteVideoItem videoItem = (ONACommunityComponentFeedLiteVideoItem) componentDatas.get(i + "_" + component.itemType);
                        CommunityFeedVideoView feedVideoView = new CommunityFeedVideoView(context);
                        feedVideoView.setData(videoItem);
                        feedVideoView.setId(R.id.reuse_component_LiteVideoItem + i * 10000);
                        container.addView(feedVideoView);
                        container.setPlayView(feedVideoView);
                    }
                    break;
                case 134:
                    ONACommunityComponentSimpleHeaderItem headerSearchModel = (ONACommunityComponentSimpleHeaderItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityCircleHeadForSearchView communityCircleHeadForSearchView = new CommunityCircleHeadForSearchView(context);
                    communityCircleHeadForSearchView.setId(R.id.reuse_component_SearchHeaderItem + i * 10000);
                    communityCircleHeadForSearchView.setData(headerSearchModel, commonCommunityCard, componentDatas);
                    layoutContainer.addView(communityCircleHeadForSearchView);
                    break;
                case 135:
                    ONACommunityComponentSearchTextItem textSearchItemModel = (ONACommunityComponentSearchTextItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityTextForSearchView communityTextForSearchView = new CommunityTextForSearchView(context);
                    communityTextForSearchView.setId(R.id.reuse_component_SearchTextItem + i * 10000);
                    communityTextForSearchView.setData(textSearchItemModel, commonCommunityCard);
                    layoutContainer.addView(communityTextForSearchView);
                    break;
                case 136:
                    ONACommunityComponentActionEntryItem entryItemModel = (ONACommunityComponentActionEntryItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityEntryForSearchView communityEntryForSearchView = new CommunityEntryForSearchView(context);
                    communityEntryForSearchView.setId(R.id.reuse_component_SearchEntryItem + i * 10000);
                    communityEntryForSearchView.setData(entryItemModel);
                    layoutContainer.addView(communityEntryForSearchView);
                    break;
                // On a full build the vote view is always created and filled, since this method
                // has no isPlayer parameter.
                case 170:
                    // 投票
                    ONACommunityVoteItem voteItem = (ONACommunityVoteItem) componentDatas.get(i + "_" + component.itemType);
                    CommunityVoteView communityVoteView = new CommunityVoteView(context);
                    communityVoteView.setId(R.id.reuse_component_CommunityVoteItem + i * 10000);
                    communityVoteView.setData(voteItem, cellStyle, commonCommunityCard, componentDatas, isReportExp);
                    layoutContainer.addView(communityVoteView);
                    break;
                case 82:
                    // toolbar
                    ONACommunityComponentToolbarItem toolbarModel = (ONACommunityComponentToolbarItem) componentDatas.get(i + "_" + component.itemType);
                    BottomCircleView bottomCircleView = new BottomCircleView(context);
                    bottomCircleView.setId(R.id.reuse_component_ToolbarItem + i * 10000);
                    bottomCircleView.setData(toolbarModel, commonCommunityCard.postId, commonCommunityCard.state, commonCommunityCard, componentDatas);
                    layoutContainer.addView(bottomCircleView);
                    break;
                case 83:
                    if (layoutContainer instanceof CommunityVideoCardLayoutContainer) {
                        CommunityVideoCardLayoutContainer container = (CommunityVideoCardLayoutContainer) layoutContainer;
                        ONACommunityComponentLiteVideoItem liteVideoItem = (ONACommunityComponentLiteVideoItem) componentDatas.get(i + "_" + component.itemType);
                        CommunityUGCVideoView communityUGCVideoView = new CommunityUGCVideoView(context);
                        communityUGCVideoView.setData(liteVideoItem);
                        communityUGCVideoView.setContent(commonCommunityCard);
                        communityUGCVideoView.setId(R.id.reuse_component_LiteVideoItem + i * 10000);
                        container.addView(communityUGCVideoView);

                        // Same action choice as on refresh: forwardAction for a forwarded item,
                        // and action otherwise or when the model is null.
                        Action videoAction = liteVideoItem != null && liteVideoItem.isForward ? commonCommunityCard.forwardAction : commonCommunityCard.action;
                        communityUGCVideoView.setPostId(commonCommunityCard.postId);
                        communityUGCVideoView.setAction(videoAction);

                        communityUGCVideoView.setStatus(commonCommunityCard.state);
                        container.setPlayView(communityUGCVideoView);
                    }
                    break;
                case 84:
                    if (layoutContainer instanceof CommunityVideoCardLayoutContainer) {
                        CommunityVideoCardLayoutContainer container = (CommunityVideoCardLayoutContainer) layoutContainer;
                        ONACommunityComponentFullVideoItem fullVideoItem = (ONACommunityComponentFullVideoItem) componentDatas.get(i + "_" + component.itemType);
                        CommunityPgcVideoView communityPgcVideoView = new CommunityPgcVideoView(context);
                        communityPgcVideoView.setId(R.id.reuse_component_FullVideoItem + i * 10000);
                        communityPgcVideoView.setData(fullVideoItem);
                        communityPgcVideoView.setShapeType(radiusMode);
                        container.addView(communityPgcVideoView);
                        container.setPlayView(communityPgcVideoView);
                    }
                    break;
                case 90:
                    // 进入圈子的位置
                    ONACommunityComponentEntryCircleItem entryCircleModel = (ONACommunityComponentEntryCircleItem) componentDatas.get(i + "_" + component.itemType);
                    PostDetailCircleEntryView circleEntryView = new PostDetailCircleEntryView(context);
                    circleEntryView.setId(R.id.reuse_component_EntryCircleItem + i * 10000);
                    circleEntryView.setData(entryCircleModel);
                    // The circle entry and post-detail header views are added with explicit
                    // full-width, wrap-height params; views added without params get whatever
                    // default params the container supplies.
                    layoutContainer.addView(circleEntryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                case 91:
                    ONACommunityComponentFollowHeaderItem postDetailHeaderModel = (ONACommunityComponentFollowHeaderItem) componentDatas.get(i + "_" + component.itemType);
                    PostDetailHeaderView postDetailHeaderView = new PostDetailHeaderView(context);
                    postDetailHeaderView.setId(R.id.reuse_component_FollowHeaderItem + i * 10000);
                    postDetailHeaderView.setData(postDetailHeaderModel, commonCommunityCard.postId);
                    layoutContainer.addView(postDetailHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                case 78:
                    // 热评样式
                    ONACommunityComponentCommentItem commentItemModel = (ONACommunityComponentCommentItem) componentDatas.get(i + "_" + component.itemType);
                    CircleHotCommentView circleItemHotCommentView = new CircleHotCommentView(context);
                    circleItemHotCommentView.setId(R.id.reuse_component_CommentItem + i * 10000);
                    circleItemHotCommentView.setData(commentItemModel);
                    layoutContainer.addView(circleItemHotCommentView);
                    break;
                case 98:
                    // 已删除样式
                    ONACommunityComponentPostDeletedItem postDeletedModel = (ONACommunityComponentPostDeletedItem) componentDatas.get(i + "_" + component.itemType);
                    PostDeletedView postDeletedView = new PostDeletedView(context);
                    postDeletedView.setId(R.id.reuse_component_PostDeletedItem + i * 10000);
                    postDeletedView.setData(postDeletedModel);
                    layoutContainer.addView(postDeletedView);
                    break;
                case 77:
                    // 加入圈子样式
                    ONACommunityComponentCircleEntranceItem circleEntranceModel = (ONACommunityComponentCircleEntranceItem) componentDatas.get(i + "_" + component.itemType);
                    CircleJoinRootView circleJoinRootView = new CircleJoinRootView(context);
                    circleJoinRootView.setId(R.id.reuse_component_CircleEntranceItem + i * 10000);
                    circleJoinRootView.setText(commonCommunityCard, circleEntranceModel);
                    layoutContainer.addView(circleJoinRootView);
                    break;
                case 97:
                    ONACommunityComponentSpaceItem spaceItem = (ONACommunityComponentSpaceItem) componentDatas.get(i + "_" + component.itemType);
                    // The spacer fills the container's width, and its height is the model's height
                    // passed through UIHelper.dpToPx with this context; the color is set
                    // separately from the model's bgColor string.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dpToPx(context, spaceItem.height));
                    View spaceView = new View(context);
                    spaceView.setId(R.id.reuse_component_SpaceItem + i * 10000);
                    // ColorUtils.parseColor turns the model's bgColor string into the color
                    // applied to the spacer's background.
                    spaceView.setBackgroundColor(ColorUtils.parseColor(spaceItem.bgColor));
                    layoutContainer.addView(spaceView, layoutParams);
                    break;
                case 162:
                    ONASnapshotTagListItem snapshotTagListItem = (ONASnapshotTagListItem) componentDatas.get(i + "_" + component.itemType);
                    CommunitySnapshotTagListView communitySnapshotTagListView = new CommunitySnapshotTagListView(context);
                    communitySnapshotTagListView.setId(R.id.reuse_component_SnapshotTagListItem + i * 10000);
                    communitySnapshotTagListView.setData(commonCommunityCard.posterActionUrl, snapshotTagListItem.snapshotTagItemList);
                    layoutContainer.addView(communitySnapshotTagListView);
                    break;
                case 3:
                    ONASpaceItem spaceItemEntity = (ONASpaceItem) componentDatas.get(i + "_" + component.itemType);
                    // Builds the same kind of spacer as type 97, but from an ONASpaceItem model
                    // and under its own id base.
                    LinearLayout.LayoutParams layoutParamsEntity = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dpToPx(context, spaceItemEntity.height));
                    View spaceViewEntity = new View(context);
                    spaceViewEntity.setId(R.id.reuse_EnumONASpaceItem + i * 10000);
                    spaceViewEntity.setBackgroundColor(ColorUtils.parseColor(spaceItemEntity.bgColor));
                    layoutContainer.addView(spaceViewEntity, layoutParamsEntity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes each supported TemplateItem's itemInfo into a new model of the class chosen by
     * itemType, then puts it into componentData under "index_itemType"; for example a toolbar (82)
     * at index 3 is stored as "3_82". Twelve of the nineteen handled types also merge the card's
     * impression into the model's own impression. Search (134–136), deleted, space and snapshot
     * tag models are stored without that merge. Video types also update the shared vid. This must
     * run before assembleImgLayout with the same card and map, and an existing entry for the same
     * position and type is overwritten.
     */
    public static void convertTemplateItemArrayWithSubObj(CommonCommunityCard commonCommunityCard, Map<String, Object> componentData) {
        // With no card or no target map nothing is decoded and the map is left as it was.
        if (commonCommunityCard == null || componentData == null) {
            return;
        }
        List<TemplateItem> componentList = commonCommunityCard.componentList;
        // Keys are built from the list index, so two components of the same type at different
        // positions get separate entries. An unsupported type leaves a missing key at its own
        // index but does not shift the indexes of later items.
        for (int i = 0; i < componentList.size(); i++) {
            TemplateItem component = componentList.get(i);
            switch (component.itemType) {
                case 79:
                    // 头部
                    ONACommunityComponentHeaderItem headerModel = new ONACommunityComponentHeaderItem();
                    // The empty model is filled by JceCodec.decode from the component's itemInfo
                    // before any of its fields are read.
                    JceCodec.decode(headerModel, component.itemInfo);
                    // The card-level impression is merged into the header model's impression so
                    // both sets of report params travel with this component.
                    ImpressionHelper.mergeReportParams(headerModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, headerModel);
                    break;
                case 81:
                    // 文本
                    ONACommunityComponentTextItem textItemModel = new ONACommunityComponentTextItem();
                    JceCodec.decode(textItemModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(textItemModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, textItemModel);
                    break;
                case 80:
                    // 图片
                    ONACommunityComponentImageItem imgModel = new ONACommunityComponentImageItem();
                    JceCodec.decode(imgModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(imgModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, imgModel);
                    break;
                case 181:
                    ONACommunityComponentFeedLiteVideoItem feedLiteVideoItem = new ONACommunityComponentFeedLiteVideoItem();
                    JceCodec.decode(feedLiteVideoItem, component.itemInfo);
                    // For the feed video, the card impression is merged into the nested
                    // bigVideoItem's impression. The vid comes from the doubly nested
                    // bigVideoItem.bigVideoItem.info, so both nested objects must be present after
                    // decoding.
                    ImpressionHelper.mergeReportParams(feedLiteVideoItem.bigVideoItem.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, feedLiteVideoItem);
                    // The vid is recorded after the model is stored. When several video components
                    // are decoded, across this card or others, only the vid from the last one
                    // remains.
                    setVideoInfoVid(feedLiteVideoItem.bigVideoItem.bigVideoItem.info);
                    break;
                case 134:
                    ONACommunityComponentSimpleHeaderItem headerSearchModel = new ONACommunityComponentSimpleHeaderItem();
                    JceCodec.decode(headerSearchModel, component.itemInfo);
                    // The search header, search text and action entry models (134, 135, 136) are
                    // stored as decoded, with no card impression merged in.
                    componentData.put(i + "_" + component.itemType, headerSearchModel);
                    break;
                case 135:
                    ONACommunityComponentSearchTextItem textSearchItemModel = new ONACommunityComponentSearchTextItem();
                    JceCodec.decode(textSearchItemModel, component.itemInfo);
                    componentData.put(i + "_" + component.itemType, textSearchItemModel);
                    break;
                case 136:

                    ONACommunityComponentActionEntryItem entryItemModel = new ONACommunityComponentActionEntryItem();
                    JceCodec.decode(entryItemModel, component.itemInfo);
                    componentData.put(i + "_" + component.itemType, entryItemModel);
                    break;
                case 170:

                    ONACommunityVoteItem voteItem = new ONACommunityVoteItem();
                    JceCodec.decode(voteItem, component.itemInfo);
                    ImpressionHelper.mergeReportParams(voteItem.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, voteItem);
                    break;
                case 82:
                    // toolbar
                    ONACommunityComponentToolbarItem toolbarModel = new ONACommunityComponentToolbarItem();
                    JceCodec.decode(toolbarModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(toolbarModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, toolbarModel);
                    break;
                case 83:
                    ONACommunityComponentLiteVideoItem liteVideoItem = new ONACommunityComponentLiteVideoItem();
                    JceCodec.decode(liteVideoItem, component.itemInfo);
                    ImpressionHelper.mergeReportParams(liteVideoItem.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, liteVideoItem);
                    // setVideoInfoVid ignores a null videoInfo, in which case the vid from an
                    // earlier video component is kept.
                    setVideoInfoVid(liteVideoItem.videoInfo);
                    break;
                case 84:
                    ONACommunityComponentFullVideoItem fullVideoItem = new ONACommunityComponentFullVideoItem();
                    JceCodec.decode(fullVideoItem, component.itemInfo);
                    ImpressionHelper.mergeReportParams(fullVideoItem.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, fullVideoItem);
                    setVideoInfoVid(fullVideoItem.videoInfo);
                    break;
                case 90:
                    // 进入圈子的位置
                    ONACommunityComponentEntryCircleItem entryCircleModel = new ONACommunityComponentEntryCircleItem();
                    JceCodec.decode(entryCircleModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(entryCircleModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, entryCircleModel);
                    break;
                case 91:
                    ONACommunityComponentFollowHeaderItem postDetailHeaderModel = new ONACommunityComponentFollowHeaderItem();
                    JceCodec.decode(postDetailHeaderModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(postDetailHeaderModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, postDetailHeaderModel);
                    break;
                case 78:
                    ONACommunityComponentCommentItem commentItemModel = new ONACommunityComponentCommentItem();
                    JceCodec.decode(commentItemModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(commentItemModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, commentItemModel);
                    break;
                case 98:
                    // 已删除样式
                    ONACommunityComponentPostDeletedItem postDeletedModel = new ONACommunityComponentPostDeletedItem();
                    JceCodec.decode(postDeletedModel, component.itemInfo);
                    // The deleted-post model is stored without merging the card impression.
                    componentData.put(i + "_" + component.itemType, postDeletedModel);
                    break;
                case 77:
                    // 加入圈子样式
                    ONACommunityComponentCircleEntranceItem circleEntranceModel = new ONACommunityComponentCircleEntranceItem();
                    JceCodec.decode(circleEntranceModel, component.itemInfo);
                    ImpressionHelper.mergeReportParams(circleEntranceModel.impression, commonCommunityCard.impression);
                    componentData.put(i + "_" + component.itemType, circleEntranceModel);
                    break;
                case 97:
                    ONACommunityComponentSpaceItem spaceItem = new ONACommunityComponentSpaceItem();
                    JceCodec.decode(spaceItem, component.itemInfo);
                    // Space, snapshot tag and ONASpaceItem models (97, 162, 3) are likewise stored
                    // exactly as decoded.
                    componentData.put(i + "_" + component.itemType, spaceItem);
                    break;
                case 162:
                    ONASnapshotTagListItem snapshotTagListItem = new ONASnapshotTagListItem();
                    JceCodec.decode(snapshotTagListItem, component.itemInfo);
                    componentData.put(i + "_" + component.itemType, snapshotTagListItem);
                    break;
                case 3:
                    ONASpaceItem spaceItemEntity = new ONASpaceItem();
                    JceCodec.decode(spaceItemEntity, component.itemInfo);
                    componentData.put(i + "_" + component.itemType, spaceItemEntity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the stream's vid into the shared static field. A null stream leaves the previous
     * value in place, while a non-null stream whose vid is null sets the field to null.
     */
    public static void setVideoInfoVid(VideoStreamInfo videoStreamInfo) {
        if (videoStreamInfo != null) {
            vid = videoStreamInfo.vid;
        }
    }

    /**
     * Returns the vid from the last video component decoded by any call to
     * convertTemplateItemArrayWithSubObj, or null if no decoded video has set it yet.
     */
    public static String getVid() {
        return vid;
    }
}
