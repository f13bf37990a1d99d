/*
 * Wraps an ONAMineTabLoginItem together with public login and profile fields, and builds a
 * MineTabLoginItem from it in createItem. The constructor only passes the item to its parent and,
 * if present, to a redirector. All the public fields therefore start at Java defaults, and callers
 * fill them. createItem likewise hands the call to a redirector whenever PatchRedirectCenter
 * returns one.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.MineTabLoginItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabLoginItem;
import com.tencent.videolite.android.datamodel.cctvjce.PointEnterCfg;

public class MineTabLoginModel extends SimpleModel<ONAMineTabLoginItem> {
    public String headImgUrl;

    public boolean isLogin;

    public String nickName;
    /**
     * 性别
     */
    public String strSex;
    /**
     * 年龄
     */
    public String age;

    /**
     * checkStatus is stored as a byte; its values are not interpreted here.
     */
    public byte checkStatus;

    public boolean lottery;

    public String pageId;

    public DecorPoster decorPoster;

    /**
     * loginType starts null until a caller assigns it.
     */
    public LoginType loginType;

    public PointEnterCfg pointEnterCfg;

    public MineTabLoginModel(ONAMineTabLoginItem item) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16443, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Without a redirector, each call builds a fresh MineTabLoginItem around this model.
        return new MineTabLoginItem(this);
    }
}
