/*
 * Binds a two-column poster row in a RecyclerView feed from the ONATwoPosterItem held in the
 * model's mOriginData. bindView sizes both poster frames from the screen width, loads each image
 * with rounded corners, shows or hides the corner labels and fills the first text line. It then
 * shows each column only when its action carries a non-empty url. A shown column gets its report
 * key and params on bind and again on click, and a click dispatches the poster's action when an
 * item click listener is set before passing the click to EventCollector. The ViewHolder looks up
 * its ten child views once, so each bind only reuses them.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.DpUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import app.route2.ActionUtils;
import com.tencent.videolite.android.business.framework.model.TwoPosterModel;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.resources.LayoutRes;
import app.ui.mark.MarkLabel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoPosterItem;
import com.tencent.videolite.android.reportapi.PageReportHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed item with a fixed layout and view type 2; every bind reads both the left and the right half
 * of the same ONATwoPosterItem.
 */
public class TwoPosterItem extends SimpleItem<TwoPosterModel> {

    public TwoPosterItem(TwoPosterModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_ona_two_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // bindView expects the holder built by createHolder for the layout from getLayoutId, which
        // is what makes this cast valid.
        ViewHolder holder = (ViewHolder) viewHolder;
        // 计算海报的宽度
        float width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16) * 2 - ScreenUtils.dpToPx(7)) / 2F;

        // Each poster gets half of the screen width left after 16dp margins on both sides and a
        // 7dp gap, and its height keeps a 168:94 ratio. For example, with a 1080px screen, 16dp at
        // 48px and 7dp at 21px, width is (1080 - 96 - 21) / 2 = 481.5, so the frame is 481 by 269
        // (481.5 / 168 * 94 ≈ 269.4, truncated).
        ViewUtils.setSize(holder.mLeft_poster_layout, (int) width, (int) (width / 168F * 94F));
        // 设置第一行文本的宽度
        ViewUtils.setSize(holder.mLeft_first_line, (int) width, -100);
        // The placeholder and error drawables are stretched with FIT_XY while the loaded image is
        // center-cropped, and the 6dp corner radius matches the radius set on the mark label
        // below.
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(holder.mLeft_poster, ((ONATwoPosterItem) mModel.mOriginData).leftPoster.imageUrl,
                        ImageView.ScaleType.CENTER_CROP)
                .setRoundedCorners(DpUtils.dp2px(6F))
                .execute();
        // 解析角标并进行显示
        if (CollectionUtils.size(((ONATwoPosterItem) mModel.mOriginData).leftDecorList) == 0) {
            // An empty decoration list hides the label view, so a recycled holder does not keep
            // the labels of an earlier item.
            ViewUtils.setVisibility(holder.mLeft_poster_marklabel, View.GONE);
        } else {
            ViewUtils.setVisibility(holder.mLeft_poster_marklabel, View.VISIBLE);
            // ONAViewHelper converts the decoration list into MarkLabel attributes, and the label
            // view receives them in one call.
            ArrayList<MarkLabel> left_markLabelAttrs = ONAViewHelper.buildDecorList(((ONATwoPosterItem) mModel.mOriginData).leftDecorList);
            holder.mLeft_poster_marklabel.setLabelAttr(left_markLabelAttrs);
            ViewUtils.setRadius(holder.mLeft_poster_marklabel, DpUtils.dp2px(6F));
        }

        // 显示第一行文本
        ONAViewHelper.bindTextInfo(holder.mLeft_first_line, ((ONATwoPosterItem) mModel.mOriginData).leftPoster.firstLine);

        // The right column repeats the left column's steps with the same computed width, so both
        // halves stay the same size.
        ViewUtils.setSize(holder.mRight_poster_layout, (int) width, (int) (width / 168F * 94F));
        // 设置第一行文本的宽度
        ViewUtils.setSize(holder.mRight_first_line, (int) width, -100);
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(holder.mRight_poster, ((ONATwoPosterItem) mModel.mOriginData).rightPoster.imageUrl,
                        ImageView.ScaleType.CENTER_CROP)
                .setRoundedCorners(DpUtils.dp2px(6F))
                .execute();
        // 解析角标并进行显示
        if (CollectionUtils.size(((ONATwoPosterItem) mModel.mOriginData).rightDecorList) == 0) {
            ViewUtils.setVisibility(holder.mRight_poster_marklabel, View.GONE);
        } else {
            ViewUtils.setVisibility(holder.mRight_poster_marklabel, View.VISIBLE);
            ArrayList<MarkLabel> right_markLabelAttrs = ONAViewHelper.buildDecorList(((ONATwoPosterItem) mModel.mOriginData).rightDecorList);
            holder.mRight_poster_marklabel.setLabelAttr(right_markLabelAttrs);
            ViewUtils.setRadius(holder.mRight_poster_marklabel, DpUtils.dp2px(6F));
        }
        // 显示第一行文本
        ONAViewHelper.bindTextInfo(holder.mRight_first_line, ((ONATwoPosterItem) mModel.mOriginData).rightPoster.firstLine);

        // 隐藏可能为空的区域
        if (mModel.mOriginData != null
                && ((ONATwoPosterItem) mModel.mOriginData).leftPoster != null
                && ((ONATwoPosterItem) mModel.mOriginData).leftPoster.action != null
                && !TextUtils.isEmpty(((ONATwoPosterItem) mModel.mOriginData).leftPoster.action.url)) {
            // A column stays visible only when its poster, action and action url are all present.
            // In that case its report key and params are attached right away; otherwise the whole
            // container is gone and nothing is reported for it.
            holder.mLeft_container.setVisibility(View.VISIBLE);
            reportLeft(holder);
        } else {
            holder.mLeft_container.setVisibility(View.GONE);
        }
        if (mModel.mOriginData != null
                && ((ONATwoPosterItem) mModel.mOriginData).rightPoster != null
                && ((ONATwoPosterItem) mModel.mOriginData).rightPoster.action != null
                && !TextUtils.isEmpty(((ONATwoPosterItem) mModel.mOriginData).rightPoster.action.url)) {
            holder.mRight_container.setVisibility(View.VISIBLE);
            reportRight(holder);
        } else {
            holder.mRight_container.setVisibility(View.GONE);
        }
        // 设置item点击事件
        holder.mLeft_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and reads mModel when the click happens,
                // so it acts on the model bound at that moment. The action is dispatched only when
                // an item click listener has been set, but the report data and EventCollector
                // still run on every click.
                if (getOnItemClickListener() != null && mModel.mOriginData != null && ((ONATwoPosterItem) mModel.mOriginData).leftPoster != null) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), ((ONATwoPosterItem) mModel.mOriginData).leftPoster.action);
                }
                reportLeft(holder);
                // 上报
                EventCollector.getInstance().onViewClicked(v);
            }

        });
        // Mirrors the left listener for the right poster's action and report data.
        holder.mRight_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null && mModel.mOriginData != null && ((ONATwoPosterItem) mModel.mOriginData).rightPoster != null) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), ((ONATwoPosterItem) mModel.mOriginData).rightPoster.action);
                }
                reportRight(holder);
                // 上报
                EventCollector.getInstance().onViewClicked(v);
            }

        });
    }

    /**
     * Attaches the right poster's report key, and its params as parsed by ReportParamsParser, to
     * the right container; nothing is set when impression is null.
     */
    private void reportRight(ViewHolder holder) {
        // 上报reportKey与reportParams
        if (((ONATwoPosterItem) mModel.mOriginData).rightPoster.impression != null) {
            PageReportHelper.getInstance()
                    .setReportKey(holder.mRight_container, ((ONATwoPosterItem) mModel.mOriginData).rightPoster.impression.reportKey);
            PageReportHelper.getInstance()
                    .setReportParams(holder.mRight_container,
                            ReportParamsParser.parse(((ONATwoPosterItem) mModel.mOriginData).rightPoster.impression.reportParams));
        }
    }

    /**
     * Same as reportRight for the left poster and left container. It is called on bind when the
     * column is shown and again from its click listener.
     */
    private void reportLeft(ViewHolder holder) {
        // 上报reportKey与reportParams
        if (((ONATwoPosterItem) mModel.mOriginData).leftPoster.impression != null) {
            PageReportHelper.getInstance()
                    .setReportKey(holder.mLeft_container, ((ONATwoPosterItem) mModel.mOriginData).leftPoster.impression.reportKey);
            PageReportHelper.getInstance()
                    .setReportParams(holder.mLeft_container,
                            ReportParamsParser.parse(((ONATwoPosterItem) mModel.mOriginData).leftPoster.impression.reportParams));
        }
    }

    @Override
    public int getViewType() {
        return 2;
    }

    /**
     * Each child is looked up by id once in the constructor; the casts rely on the layout
     * declaring these ids with these view types.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLeft_container;
        private FrameLayout mLeft_poster_layout;
        private LiteImageView mLeft_poster;
        private MarkLabelView mLeft_poster_marklabel;
        private TextView mLeft_first_line;
        private LinearLayout mRight_container;
        private FrameLayout mRight_poster_layout;
        private LiteImageView mRight_poster;
        private MarkLabelView mRight_poster_marklabel;
        private TextView mRight_first_line;

        public ViewHolder(final View view) {
            super(view);
            mLeft_container = (LinearLayout) view.findViewById(R.id.left_container);
            mLeft_poster_layout = (FrameLayout) view.findViewById(R.id.left_poster_layout);
            mLeft_poster = (LiteImageView) view.findViewById(R.id.left_poster);
            mLeft_poster_marklabel = (MarkLabelView) view.findViewById(R.id.left_poster_marklabel);
            mLeft_first_line = (TextView) view.findViewById(R.id.left_first_line);
            mRight_container = (LinearLayout) view.findViewById(R.id.right_container);
            mRight_poster_layout = (FrameLayout) view.findViewById(R.id.right_poster_layout);
            mRight_poster = (LiteImageView) view.findViewById(R.id.right_poster);
            mRight_poster_marklabel = (MarkLabelView) view.findViewById(R.id.right_poster_marklabel);
            mRight_first_line = (TextView) view.findViewById(R.id.right_first_line);
        }
    }
}
