/*
 * Renders one list entry as a rounded poster image with one text line and optional mark labels,
 * all taken from the model's nested poster. Views are looked up once in the ViewHolder, and
 * bindView fills them only when the model and its poster exist. Taps on the container are handled
 * directly in bindView by opening the model's action URL, while bindAction registers nothing.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoDetailListItem;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class TwoDetailListItem extends SimpleItem<ONATwoDetailListItem> {

    public TwoDetailListItem(ONATwoDetailListItem model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // When the model or its poster is null, image, text and labels are left as the holder had
        // them; the inner poster supplies the image URL, first line and impression.
        if (mModel != null && mModel.poster != null) {
            // Only 6 dp rounded corners are set here, with no placeholder or error drawable.
            ImageRequestBuilder2.create().loadString(viewHolder.search_poster, mModel.poster.poster.imageUrl)
                    .setRoundedCorners(AppUtils.dip2px(6.0f))
                    .execute();
            ONAViewHelper.bindTextInfo(viewHolder.search_panel_content, mModel.poster.poster.firstLine);
            // Labels are hidden for a null or empty decorList, so a recycled holder does not keep
            // labels from another item.
            if (mModel.poster.decorList != null && mModel.poster.decorList.size() > 0) {
                viewHolder.search_poster_marklabel.setVisibility(View.VISIBLE);
                viewHolder.search_poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.poster.decorList));
            } else {
                viewHolder.search_poster_marklabel.setVisibility(View.GONE);
            }
        }
        // The listener is installed outside the null check, on every bind.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is read at click time; a null action or a null or empty url opens
                // nothing, but the collector below still records the click.
                Action action = mModel.action;
                if (action != null) {
                    String url = action.url;
                    if (!TextUtils.isEmpty(url)) {
                        ActionUtils.openUrl(viewHolder.itemView.getContext(), url);
                    }
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public Object getImpression() {
        // The impression comes from the same nested poster that bindView draws from.
        return mModel.poster.poster.impression;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_two_detail_video;
    }

    /**
     * Nothing is registered, because the container's click is wired directly in bindView.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
    }

    @Override
    public int getViewType() {
        // Must differ from the view types of items that use other layouts, since RecyclerView
        // recycles holders by this number.
        return 63;
    }

    /**
     * Looks each view up once, so binding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View              container;
        public ViewGroup         search_poster_layout;
        public LiteImageView     search_poster;
        public MarkLabelView     search_poster_marklabel;
        public TextView          search_panel_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            search_poster_layout = itemView.findViewById(R.id.search_poster_layout);
            search_poster = itemView.findViewById(R.id.search_poster);
            search_poster_marklabel = itemView.findViewById(R.id.search_poster_marklabel);
            search_panel_content = itemView.findViewById(R.id.search_panel_content);
        }
    }
}
