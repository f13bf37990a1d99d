/*
 * Holds the profile fields that a login container row needs, and builds that row's list item by
 * passing this model to it, so the item reads the public fields below directly.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.videolite.android.component.login.constants.LoginType;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.LoginContainerItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.PointEnterCfg;

public class LoginContainerModel extends SimpleModel {

    public String nickName; // 用户昵称
    public byte checkStatus;    //签到状态
    public String headImgUrl; // 用户头像
    /**
     * Defaults to -1 rather than 0, like integralCount and fansCount. integralRankCount has no
     * initializer and so starts at 0.
     */
    public int followCount = -1; // 关注数
    public long integralCount = -1; // 积分
    public long integralRankCount;
    public boolean isLogin;
    public boolean lottery; //是否有抽奖机会
    public String pageId;
    public LoginType loginType;
    public DecorPoster decorPoster;
    public boolean isVip;
    public String strSex;
    public String age;
    public long fansCount = -1;
    public PointEnterCfg pointEnterCfg;
    public String pointText;

    public LoginContainerModel() {
        // Passes null as the wrapped data, because the state lives in this object's public fields.
        super(null);
    }

    @Override
    public SimpleItem createItem() {
        return new LoginContainerItem(this);
    }

}
