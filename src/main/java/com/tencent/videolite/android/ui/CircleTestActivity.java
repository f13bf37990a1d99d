/*
 * Builds fixed sample data by hand for three circle views, a bottom like, comment and share
 * toolbar, a header and a join entrance, and pushes it into them once in onCreate. No data is
 * loaded: every field is a literal set in setData, and each view receives its model and a null
 * listener right after that model is built. findView must run before setData, since setData writes
 * into the views it finds.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.model.view.BottomCircleView;
import com.tencent.videolite.android.business.framework.model.view.CircleHeadView;
import com.tencent.videolite.android.business.framework.model.view.CircleJoinRootView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityToolBarLikeUsersItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCircleEntranceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;

public class CircleTestActivity extends CommonActivity {

    private BottomCircleView bottomCircleView;
    private CircleHeadView circleHeadView;
    private CircleJoinRootView circleJoinRootView;


    public CircleTestActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_test);

        findView();
        setData();
    }

    private void findView() {
        bottomCircleView = (BottomCircleView) findViewById(R.id.circleBottomView_test);
        circleHeadView = (CircleHeadView) findViewById(R.id.circleHeadView_test);
        circleJoinRootView = (CircleJoinRootView) findViewById(R.id.circleJoinRootView_test);
    }

    private void setData() {
        TemplateItem templateItem = new TemplateItem();

        // 圈子底部点赞评论模块
        templateItem.itemType = 82;
        ONACommunityComponentToolbarItem communityComponentToolbarItem = new ONACommunityComponentToolbarItem();
        communityComponentToolbarItem.type = 0;

        // A single user item, whose action holds the same in-app URL as every other action here,
        // is added three times below, so the like row receives three identical users.
        CommunityUserInfoItem communityUserInfoItem = new CommunityUserInfoItem();
        communityUserInfoItem.headUrl = "https://static.videoapp.example/VideoApp/VideoAppAssets/v10/images/www/icon_feature_live.png";
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/CircleActivity";
        communityUserInfoItem.action = action;

        CommunityToolBarLikeUsersItem communityToolBarLikeUsersItem = new CommunityToolBarLikeUsersItem();
        communityToolBarLikeUsersItem.likeUsers = new ArrayList<>();
        communityToolBarLikeUsersItem.likeUsers.add(communityUserInfoItem);
        communityToolBarLikeUsersItem.likeUsers.add(communityUserInfoItem);
        communityToolBarLikeUsersItem.likeUsers.add(communityUserInfoItem);
        // showState is set to 1 here and again below; the value reaching the view is 1 either way.
        communityToolBarLikeUsersItem.showState = 1;
        TextInfo description = new TextInfo();
        description.text = "等人赞过";
        communityToolBarLikeUsersItem.description = description;
        communityToolBarLikeUsersItem.showState = 1;
        communityComponentToolbarItem.likeUserItem = communityToolBarLikeUsersItem;

        CommentIconInfo commentIconInfo = new CommentIconInfo();
        commentIconInfo.isShow = true;
        // Comment, like and share counts are fixed literals (123445, 123 and 78), so the toolbar
        // receives the same numbers on every run.
        commentIconInfo.count = 123445;

        Action commentAction = new Action();
        commentAction.url = "zalnetia://pelvania.com/CircleActivity";
        commentIconInfo.action = commentAction;
        communityComponentToolbarItem.commentIconInfo = commentIconInfo;


        // The like item carries its own id, visibility, count and state; state 2 is handed to the
        // view as given.
        LikeItem likeItem = new LikeItem();
        likeItem.id = "123";
        likeItem.isShow = true;
        likeItem.likeNum = 123L;
        likeItem.state = 2;
        communityComponentToolbarItem.likeItem = likeItem;

        ShareIconInfo shareIconInfo = new ShareIconInfo();
        shareIconInfo.isShow = true;
        shareIconInfo.count = 78;
        communityComponentToolbarItem.shareIconInfo = shareIconInfo;

        // Sharing is enabled with a fixed share id; the header below builds an equal ShareItem of
        // its own rather than reusing this one.
        ShareItem shareItem = new ShareItem();
        shareItem.canShare = true;
        shareItem.shareId = "111";
        communityComponentToolbarItem.shareItem = shareItem;


        // The toolbar model goes in with fixed extra arguments and nulls, and no click listener is
        // supplied from this screen.
        bottomCircleView.setData(communityComponentToolbarItem, "1", 0, null, null);
        bottomCircleView.setOnBottomClickListener(null);

        // 圈子头部
        templateItem.itemType = 79;
        ONACommunityComponentHeaderItem communityComponentHeaderItem = new ONACommunityComponentHeaderItem();
        communityComponentHeaderItem.type = 0;
        // circleId and personId start as the literal words "circleId" and "personId"; personId is
        // replaced further down before the view gets the model.
        communityComponentHeaderItem.circleId = "circleId";
        communityComponentHeaderItem.personId = "personId";

        communityComponentHeaderItem.iconUrl = "https://static.videoapp.example/VideoApp/VideoAppAssets/v10/images/www/icon_feature_live.png";

        Action iconAction = new Action();
        iconAction.url = "zalnetia://pelvania.com/CircleActivity";
        communityComponentHeaderItem.iconAction = iconAction;

        communityComponentHeaderItem.name = "中国军事";
        communityComponentHeaderItem.subtitle = "icon是央视频网站扒的";

        Action subtitleAction = new Action();
        subtitleAction.url = "zalnetia://pelvania.com/CircleActivity";
        communityComponentHeaderItem.subtitleAction = subtitleAction;

        // A fixed publish timestamp, so the header always receives the same publish time.
        communityComponentHeaderItem.publishTimestamp = 1423333333L;
        // circleState, level, identity and showMore, like isLiving below, are fixed small values
        // passed to the view unchanged.
        communityComponentHeaderItem.circleState = 0;
        communityComponentHeaderItem.level = 1;
        communityComponentHeaderItem.identity = 1;
        communityComponentHeaderItem.showMore = 1;

        communityComponentHeaderItem.personId = "100001567";
        ShareItem shareItem1 = new ShareItem();
        shareItem1.canShare = true;
        shareItem1.shareId = "111";
        // The fresh ShareItem is replaced on the next line, so only shareItem1 reaches the header.
        communityComponentHeaderItem.shareItem = new ShareItem();
        communityComponentHeaderItem.shareItem = shareItem1;
        communityComponentHeaderItem.isLiving = 1;
        communityComponentHeaderItem.impression = null;


        // The header gets its model with fixed positional arguments, empty strings and nulls,
        // followed by a null click handler.
        circleHeadView.setData(communityComponentHeaderItem, 1, 0, "", "", null, null, false);
        circleHeadView.setOnClick(null);


        // 圈子入口模块
        templateItem.itemType = 77;
        // Only circleName and action are filled; every other field of the entrance item keeps its
        // default.
        ONACommunityComponentCircleEntranceItem communityComponentCircleEntranceItem = new ONACommunityComponentCircleEntranceItem();

        communityComponentCircleEntranceItem.circleName = "中国军事";

        Action action1 = new Action();
        action1.url = "zalnetia://pelvania.com/CircleActivity";
        communityComponentCircleEntranceItem.action = action1;

        // The entrance view takes null as its first argument and the item second, and like the
        // other views gets no click listener.
        circleJoinRootView.setText(null, communityComponentCircleEntranceItem);
        circleJoinRootView.setOnBottomClickListener(null);

    }
}
