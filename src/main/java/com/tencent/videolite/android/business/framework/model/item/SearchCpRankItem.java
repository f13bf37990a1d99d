/*
 * Binds one entry of a search ranking list of content creators into a RecyclerView row.
 * SearchCpRankItem wraps a SearchCPRankModel. The list framework asks it for a layout and view
 * type, builds a ViewHolder from the inflated row through createHolder, then calls bindView.
 * bindView reads mModel.mOriginData to fill the rank badge, avatar, name, description, live
 * indicator and state icon, and to wire the row click. Every method first asks PatchRedirectCenter
 * for a redirector under its class id and method index; when one is returned, the call is handed
 * to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.HashMap;
import java.util.List;

import app.dialog.SafeClickListener;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;

public class SearchCpRankItem extends SimpleItem<SearchCPRankModel> {

    /**
     * Holds the row's child views, looked up once per inflated row, so that bindView can reuse
     * them on every rebind without new lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup            container;
        public SimpleDraweeView     rankNumImage;
        public TextView             rankNum;
        public SimpleDraweeView     cpHead;
        public TextView             cpName;
        public TextView             cpDesc;
        public SimpleDraweeView     rankState;
        public LottieAnimationView  livingAnim;

        public ViewHolder(View itemView) {
            super(itemView);
            // When a redirector is present the constructor returns early, so none of the view
            // fields below are assigned and all of them stay null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2935, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            rankNumImage = itemView.findViewById(R.id.rank_num_image);
            rankNum = itemView.findViewById(R.id.rank_num);
            cpHead = itemView.findViewById(R.id.rank_cp_poster_view);
            cpName = itemView.findViewById(R.id.rank_cp_name);
            cpDesc = itemView.findViewById(R.id.rank_cp_desc);
            rankState = itemView.findViewById(R.id.rank_state);
            livingAnim = itemView.findViewById(R.id.living_anim);
        }
    }

    /**
     * The superclass keeps the model as mModel, which the bind, click and impression code all
     * read.
     */
    public SearchCpRankItem(SearchCPRankModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The ViewHolder looks up its child ids, such as container and rank_num, inside this
        // layout.
        return R.layout.item_search_cp_rank;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 197;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder itemHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, itemHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder was built by createHolder of this item; any other holder
        // type throws ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) itemHolder;
        // For the rank badge, a non-empty leftImage url shows the image and hides the number text,
        // and otherwise the reverse. Both branches set both visibilities because a recycled row
        // may still show the other variant from an earlier bind.
        if (mModel.mOriginData.leftImage != null && !TextUtils.isEmpty(mModel.mOriginData.leftImage.url)) {
            UIHelper.setViewVisibility(viewHolder.rankNumImage, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.rankNum, View.GONE);
            ImageRequestBuilder2.create().loadString(viewHolder.rankNumImage, mModel.mOriginData.leftImage.url).execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.rankNumImage, View.GONE);
            UIHelper.setViewVisibility(viewHolder.rankNum, View.VISIBLE);
            // The fallback text shows mOriginData.position in a fixed grey. It uses the bundled
            // Oswald Medium font with bold style, and the typeface is created from its asset path
            // on each bind.
            viewHolder.rankNum.setTextColor(Color.parseColor("#c4c4c4"));
            ONAViewHelper.bindTextInfo(viewHolder.rankNum, mModel.mOriginData.position);
            Typeface ossFontStd =  AndroidUtils.createTypeface(viewHolder.rankNum.getContext(), "fonts/Oswald-Medium.ttf");
            viewHolder.rankNum.setTypeface(ossFontStd, Typeface.BOLD);
        }

        // The avatar loads actorItem.headUrl with a circle placeholder, which is used both while
        // loading and on error, and is drawn with a circle border.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.cpHead, mModel.mOriginData.actorItem.headUrl)
                .setCircleBorder()
                .execute();

        // Clips the avatar to a rounded outline whose radius is 28 dp converted to pixels, for
        // example 84 px at a display density of 3.
        UIHelper.setRoundRectOutline(viewHolder.cpHead, AppUIUtils.dip2px(28.0f));

        // Only an actorItem whose type is 1 shows and plays the living.json Lottie animation. Any
        // other case, including a null actorItem, clears and hides it, so a recycled row does not
        // keep an old animation running.
        if (mModel.mOriginData.actorItem != null && mModel.mOriginData.actorItem.type == 1) {
            viewHolder.livingAnim.setVisibility(View.VISIBLE);
            viewHolder.livingAnim.setAnimation("living.json");
            viewHolder.livingAnim.playAnimation();
        } else {
            viewHolder.livingAnim.clearAnimation();
            viewHolder.livingAnim.setVisibility(View.GONE);
        }

        ONAViewHelper.bindTextInfo(viewHolder.cpName, mModel.mOriginData.actorItem.nickName);
        ONAViewHelper.bindTextInfo(viewHolder.cpDesc, mModel.mOriginData.actorItem.introduction);


        // The right-hand state icon is shown only for a non-empty rightImage url and is hidden
        // otherwise. It is reset on every bind for the same recycling reason.
        if (mModel.mOriginData.rightImage != null && !TextUtils.isEmpty(mModel.mOriginData.rightImage.url)) {
            UIHelper.setViewVisibility(viewHolder.rankState, View.VISIBLE);
            ImageRequestBuilder2.create().loadString(viewHolder.rankState, mModel.mOriginData.rightImage.url).execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.rankState, View.GONE);
        }

        // Each bind sets a new listener that replaces the earlier one, so a tap uses the action of
        // the model bound most recently.
        viewHolder.container.setOnClickListener(new SafeClickListener() {
            {
                // This instance initializer of the anonymous listener lets a redirector see the
                // listener and its enclosing item when the listener is created.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2934, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchCpRankItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2934, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The model's action is dispatched with the tapped view's context.
                ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.action);
            }
        });
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // The impression object is returned directly from mOriginData, with no null checks on
        // mModel or mOriginData.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2936, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, elementMap);
            return;
        }
        // No extra element mapping is added here; the superclass handles the view and map.
        super.bindElement(view, elementMap);
    }
}
