/*
 * Feed list item that shows one rounded picture for a WelfareEntryModel and registers its click
 * action and report data. The list builds the holder through createHolder from getLayoutId's
 * layout. bindView then either shows the row, loads the picture and tags it for reporting, or
 * collapses the row, depending on the model's mOriginData flag. bindAction keys the model's action
 * by the picture's view id so shared click handling can find it. Each method first asks
 * PatchRedirectCenter for a redirector under its own short id; if one is returned, the call goes
 * to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.data.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.WelfareEntryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class WelfareEntryItem extends SimpleItem<WelfareEntryModel> {

    /**
     * Holds the picture view, looked up once from the item layout so each bind does not search the
     * view tree again.
     */
    public static class ViewHolder extends DebugItem.ViewHolder {

        public SimpleDraweeView welfareEntryPicture;

        public ViewHolder(View itemView) {

            super(itemView);
            // When a redirector is returned it takes over construction, and the picture lookup
            // below does not run.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16479, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            welfareEntryPicture = (SimpleDraweeView) itemView.findViewById(R.id.welfare_picture);
        }
    }

    public WelfareEntryItem(WelfareEntryModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, actionMap);
            return;
        }
        super.bindAction(actionMap);

        // Only an action with a non-empty url is registered, so a picture with no target gets no
        // click entry; the key is the picture's view id, not the view object.
        if (mModel != null && mModel.action != null && !TextUtils.isEmpty(mModel.action.url)) {
            actionMap.put(R.id.welfare_picture, mModel.action);
        }
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder came from createHolder in this class.
        ViewHolder viewHolder = (ViewHolder)holder;
        //通过高度为0控制view隐藏
        setVisibility(viewHolder.itemView, mModel.mOriginData.booleanValue());
        // When the flag is false the row has just been collapsed, so image loading and reporting
        // are skipped.
        if (mModel.mOriginData.booleanValue()) {
            // Error and placeholder images use the same FIT_XY scaling as the loaded picture, and
            // the 16.0F corner radius matches the outline set next, so the drawn corners and the
            // clipping agree.
            ImageRequestBuilder2.create()
                    .setError(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(viewHolder.welfareEntryPicture, mModel.pictureUrl,ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(16.0F)
                    .execute();
            UIHelper.setRoundRectOutline(viewHolder.welfareEntryPicture, 16.0F);
            // Runs on every bind where the row is shown, so a reused holder's picture is tagged
            // again with this model's link.
            reportElement(viewHolder.welfareEntryPicture);
        }

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 2);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 2, this, root);
        }
        return new ViewHolder(root);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return R.layout.item_person_tab_welfare_entry;
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, itemView, elementMap);
            return;
        }
        // Adds nothing beyond the base class; the picture's report data is set in reportElement
        // instead.
        super.bindElement(itemView, elementMap);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return ItemViewTypes.WELFARE_ENTRY;
    }

    public void reportElement(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, view);
            return;
        }
        // A new map is built on each call; when the model or its action is missing, an empty map
        // is still passed, so the view still gets params, just without a link.
        ReportCenter.getReportProvider().setElementId(view, "my_vip");
        Map<String, String> elementParamsMap = new HashMap<>();
        if (mModel != null && mModel.action != null) {
            elementParamsMap.put("link", mModel.action.url);
        }
        ReportCenter.getReportProvider().setElementParams(view, elementParamsMap);
    }

    /**
     * Assumes the view's layout params are RecyclerView.LayoutParams, so the view must be a direct
     * list child or the cast fails. Showing restores WRAP_CONTENT height and MATCH_PARENT width,
     * so a row collapsed on an earlier bind grows back when its holder is reused.
     */
    public void setVisibility(View view, boolean visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16480, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, view, Boolean.valueOf(visibility)});
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visibility) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            view.setVisibility(View.GONE);
        }
        // Reassigning the params makes the changed size take effect on the next layout pass.
        view.setLayoutParams(params);
    }
}
