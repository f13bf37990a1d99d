/*
 * Binds one settings row to its SettingItemData. The picture, title, subtitle, red dot and enter
 * button are each shown or hidden from their own field, and the whole row collapses when the data
 * is marked not visible. bindAction registers the data's action under the container id only when
 * it has a url. getImpression and bindElement hand the data's impression to reporting. Holders are
 * recycled, so every branch sets visibility explicitly and no state from a previous row survives.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qqlive.utils.CollectionUtils;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import com.tencent.videolite.android.business.framework.model.SettingModel;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import com.tencent.videolite.android.business.framework.resources;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.constants.ViewTypes;

import java.util.HashMap;
import java.util.List;

public class NormalSettingItem extends SimpleItem<SettingModel> {
    public NormalSettingItem(SettingModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return resources.LayoutRes.item_person_center_setting;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder,
                            int position,
                            List payloads) {
        // The cast holds because createHolder builds the holders for this item's view type.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Hidden rows stay in the adapter and are collapsed to 0×0 rather than removed.
        if (mModel.mOriginData.isVisible()) {
            setVisibility(viewHolder.itemView, true);

            try{
                // A non-empty url wins, then a resource id above 0; otherwise the picture is
                // hidden. For example, no url with picRes 0 hides it.
                if (!TextUtils.isEmpty(mModel.mOriginData.getPicUrl())) {
                    ViewUtils.setVisibility(viewHolder.setting_pic, View.VISIBLE);
                    ImageRequestBuilder2.create().loadString(viewHolder.setting_pic, mModel.mOriginData.getPicUrl()).execute();
                } else if (mModel.mOriginData.getPicRes() > 0) {
                    ViewUtils.setVisibility(viewHolder.setting_pic, View.VISIBLE);
                    viewHolder.setting_pic.setImageResource(mModel.mOriginData.getPicRes());
                } else {
                    ViewUtils.setVisibility(viewHolder.setting_pic, View.GONE);
                }
            } catch(Throwable e){
                // 设置加载失败就隐藏
                ViewUtils.setVisibility(viewHolder.setting_pic, View.GONE);
                // Any loading error is reported to Bugly without rethrowing, after the picture is
                // hidden, so the rest of the row still binds.
                CrashReport.postCatchedException(e);
            }

            viewHolder.container.setOnClickListener(getOnItemClickListener());

            // TextUtils.isEmpty catches only null or zero length, so a title of spaces is shown,
            // trimmed to nothing.
            if (TextUtils.isEmpty(mModel.mOriginData.getTitle())) {
                ViewUtils.setVisibility(viewHolder.setting_title, View.GONE);
            } else {
                ViewUtils.setVisibility(viewHolder.setting_title, View.VISIBLE);
                viewHolder.setting_title.setText(mModel.mOriginData.getTitle().trim());
            }

            if (TextUtils.isEmpty(mModel.mOriginData.getSubTitle())) {
                ViewUtils.setVisibility(viewHolder.setting_sub_title, View.GONE);
            } else {
                ViewUtils.setVisibility(viewHolder.setting_sub_title, View.VISIBLE);
                viewHolder.setting_sub_title.setText(mModel.mOriginData.getSubTitle().trim());
            }

            if (mModel.mOriginData.isShowRedDot()) {
                ViewUtils.setVisibility(viewHolder.setting_red_dot, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(viewHolder.setting_red_dot, View.GONE);
            }

            // The isShowDivide flag is what controls setting_enter_btn's visibility.
            if (mModel.mOriginData.isShowDivide()) {
                ViewUtils.setVisibility(viewHolder.setting_enter_btn, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(viewHolder.setting_enter_btn, View.GONE);
            }
        } else {
            setVisibility(viewHolder.itemView, false);
        }
    }

    public void setVisibility(View view, boolean visibility) {

        // The cast requires view to be a RecyclerView child, which itemView is. Visible rows get a
        // fixed 58dp height at full width.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visibility) {
            params.height = ScreenUtils.dpToPx(58);
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            view.setVisibility(View.GONE);
        }
        // Reassigning the params makes the view lay out again at its new size.
        view.setLayoutParams(params);
    }


    @Override
    public int getViewType() {
        return ViewTypes.NORMAL_SETTING_ITEM;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // The action is recorded only when the data, its action and its url are present and the
        // url is non-empty per CollectionUtils. Otherwise the container has no entry.
        if (mModel.mOriginData != null && mModel.mOriginData.getAction() != null
                && !CollectionUtils.isEmpty(mModel.mOriginData.getAction().url)) {
            actionMap.put(resources.IdRes.container, mModel.mOriginData.getAction());
        }
    }

    @Override
    public Object getImpression() {
        // Returns null when the model or its data is missing.
        if (mModel != null && mModel.mOriginData != null) {
            return mModel.mOriginData.getImpression();
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        TextView setting_title;
        ImageView setting_red_dot;
        TextView setting_sub_title;
        ImageView setting_enter_btn;
        ImageView setting_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(resources.IdRes.container);
            setting_title = itemView.findViewById(resources.IdRes.setting_title);
            setting_red_dot = itemView.findViewById(resources.IdRes.setting_red_dot);
            setting_sub_title = itemView.findViewById(resources.IdRes.setting_sub_title);
            setting_enter_btn = itemView.findViewById(resources.IdRes.setting_enter_btn);
            setting_pic = itemView.findViewById(resources.IdRes.setting_pic);
        }
    }

    @Override
    public void bindElement(View rootView,HashMap<View,String> elementMap){
        super.bindElement(rootView, elementMap);
        // The impression is attached to the container view, the same view that takes the click
        // listener.
        View itemView = rootView.findViewById(resources.IdRes.container);
        if (mModel != null && mModel.mOriginData != null) {
            ReportParamsParser.setImpression(itemView, mModel.mOriginData.getImpression());
        }
    }
}
