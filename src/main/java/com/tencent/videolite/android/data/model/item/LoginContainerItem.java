/*
 * Binds a LoginContainerModel into a feed row that holds a logged-in LoginView and a logged-out
 * UnLoginView. createHolder builds the ViewHolder that looks up both views. bindView fills
 * login_view's profile fields on every bind. It then shows exactly one of the two views according
 * to mModel.isLogin and refreshes only that one. After that it applies the point-entry
 * configuration, and it caches the last credit text in lastPointText so that rebinding the same
 * text skips setCreditNames. Every method first defers to a PatchRedirectCenter redirector under
 * id 16265 when one exists.
 */
package com.tencent.videolite.android.data.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.LoginContainerModel;
import com.tencent.videolite.android.datamodel.cctvjce.PointEnterCfg;
import com.tencent.videolite.android.ui.view.LoginView;
import com.tencent.videolite.android.ui.view.UnLoginView;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * 登录信息模块
 */
public class LoginContainerItem extends SimpleItem<LoginContainerModel> {

    /**
     * The last pointText passed to setCreditNames. It starts empty, so the first non-empty
     * pointText is always applied.
     */
    public String lastPointText;

    public LoginContainerItem(LoginContainerModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        lastPointText = "";
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actions);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }

        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holderGeneric, final int relPosition, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holderGeneric, Integer.valueOf(relPosition), payloads});
            return;
        }

        // The cast relies on the holder having come from createHolder.
        ViewHolder holder = (ViewHolder) holderGeneric;
        // login_view receives the profile fields whether or not the user is logged in.
        // un_login_view only gets the page id.
        holder.un_login_view.setPageId(mModel.pageId);
        holder.login_view.setIcon(mModel.headImgUrl, mModel.loginType,
            mModel.decorPoster);
        holder.login_view.setNickName(mModel.nickName, mModel.loginType);
        holder.login_view.setVipState(mModel.isVip);
        holder.login_view.setLoginUserSex(mModel.strSex, mModel.age);
        // Exactly one of the two views is visible after this branch, and only that view runs its
        // refresh sequence: user info, sign-in config, sign-in view, then entrance views.
        if (mModel.isLogin) {
            UIHelper.setViewVisibility(holder.login_view, View.VISIBLE);
            UIHelper.setViewVisibility(holder.un_login_view, View.GONE);
            holder.login_view.setStaticInfo(mModel.followCount, mModel.integralCount, mModel.fansCount);
            holder.login_view.refreshUserInfo();
            holder.login_view.getSignInConfig();
            holder.login_view.refreshSignInView();
            holder.login_view.refreshEntranceViews();
        } else {
            UIHelper.setViewVisibility(holder.login_view, View.GONE);
            UIHelper.setViewVisibility(holder.un_login_view, View.VISIBLE);
            holder.un_login_view.refreshUserInfo();
            holder.un_login_view.getSignInConfig();
            holder.un_login_view.refreshSignInView();
            holder.un_login_view.refreshEntranceViews();
        }

        PointEnterCfg enterCfg = mModel.pointEnterCfg;
        // un_login_view gets the config even when it is null. Only login_view's credit text and
        // action depend on the null check below.
        holder.un_login_view.setPointEnterCfg(enterCfg);
        if (enterCfg != null) {
            // Worked example: a first bind with pointText "A" differs from the empty cache, so "A"
            // is set and cached. A rebind with "A" skips the call. An empty pointText leaves
            // login_view's current text unchanged.
            if (!TextUtils.isEmpty(mModel.pointText) && !TextUtils.equals(lastPointText, mModel.pointText)) {
                holder.login_view.setCreditNames(mModel.pointText);
                lastPointText = mModel.pointText;
            }
            holder.login_view.setCreditAction(enterCfg.action);
        } else {
            // Without a config, the default credit label is written on every bind, no credit
            // action is set, and lastPointText is left as it was.
            holder.login_view.setCreditNames("积分中心");
        }
        // Both views share the item click listener, so whichever one is visible dispatches to the
        // same handler.
        holder.login_view.setOnClickListener(getOnItemClickListener());
        holder.un_login_view.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindElement(View root, HashMap<View, String> elements) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, root, elements);
            return;
        }
        // Falls back to SimpleItem's element binding when no redirector handles the call.
        super.bindElement(root, elements);
    }

    /**
     * Holds the two views found once per inflated row. It uses its own redirector id, 16250.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LoginView login_view;
        public UnLoginView un_login_view;
        public ImageView login_container_bg_iv;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16250, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            login_view = view.findViewById(R.id.login_view);
            un_login_view = view.findViewById(R.id.un_login_view);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // This view type lets the feed adapter pair rows with holders built from
        // item_login_container.
        return ItemViewTypes.LOGIN_CONTAINER;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_login_container;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16265, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // This item supplies no impression data.
        return null;
    }
}
