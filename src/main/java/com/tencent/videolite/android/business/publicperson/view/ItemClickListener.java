/*
 * Routes taps inside recommendation rows and ignores rows of any other view type. A tap on the
 * follow label needs a ready network, else it shows a toast. It also needs a login: without one it
 * opens the login dialog with a LoginCallback that resumes the follow, and with one it calls
 * FollowRecommendItem.followAfterLogin directly. A tap on the row container dispatches the
 * recommended person's action.
 */
package com.tencent.videolite.android.business.publicperson.view;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.publicperson.model.PersonHeadRecommondModel;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import app.feed.model.ItemViewTypes;
import app.net.util.NetworkUtil;
import app.route2.ActionUtils;

public class ItemClickListener extends SimpleAdapter.OnItemListener {

    /**
     * The strip item whose context, gate and adapter the follow path uses.
     */
    public final FollowRecommendItem owner;

    public ItemClickListener(FollowRecommendItem owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4963, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    @Override
    public void onClick(RecyclerView.ViewHolder holder, int position, int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4963, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(resId)});
            return;
        }
        // Only PERSON_HEAD_RECOMMEND rows are handled; taps from other row types do nothing.
        if (holder.getItemViewType() != ItemViewTypes.PERSON_HEAD_RECOMMEND) {
            return;
        }
        if (resId == R.id.person_img_des){
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(FollowRecommendItem.getContext(owner), "当前网络不可用");
                return;
            }
            if (!LoginServer.getInstance().isLoggedIn()) {
                // The holder and position travel in the LoginCallback so the same row is followed
                // once login succeeds.
                LoginServer.getInstance().login(FollowRecommendItem.getContext(owner), "", 0, LoginPageType.LOGIN_DIALOG, new LoginCallback(this,holder,position));
            } else {
                FollowRecommendItem.followAfterLogin(owner, holder, position);
            }
        }else if(resId == R.id.container){
            PersonHeadRecommondModel model = (PersonHeadRecommondModel) holder.itemView.getTag();
            if (model == null || model.mOriginData == null || model.mOriginData.actorItem == null) {
                return;
            }
            // The container tap needs actorItem on the row's tagged model; otherwise it is
            // ignored.
            ActionUtils.dispatchAction(holder.itemView.getContext(), model.mOriginData.actorItem.action);
        }
    }
}
