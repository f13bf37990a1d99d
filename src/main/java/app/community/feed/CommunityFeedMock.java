/*
 * Builds a fake community feed response and stores it in a ResponseData, but only when
 * AppContextHolder reports a debug build. loadMockFeed creates a CommunityFeedListResponse with an
 * empty Paging and fills its list from three private builders. Each builder returns one
 * TemplateItem whose itemInfo holds serialized bytes: an image card, a video card and a loop-board
 * item. The two card builders encode each component with JceBodyEncoder first and encode the
 * enclosing card last, so the component bytes end up nested inside the card bytes. Nothing is kept
 * between calls, and each call builds fresh objects.
 */
package app.community.feed;

import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityToolBarLikeUsersItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCircleEntranceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityLoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;

import java.util.ArrayList;

import app.http.task.ResponseData;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;

public class CommunityFeedMock {

    /**
     * Shared icon URL, used for the header icon and for the liked-user avatars in both card
     * builders.
     */
    private static final String MOCK_IMAGE_URL = "https://static.example/assets/v10/images/www/icon_feature_live.png";

    /**
     * Fills responseData only when AppContextHolder.isDebug() is true. Otherwise the method returns
     * without touching it, so whatever result the caller already set stays in place.
     */
    public static void loadMockFeed(ResponseData responseData) {
        if (AppContextHolder.isDebug()) {
            // paging and data are set before any item is added, because the builders' results are
            // added straight to data.
            CommunityFeedListResponse listResponse = new CommunityFeedListResponse();
            listResponse.paging = new Paging();
            listResponse.data = new ArrayList<>();
            // 第一帖 模拟多层图文 实现的社群feed流
            LayerImageTextModel imageTextModel = new LayerImageTextModel();
            listResponse.data.add(imageTextModel.generateModel());

            ActivityFeedModel activity = new ActivityFeedModel();
            listResponse.data.add(activity.generateModel());

            LoopBoardFeedModel loopBoardModel = new LoopBoardFeedModel();
            // Inserting at index 0 after the two appends gives the final order: loop board, image
            // card, video card. Appending here instead would put the loop board last.
            listResponse.data.add(0, loopBoardModel.generateModel());

            // The result is set only after all three items are built, so if a builder throws,
            // responseData keeps whatever result it held before.
            responseData.setResult(listResponse);
        }
    }

    /**
     * Builds the image-style card from four components, appended in this order: header, circle
     * entrance, spacer and toolbar.
     */
    private static class LayerImageTextModel {

        public TemplateItem generateModel() {
            ONACommunityCircleImageCardItem item = new ONACommunityCircleImageCardItem();

            CommonCommunityCard card = new CommonCommunityCard();
            card.componentList = new ArrayList<>();
            item.content = card;
            // contentItem is created early, but its itemInfo is filled only at the end, once the
            // card holds every component.
            TemplateItem contentItem = new TemplateItem();
            contentItem.itemType = 75;

            TemplateItem headerItem = new TemplateItem();
            // ActivityFeedModel pairs the same component type numbers with the same data classes,
            // so changing one pairing here means changing it there too.
            headerItem.itemType = 79;
            ONACommunityComponentHeaderItem onaHeader = new ONACommunityComponentHeaderItem();
            onaHeader.type = 0;
            onaHeader.circleId = "circleId";
            onaHeader.personId = "personId";
            onaHeader.iconUrl = MOCK_IMAGE_URL;
            onaHeader.iconAction = new Action();
            onaHeader.iconAction.url = "zalnetia://pelvania.com/CircleActivity";
            onaHeader.name = "中国军事";
            onaHeader.subtitle = "icon是央视频网站扒的";
            onaHeader.subtitleAction = new Action();
            onaHeader.subtitleAction.url = "zalnetia://pelvania.com/CircleActivity";
            // A fixed timestamp and fixed flags make the mock header encode to the same bytes on
            // every call.
            onaHeader.publishTimestamp = 1123333333L;
            onaHeader.circleState = 1;
            onaHeader.level = 1;
            onaHeader.identity = 0;
            onaHeader.showMore = 0;
            // shareItem and impression are set to null, so the header is encoded without share or
            // impression objects.
            onaHeader.shareItem = null;
            onaHeader.isLiving = 0;
            onaHeader.impression = null;
            // itemInfo holds the bytes produced at this moment, so any later change to onaHeader
            // would not reach headerItem.
            headerItem.itemInfo = JceBodyEncoder.encode(
                    onaHeader
            );
            TemplateItem circleEntryItem = new TemplateItem();
            circleEntryItem.itemType = 77;

            ONACommunityComponentCircleEntranceItem entranceItem = new ONACommunityComponentCircleEntranceItem();
            entranceItem.circleName = "中国军事";
            entranceItem.action = new Action();
            entranceItem.action.url = "zalnetia://pelvania.com/CircleActivity";

            circleEntryItem.itemInfo = JceBodyEncoder.encode(entranceItem);


            TemplateItem spaceItem = new TemplateItem();
            spaceItem.itemType = 3;

            ONASpaceItem space = new ONASpaceItem();
            // A loud color and a height of 100 make the spacer easy to spot. Only this card has
            // one, since ActivityFeedModel adds no spacer.
            space.bgColor = "#ff00ff";
            space.height = 100;
            spaceItem.itemInfo = JceBodyEncoder.encode(
                    space
            );

            TemplateItem sdItem1 = new TemplateItem();
            sdItem1.itemType = 82;

            // The toolbar gathers four parts built below: the like-users row, the comment icon,
            // the like item and the share icon.
            ONACommunityComponentToolbarItem toolbarItem = new ONACommunityComponentToolbarItem();
            toolbarItem.type = 0;
            CommunityToolBarLikeUsersItem likeUsersItem = new CommunityToolBarLikeUsersItem();
            CommunityUserInfoItem userInfoItem = new CommunityUserInfoItem();
            userInfoItem.headUrl = MOCK_IMAGE_URL;
            userInfoItem.action = new Action();
            userInfoItem.action.url = "zalnetia://pelvania.com/CircleActivity";

            likeUsersItem.likeUsers = new ArrayList<>();
            // The same CommunityUserInfoItem instance is added three times, giving three identical
            // entries in the like-users row.
            likeUsersItem.likeUsers.add(userInfoItem);
            likeUsersItem.likeUsers.add(userInfoItem);
            likeUsersItem.likeUsers.add(userInfoItem);
            likeUsersItem.showState = 1;
            TextInfo description = new TextInfo();
            description.text = "等人赞过";
            likeUsersItem.description = description;
            likeUsersItem.showState = 1;
            toolbarItem.likeUserItem = likeUsersItem;

            CommentIconInfo commentIconInfo = new CommentIconInfo();
            commentIconInfo.isShow = true;
            // Fixed sample counts: 123445 comments, 123 likes and 78 shares. ActivityFeedModel
            // repeats the same values.
            commentIconInfo.count = 123445;
            commentIconInfo.action = new Action();
            commentIconInfo.action.url = "zalnetia://pelvania.com/CircleActivity";
            toolbarItem.commentIconInfo = commentIconInfo;

            LikeItem likeItem = new LikeItem();
            likeItem.id = "123";
            likeItem.isShow = true;
            likeItem.likeNum = 123;
            likeItem.state = 2;
            toolbarItem.likeItem = likeItem;
            ShareIconInfo shareIconInfo = new ShareIconInfo();
            shareIconInfo.isShow = true;
            shareIconInfo.count = 78;
            toolbarItem.shareIconInfo = shareIconInfo;

            toolbarItem.shareItem = null;

            sdItem1.itemInfo = JceBodyEncoder.encode(
                    toolbarItem
            );
            // 添加item
            card.componentList.add(headerItem);
            card.componentList.add(circleEntryItem);
            card.componentList.add(spaceItem);
            card.componentList.add(sdItem1);
            // serialized only after the card holds all components
            contentItem.itemInfo = JceBodyEncoder.encode(item);
            // The caller receives only contentItem. item and card survive only as the encoded
            // bytes in its itemInfo.
            return contentItem;
        }

    }

    /**
     * Builds the video-style card. It repeats LayerImageTextModel's header, entrance and toolbar
     * setup, but uses a different outer type number and has no spacer, so its card holds three
     * components: header, entrance and toolbar.
     */
    private static class ActivityFeedModel {

        public TemplateItem generateModel() {
            ONACommunityCircleVideoCardItem item = new ONACommunityCircleVideoCardItem();

            CommonCommunityCard card = new CommonCommunityCard();
            card.componentList = new ArrayList<>();
            item.content = card;
            TemplateItem contentItem = new TemplateItem();
            contentItem.itemType = 76;
            TemplateItem headerItem = new TemplateItem();
            headerItem.itemType = 79;
            ONACommunityComponentHeaderItem onaHeader = new ONACommunityComponentHeaderItem();
            onaHeader.type = 0;
            onaHeader.circleId = "circleId";
            onaHeader.personId = "personId";
            onaHeader.iconUrl = MOCK_IMAGE_URL;
            onaHeader.iconAction = new Action();
            onaHeader.iconAction.url = "zalnetia://pelvania.com/CircleActivity";
            onaHeader.name = "中国军事";
            onaHeader.subtitle = "icon是央视频网站扒的";
            onaHeader.subtitleAction = new Action();
            onaHeader.subtitleAction.url = "zalnetia://pelvania.com/CircleActivity";
            onaHeader.publishTimestamp = 1123333333L;
            onaHeader.circleState = 1;
            onaHeader.level = 1;
            onaHeader.identity = 0;
            onaHeader.showMore = 0;
            onaHeader.shareItem = null;
            onaHeader.isLiving = 0;
            onaHeader.impression = null;
            headerItem.itemInfo = JceBodyEncoder.encode(
                    onaHeader
            );
            TemplateItem circleEntryItem = new TemplateItem();
            circleEntryItem.itemType = 77;

            ONACommunityComponentCircleEntranceItem entranceItem = new ONACommunityComponentCircleEntranceItem();
            entranceItem.circleName = "中国军事";
            entranceItem.action = new Action();
            entranceItem.action.url = "zalnetia://pelvania.com/CircleActivity";

            circleEntryItem.itemInfo = JceBodyEncoder.encode(entranceItem);

            TemplateItem sdItem1 = new TemplateItem();
            sdItem1.itemType = 82;

            ONACommunityComponentToolbarItem toolbarItem = new ONACommunityComponentToolbarItem();
            toolbarItem.type = 0;
            CommunityToolBarLikeUsersItem likeUsersItem = new CommunityToolBarLikeUsersItem();
            CommunityUserInfoItem userInfoItem = new CommunityUserInfoItem();
            userInfoItem.headUrl = MOCK_IMAGE_URL;
            userInfoItem.action = new Action();
            userInfoItem.action.url = "zalnetia://pelvania.com/CircleActivity";

            likeUsersItem.likeUsers = new ArrayList<>();
            likeUsersItem.likeUsers.add(userInfoItem);
            likeUsersItem.likeUsers.add(userInfoItem);
            likeUsersItem.likeUsers.add(userInfoItem);
            likeUsersItem.showState = 1;
            TextInfo description = new TextInfo();
            description.text = "等人赞过";
            likeUsersItem.description = description;
            likeUsersItem.showState = 1;
            toolbarItem.likeUserItem = likeUsersItem;

            CommentIconInfo commentIconInfo = new CommentIconInfo();
            commentIconInfo.isShow = true;
            commentIconInfo.count = 123445;
            commentIconInfo.action = new Action();
            commentIconInfo.action.url = "zalnetia://pelvania.com/CircleActivity";
            toolbarItem.commentIconInfo = commentIconInfo;

            LikeItem likeItem = new LikeItem();
            likeItem.id = "123";
            likeItem.isShow = true;
            likeItem.likeNum = 123;
            likeItem.state = 2;
            toolbarItem.likeItem = likeItem;
            ShareIconInfo shareIconInfo = new ShareIconInfo();
            shareIconInfo.isShow = true;
            shareIconInfo.count = 78;
            toolbarItem.shareIconInfo = shareIconInfo;

            toolbarItem.shareItem = null;

            // The toolbar values match the image card's, so both mock cards show the same like,
            // comment and share counts.
            sdItem1.itemInfo = JceBodyEncoder.encode(
                    toolbarItem
            );

            // 添加item
            card.componentList.add(headerItem);
            card.componentList.add(circleEntryItem);
            card.componentList.add(sdItem1);
            // serialized only after the card holds all components
            contentItem.itemInfo = JceBodyEncoder.encode(item);
            return contentItem;
        }

    }

    /**
     * Builds a loop-board item holding five boards with equal values. Unlike the card builders, it
     * serializes with the item's own toByteArray using the UTF-8 charset rather than with
     * JceBodyEncoder.
     */
    private static class LoopBoardFeedModel {

        public TemplateItem generateModel() {
            ONACommunityLoopBoardItem item = new ONACommunityLoopBoardItem();
            item.boardList = new ArrayList<>();
            // Each pass creates new LoopBoard, VideoStreamInfo, PosterInfo and TextInfo objects,
            // so the five boards share no objects even though their values are equal.
            for (int i = 0; i < 5; i++) {
                LoopBoard loopBoard = new LoopBoard();
                // decorList is set to an empty list rather than left unset.
                loopBoard.decorList = new ArrayList<>();
                loopBoard.info = new VideoStreamInfo();
                loopBoard.isGradient = true;
                loopBoard.topRectBgColor = "#b4908f";
                loopBoard.poster = new PosterInfo();
                loopBoard.poster.imageUrl = "https://images.example/20201220/1906025524860/9d55bddded08fc18f80537c943e4abf2.webp";
                loopBoard.poster.firstLine = new TextInfo();
                loopBoard.poster.firstLine.text = "《国家宝藏》杨紫化身“文成公主”'}";

                item.boardList.add(loopBoard);
            }

            TemplateItem templateItem = new TemplateItem();
            templateItem.itemType = 85;
            // Serialization runs after the loop has finished, so all five boards are included in
            // the bytes.
            templateItem.itemInfo = item.toByteArray("UTF-8");

            return templateItem;
        }

    }

}
