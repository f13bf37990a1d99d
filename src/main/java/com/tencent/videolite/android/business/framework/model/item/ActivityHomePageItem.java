/*
 * Shows the header of an activity page: the icon, the name with an optional state tag, a subtitle,
 * a related count, and a rules link that opens ActivityRuleDialog. bindView reads every field from
 * the ONAActivityHomeInfoItem in the model and shows or hides each optional view by whether its
 * string is empty, so a recycled holder is reset on each bind. The rules click handler keeps the
 * dialog it creates in a field to avoid opening a second one. bindElement and getImpression expose
 * the rules view and the data's impression object to the caller.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.business.framework.ui.dialog.ActivityRuleDialog;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityHomeInfoItem;

import java.util.HashMap;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;

public class ActivityHomePageItem extends SimpleItem<ActivityHomeInfoItemModel> {

    /**
     * Last dialog opened from this item, shared by all binds of it and null until the first tap;
     * the click handler checks it so a tap while the dialog is added, being removed or visible
     * does nothing.
     */
    public ActivityRuleDialog activityRuleDialog;

    public ActivityHomePageItem(ActivityHomeInfoItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_home_page_top;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Without data the method returns before touching any view, so a recycled holder keeps
        // whatever the previous bind set.
        if (null == mModel || mModel.mOriginData == null) {
            return ;
        }

        ImageRequestBuilder2.create()
                .loadString(viewHolder.activityIcon, ((ONAActivityHomeInfoItem) mModel.mOriginData).iconUrl)
                .setRoundedCorners(AppUIUtils.dip2px(12))
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();
        UIHelper.setMargins(viewHolder.content, -100,
                UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()) + AppUIUtils.dip2px(56), -100, -100);
        UIHelper.setRoundRectOutline(viewHolder.activityIcon, AppUIUtils.dip2px(12));

        // The title is assembled in a fixed order: init, then the name if present, then the state
        // layout as an inline span when a state tag exists, then show. The state layout is set
        // invisible rather than gone only in the span case.
        viewHolder.activityName.init();
        if(!TextUtils.isEmpty(((ONAActivityHomeInfoItem) mModel.mOriginData).name)){
            viewHolder.activityName.appendText(((ONAActivityHomeInfoItem) mModel.mOriginData).name);
        }
        if (!TextUtils.isEmpty(((ONAActivityHomeInfoItem) mModel.mOriginData).stateTag)) {
            viewHolder.activityState.setText(((ONAActivityHomeInfoItem) mModel.mOriginData).stateTag);
            UIHelper.setViewVisibility(viewHolder.activityStateLl, View.INVISIBLE);
            viewHolder.activityName.appendSpanView(viewHolder.activityStateLl);
        } else {
            UIHelper.setViewVisibility(viewHolder.activityStateLl, View.GONE);
        }
        viewHolder.activityName.show();
        // Subtitle and number are each made visible with their text, or gone when the string is
        // empty or null.
        if (!TextUtils.isEmpty(((ONAActivityHomeInfoItem) mModel.mOriginData).subtitle)) {
            UIHelper.setViewVisibility(viewHolder.subTitle, View.VISIBLE);
            viewHolder.subTitle.setText(((ONAActivityHomeInfoItem) mModel.mOriginData).subtitle);
        } else {
            UIHelper.setViewVisibility(viewHolder.subTitle, View.GONE);
        }
        if (!TextUtils.isEmpty(((ONAActivityHomeInfoItem) mModel.mOriginData).relatedNumber)) {
            UIHelper.setViewVisibility(viewHolder.number, View.VISIBLE);
            viewHolder.number.setText(((ONAActivityHomeInfoItem) mModel.mOriginData).relatedNumber);
        } else {
            UIHelper.setViewVisibility(viewHolder.number, View.GONE);
        }
        viewHolder.rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activityRuleDialog !=null&& (activityRuleDialog.isAdded()||activityRuleDialog.isRemoving()||activityRuleDialog.isVisible()))
                {
                    return;
                }
                // The dialog needs a FragmentActivity's fragment manager, so other contexts skip
                // the tap, as does an activity that is finishing or destroyed.
                Context context = viewHolder.rule.getContext();
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    // Rules text and title go in as fragment arguments, which a DialogFragment
                    // keeps when it is recreated.
                    Bundle arg = new Bundle();
                    arg.putString("introduction", ((ONAActivityHomeInfoItem) mModel.mOriginData).rules);
                    arg.putString("title", ((ONAActivityHomeInfoItem) mModel.mOriginData).ruleTitle);
                    activityRuleDialog = new ActivityRuleDialog();
                    activityRuleDialog.setArguments(arg);
                    activityRuleDialog.show(activity.getSupportFragmentManager(), "activityRuleDialog");
                }
            }
        });
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        super.bindElement(view, map);
        map.put(view.findViewById(R.id.rule), "activity_rule");
    }

    @Override
    public Object getImpression() {
        if( mModel.mOriginData!=null && ((ONAActivityHomeInfoItem)mModel.mOriginData).impression!=null){
            return ((ONAActivityHomeInfoItem)mModel.mOriginData).impression;
        }
        return super.getImpression();
    }

    @Override
    public int getViewType() {
        return 160;
    }

    /**
     * Looks up every view once in the constructor; bindView expects item_activity_home_page_top to
     * provide all of these ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public MarkSpanTextView activityName;
        public LiteImageView activityIcon;
        public TextView number;
        public TextView subTitle;
        public TextView rule;
        public TextView activityState;
        public LinearLayout activityStateLl;
        public LinearLayout content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            activityIcon = itemView.findViewById(R.id.activity_icon);
            activityName = itemView.findViewById(R.id.activity_name);
            activityState = itemView.findViewById(R.id.activity_state);
            number = itemView.findViewById(R.id.number);
            subTitle = itemView.findViewById(R.id.sub_title);
            rule = itemView.findViewById(R.id.rule);
            activityStateLl = itemView.findViewById(R.id.activity_state_ll);
            content = itemView.findViewById(R.id.content);
        }
    }
}
