/*
 * Renders a feed title row from an ONATitleItem. bindView fills the text and can override the
 * container height and background colour. It also shows a decoration image whose size comes from
 * query parameters in its URL. Clicks on the whole row go to the shared item listener, and
 * bindAction registers the model's action on the content container only when that action has a
 * non-empty URL.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONATitleItem;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;

public class TitleItem extends SimpleItem<ONATitleItem> {
    public static final String TAG = "TitleItem";

    public TitleItem(ONATitleItem titleItem) {
        super(titleItem);
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ona_title;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new TextViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        ONAViewHelper.bindTextInfo(textViewHolder.title, mModel.titleInfo);
        textViewHolder.itemView.setOnClickListener(getOnItemClickListener());

        // A model height of 0 converts to 0 px, which leaves the layout's own height in place.
        int height = AppUtils.dip2px(mModel.height);
        if (height != 0) {
            UIHelper.setLayoutSize(textViewHolder.container, -100, height);
        }
        String color = mModel.bgColor;
        // An empty colour string keeps the existing background.
        if (!Utils.isEmpty(color)) {
            textViewHolder.container.setBackgroundColor(ColorUtils.parseColor(color));
        }
        if(!Utils.isEmpty(mModel.decorUrl)){
            UIHelper.setViewVisibility(textViewHolder.img,View.VISIBLE);
            try {
                Uri parse = Uri.parse(mModel.decorUrl);
                // The decor URL carries the image's size as ysp_width and ysp_height query
                // parameters; the image is drawn 16dp tall, and its width is scaled in integer
                // pixels to keep that ratio.
                float widthPx16 = Float.parseFloat(parse.getQueryParameter("ysp_width"));
                float heightPx32 = Float.parseFloat(parse.getQueryParameter("ysp_height"));
                int realHeight = AppUIUtils.dip2px(16);
                // Example at density 2 with ysp_width=32 and ysp_height=16: dip2px(32)=64,
                // realHeight=32, dip2px(16)=32, so the width is 64*32/32 = 64 px. A missing
                // parameter (parseFloat on null) or a height that converts to 0 throws and lands
                // in the catch.
                int realWidth = AppUIUtils.dip2px(widthPx16) * realHeight / AppUIUtils.dip2px(heightPx32);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                llp.width = realWidth;
                llp.height = realHeight;
                textViewHolder.img.setLayoutParams(llp);
            }catch (Exception e){
                // missing or invalid size parameters keep the current layout
            }

            // Runs whether or not the sizing succeeded; the error and placeholder are transparent,
            // so a failed load leaves the slot blank.
            ImageRequestBuilder2.create().loadString(textViewHolder.img, mModel.decorUrl).
                    setError(R.color.transparent, ImageView.ScaleType.CENTER_CROP).setPlaceholder(R.color.transparent, ImageView.ScaleType.CENTER_CROP).execute();
        }else {
            UIHelper.setViewVisibility(textViewHolder.img,View.GONE);
        }
    }

    @Override
    public Object getImpression() {
        return mModel.impression;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        if (mModel.action != null && !TextUtils.isEmpty(mModel.action.url)) {
            actionMap.put(R.id.content, mModel.action);
        }
    }

    /**
     * Looks up, from item_ona_title, the title text, the content container that also carries the
     * row's action, and the decoration image.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ViewGroup container;
        public LiteImageView img;

        public TextViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text);
            container = view.findViewById(R.id.content);
            img = view.findViewById(R.id.img);
        }
    }
}
