/*
 * Renders a two-column poster row in a RecyclerView feed from an ONATopicListPosterItem model.
 * createHolder builds a ViewHolder that finds both poster slots, and bindView fills each slot with
 * a rounded image, optional mark labels and a title. bindView also tags each container with report
 * data through reportActsClick and installs click listeners that open the poster's action URL. The
 * left slot is drawn whenever leftPoster exists, while the right slot is hidden unless it has a
 * poster with a non-empty image URL. Each method and constructor first asks PatchRedirectCenter
 * for a redirector; when one is returned the call is passed to it, and methods with a body of
 * their own skip that body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopicListPosterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;

//双排海报组件
public class TopicListPosterItem extends SimpleItem<ONATopicListPosterItem> {

    /**
     * Log tag used by the click listeners when a poster's action URL is empty.
     */
    public static final String TAG = "TopicListPosterItem";


    public TopicListPosterItem(ONATopicListPosterItem item) {
        super(item);
        // The constructor does not return after redirecting, so the item is still built normally
        // whether or not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) item);
        }
    }

    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        // Layout inflated for this row; ViewHolder looks up every view it binds inside it.
        return R.layout.item_upload_double;

    }

    /**
     * 设置viewtype
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
        }
        // Returned as a fixed literal; RecyclerView recycles holders only between items with equal
        // view types, so this value must not collide with another item type that uses a different
        // holder.
        return 59;
    }

    /**
     * 创建holder
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) view);
        }
        // bindView casts the holder back to this ViewHolder, so the two must stay paired.
        return new ViewHolder(view);
    }

    /**
     * 设置data
     */
    @Override
    public void bindView(RecyclerView.ViewHolder baseViewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, baseViewHolder, Integer.valueOf(i), list);
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // Left slot: the image gets a 6dp rounded corner with the same placeholder shown while
        // loading and on error, and CENTER_CROP fills the slot.
        if (mModel.leftPoster != null) {
            // 初始化视图数据
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(viewHolder.poster_view_left,
                            mModel.leftPoster.poster.imageUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    .setRoundedCorners(AppUtils.dip2px(6))
                    .execute();

            // With no decorations the label view is set to GONE so it takes no space; otherwise
            // labels are built from decorList and clipped to the same 6dp rounded outline as the
            // image.
            if (CollectionUtils.size(mModel.leftPoster.decorList) == 0) {
                UIHelper.setViewVisibility(viewHolder.poster_marklabel_left, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.poster_marklabel_left, View.VISIBLE);
                // buildDecorList's result is null-checked, and on null the label keeps its current
                // attributes while staying visible.
                ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(mModel.leftPoster.decorList);
                if (decorList != null) {
                    viewHolder.poster_marklabel_left.setLabelAttr(decorList);
                }
                UIHelper.setRoundRectOutline(viewHolder.poster_marklabel_left, AppUtils.dip2px(6));
            }
            ONAViewHelper.bindTextInfo(viewHolder.left_title, mModel.leftPoster.poster.firstLine);
            // Tags the left container with its report element id and params before any click can
            // happen.
            reportActsClick(viewHolder.poster_container_left, mModel.leftPoster);
        }
        // The right slot needs rightPoster, its poster and a non-empty imageUrl; for example, a
        // rightPoster whose imageUrl is "" gives INVISIBLE, which keeps the slot's layout space
        // rather than collapsing it as GONE would.
        if (null==mModel.rightPoster || null==mModel.rightPoster.poster || TextUtils.isEmpty(mModel.rightPoster.poster.imageUrl)) {

            viewHolder.poster_container_right.setVisibility(View.INVISIBLE);
        } else {
            // Set explicitly because a recycled holder may have been hidden by an earlier binding.
            viewHolder.poster_container_right.setVisibility(View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(viewHolder.poster_view_right,
                            mModel.rightPoster.poster.imageUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    .setRoundedCorners(AppUtils.dip2px(6))
                    .execute();
            if (CollectionUtils.size(mModel.rightPoster.decorList) == 0) {
                UIHelper.setViewVisibility(viewHolder.poster_marklabe_right, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.poster_marklabe_right, View.VISIBLE);
                ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(mModel.rightPoster.decorList);
                if (decorList != null) {
                    viewHolder.poster_marklabe_right.setLabelAttr(decorList);
                }
                UIHelper.setRoundRectOutline(viewHolder.poster_marklabe_right, AppUtils.dip2px(6));
            }
            ONAViewHelper.bindTextInfo(viewHolder.right_title, mModel.rightPoster.poster.firstLine);
            reportActsClick(viewHolder.poster_container_right, mModel.rightPoster);
        }


        // Only the first row gets margins here: 16dp for the first three arguments and 0 for the
        // last.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.container,
                    UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0F),
                    UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0F),
                    UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0F), 0);
        }
        // A new listener is installed on every bind; it reads mModel when clicked, so it always
        // follows this item's current model.
        viewHolder.poster_container_left.setOnClickListener(new View.OnClickListener() {
            {
                // The initializer block lets a redirector see the new listener together with the
                // outer item and the holder.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3217, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, (Object) this, (Object) TopicListPosterItem.this, (Object) viewHolder);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3217, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }
                // Each link in the chain is checked, so a missing model, poster, inner poster or
                // action simply skips navigation instead of throwing.
                if (mModel != null &&
                        mModel.leftPoster != null &&
                        mModel.leftPoster.poster != null &&
                        mModel.leftPoster.poster.action != null) {
                    String picUrl = mModel.leftPoster.poster.action.url;
                    if (!TextUtils.isEmpty(picUrl)) {
                        // Opens the URL with the item view's context; an empty URL is only logged
                        // at verbose level.
                        ActionUtils.openUrl(viewHolder.itemView.getContext(), picUrl);
                    } else {
                        LogTools.logVerbose2(TAG, " mModel.leftPoster.poster.action.url===null");
                    }
                }
                // Reached on every non-redirected click, so the click is recorded whether or not a
                // URL was opened.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Mirrors the left listener, reading rightPoster instead.
        viewHolder.poster_container_right.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3218, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, (Object) this, (Object) TopicListPosterItem.this, (Object) viewHolder);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3218, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }
                // Same null chain as the left side; the right container may be INVISIBLE, in which
                // case Android delivers no clicks to it.
                if (mModel != null &&
                        mModel.rightPoster != null &&
                        mModel.rightPoster.poster != null &&
                        mModel.rightPoster.poster.action != null) {
                    String picUrl = mModel.rightPoster.poster.action.url;
                    if (!TextUtils.isEmpty(picUrl)) {
                        ActionUtils.openUrl(viewHolder.itemView.getContext(), picUrl);

                    } else {
                        LogTools.logVerbose2(TAG, " mModel.rightPoster.poster.action.url===null");
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }


    /**
     * 上报
     *
     * @param poster
     */
    private void reportActsClick(View v, DecorPoster poster) {
        // Attaches the poster's report key as the view's element id and its parsed report params
        // as element params through ReportCenter's provider. Returns early when mModel or the
        // inner poster is null, and sets nothing when the action is null; the DecorPoster argument
        // itself is dereferenced without a check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) v, (Object) poster);
            return;
        }
        if (mModel == null) {
            return;
        }
        if (poster.poster == null) {
            return;
        }
        if (poster.poster.action != null) {
            String reportKey = poster.poster.action.reportKey;
            // parseReportParams turns the action's reportParams into the key/value map the report
            // provider expects.
            Map<String, String> reportParam = ImpressionHelper.parseReportParams(poster.poster.action.reportParams);
            ReportCenter.getReportProvider().setElementId(v, reportKey);
            ReportCenter.getReportProvider().setElementParams(v, reportParam);
        }


    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // No body beyond the redirector, so action binding has no effect here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) actionMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3220, (short) 8);
        // Without a redirector this item supplies no impression data.
        return redirector != null ? redirector.redirect((short) 8, (Object) this) : null;
    }

    /**
     * 对应item中的view
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the root container, which receives the first-row margins, plus each side's
         * container, image, mark label and title.
         */
        public ViewGroup container;
        public ViewGroup poster_container_left;
        public LiteImageView poster_view_left;
        public MarkLabelView poster_marklabel_left;
        public TextView left_title;

        public ViewGroup poster_container_right;
        public LiteImageView poster_view_right;
        public MarkLabelView poster_marklabe_right;
        public TextView right_title;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3219, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                // When redirected, the constructor returns before any lookup, leaving every field
                // null.
                return;
            }
            container = itemView.findViewById(R.id.container);
            poster_container_left = itemView.findViewById(R.id.poster_container_left);
            poster_view_left = itemView.findViewById(R.id.poster_view_left);
            // The left label is found under id poster_marklabe_left.
            poster_marklabel_left = itemView.findViewById(R.id.poster_marklabe_left);
            left_title = itemView.findViewById(R.id.poster_des_left);


            poster_container_right = itemView.findViewById(R.id.poster_container_right);
            // The right-side image and label are found under ids poster_view_left_right and
            // poster_marklabe_left_right, so renaming layout ids requires updating these lookups.
            poster_view_right = itemView.findViewById(R.id.poster_view_left_right);
            poster_marklabe_right = itemView.findViewById(R.id.poster_marklabe_left_right);
            right_title = itemView.findViewById(R.id.poster_des_right);
        }
    }

}
