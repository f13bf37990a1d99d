/*
 * Binds a search-result topic card, built from an ONASearchTopicItem, into a RecyclerView row.
 * createHolder looks up the card's views, and bindView fills them from the model's decorPoster.
 * bindAction, bindElement and getImpression give the caller the click action, the report tag and
 * the impression data. Every method of the item first asks PatchRedirectCenter for a redirector
 * under id 3105 and a per-method index. When one is returned, the call is handed to it and the
 * local body is skipped; the holder does the same under id 3104.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTopicItem;

import java.util.HashMap;
import java.util.List;

import app.impression.report.ImpressionHelper;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class SearchTopicItem extends SimpleItem<ONASearchTopicItem> {

    public static final String TAG = "";

    public SearchTopicItem(ONASearchTopicItem onaSecondPageTopicItem) {
        super(onaSecondPageTopicItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) onaSecondPageTopicItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, (Object) this, (Object) itemView);
        }
        // This holder type is the one bindView casts back to, so the two must stay the same class.
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int index, List<Object> payloadList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder, Integer.valueOf(index), payloadList);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // When decorPoster is absent, none of the poster views are touched, but the impression is
        // still bound below and getImpression_2 then yields null.
        if (mModel.decorPoster != null) {
            // Placeholder and error share one drawable stretched with FIT_XY, and the corner
            // radius is 6 dp converted to pixels.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.poster, mModel.decorPoster.poster.imageUrl)
                    .setRoundedCorners(AppUtils.dip2px(6.0F))
                    .execute();

            // The mark label is shown only for a non-null, non-empty decor list and hidden
            // otherwise, so a reused row does not keep a label from an earlier card.
            if (mModel.decorPoster.decorList != null && mModel.decorPoster.decorList.size() > 0) {
                viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
                viewHolder.posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.decorPoster.decorList));
            } else {
                viewHolder.posterMarklabel.setVisibility(View.GONE);
            }

            ONAViewHelper.bindTextInfo(viewHolder.firstLine, mModel.decorPoster.poster.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.secondLine, mModel.decorPoster.poster.secondLine);
            ONAViewHelper.bindTextInfo(viewHolder.thirdLine, mModel.decorPoster.poster.thirdLine);

            // Clicks go to the listener supplied by the SimpleItem base; the action for this same
            // container is handed over separately through bindAction.
            viewHolder.container.setOnClickListener(getOnItemClickListener());

        }

        // Runs whether or not decorPoster is present, tying the container to the same Impression
        // that getImpression returns when no redirector is registered.
        ImpressionHelper.bindImpressionToView(viewHolder.container, getImpression_2());
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_search_topic_item;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, (Object) this)).intValue();
        }
        return 72;
    }


    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, (Object) this);
        }
        // Delegates to getImpression_2, so the untyped and typed getters yield the same object.
        return getImpression_2();
    }

    public Impression getImpression_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 3);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 3, (Object) this);
        }
        // With no decorPoster the result is null, and bindView passes that null on to
        // ImpressionHelper.
        if (mModel.decorPoster != null) {
            return mModel.decorPoster.poster.impression;
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public LiteImageView poster;
        public MarkLabelView posterMarklabel;
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // If a redirector is returned, the lookups below are skipped and every view field
            // stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3104, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            poster = itemView.findViewById(R.id.poster);
            posterMarklabel = itemView.findViewById(R.id.poster_marklabel);
            firstLine = itemView.findViewById(R.id.first_line);
            secondLine = itemView.findViewById(R.id.second_line);
            thirdLine = itemView.findViewById(R.id.third_line);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) actionMap);
        } else if (mModel.decorPoster != null) {
            actionMap.put(R.id.container, mModel.decorPoster.poster.action);
        }
    }

    @Override
    public void bindElement(View container, HashMap<View, String> reportInfoMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3105, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) container, (Object) reportInfoMap);
            return;
        }
        // super runs first, so if it put an entry for this container, the put below replaces it
        // with the video_bar tag.
        super.bindElement(container, reportInfoMap);
        String type = "video_bar";
        reportInfoMap.put(container, type);
    }
}
