/*
 * Shows an empty-state block for a video list: an image, a description and a button, all taken
 * from an ONAMyVideoEmptyItem. createHolder finds the three views in video_common_empty_view, and
 * bindView fills them from mModel and routes button clicks to SimpleItem's item click listener.
 * Each method first checks PatchRedirectCenter and forwards the call when a redirector is
 * returned, skipping its own body in every case except the item constructor.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMyVideoEmptyItem;

import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class MyVideoEmptyItem extends SimpleItem<ONAMyVideoEmptyItem> {

    public MyVideoEmptyItem(ONAMyVideoEmptyItem model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2870, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2870, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // A null model leaves the holder as it was, including any click listener set by an earlier
        // bind.
        if (mModel == null) {
            return;
        }
        // The cast depends on createHolder having built this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        //中间图片
        ImageRequestBuilder2.create()
                .loadString(viewHolder.top_poster_view, mModel.pic )
                .execute();

        //标题展示
        ONAViewHelper.bindTextInfo(viewHolder.textView1, mModel.desc);
        //按钮文案
        viewHolder.textView2.setText(mModel.button.button.text);
        // Only the button gets a listener here; the image and description are not made clickable.
        viewHolder.textView2.setOnClickListener(getOnItemClickListener());

    }

    @Override
    public int getLayoutId() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2870, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.video_common_empty_view;

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2870, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // The view type is a plain literal rather than an ItemViewTypes constant. If the adapter
        // keys holders on it, a clash with another row's type would pass a foreign holder to this
        // bindView.
        return 60;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2870, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // No impression data is reported for this block.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2870, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * textView1 shows the description and textView2 serves as the button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView top_poster_view;
        public TextView textView1;
        public TextView textView2;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2869, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // On this path the fields stay null unless the redirector sets them.
                return;
            }


            top_poster_view = (LiteImageView) itemView.findViewById(R.id.image);
            textView1 = (TextView) itemView.findViewById(R.id.text_tip);
            textView2 = (TextView) itemView.findViewById(R.id.text_tip_2);

        }

    }
}
