/*
 * One entry of a subtitle row, inflated into this LinearLayout. setDataFromVideoDetails fills
 * text, text colour and an optional icon, shows the separator spot when hasNext is true, and binds
 * or clears a tap action. setSpotVisibility lets the row owner change the spot afterwards, for
 * example when the following entry changes.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailSubtitleInfo;

import app.gesture.TextViewHelper;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;

/**
 * One entry of the detail introduction's subtitle row: optional icon, text in the server's colour
 * and a separator spot shown when another entry follows. A tap opens the entry's action.
 */
public class DetailIntroSubTitleView extends LinearLayout {
    public LiteImageView subTitleImg;
    public TextView subTitleTv;
    public TextView subTitleSpot;

    public DetailIntroSubTitleView(Context context) {
        this(context, null);
    }

    public DetailIntroSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's children under it, so the findViewById calls
        // below can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_details_intro_subtitle_item, this, true);
        subTitleImg = findViewById(R.id.sub_title_img);
        subTitleTv = findViewById(R.id.sub_title_tv);
        subTitleSpot = findViewById(R.id.sub_title_spot);
    }

    public void setDataFromVideoDetails(VideoDetailSubtitleInfo info, boolean hasNext) {
        // Null hides the whole entry. Nothing below sets the view visible again, so a later call
        // with data leaves it hidden.
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        subTitleTv.setText(info.text);
        TextViewHelper.setTextColorFromString(subTitleTv, info.textColor);
        // An empty or null icon hides the image, so a reused entry does not keep showing an
        // earlier icon.
        if (TextUtils.isEmpty(info.icon)) {
            subTitleImg.setVisibility(GONE);
        } else {
            subTitleImg.setVisibility(VISIBLE);
            ImageRequestBuilder2.create().loadString(subTitleImg, info.icon).execute();
        }
        setSpotVisibility(hasNext ? VISIBLE : GONE);
        // The listener is replaced or cleared on every call, so a reused entry does not keep the
        // previous action. An action with an empty url gets no tap handler.
        if (info.action != null && !TextUtils.isEmpty(info.action.url)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionUtils.dispatchAction(getContext(), info.action);
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    public void setSpotVisibility(int visibility) {
        subTitleSpot.setVisibility(visibility);
    }
}
