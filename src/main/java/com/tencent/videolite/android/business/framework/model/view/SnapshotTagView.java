/*
 * Shows a small tag made of an icon and a text line taken from a PosterInfo, and reports an
 * impression for it when bound. When both text and image URL are present, setData fills the two
 * views, reports the impression and sets a click handler that reports a click and dispatches the
 * poster's action, reusing the same report parameters. A null poster hides the whole view, while a
 * poster without text or image URL hides only the icon and text. setMinStatus shortens the shown
 * text and then resizes the text view.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.gesture.TextViewHelper;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class SnapshotTagView extends FrameLayout {

    public View rootView;
    public LiteImageView tagIcImg;
    public TextView tagNameTv;

    public SnapshotTagView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SnapshotTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SnapshotTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Builds a fresh map on each call, marking the reported item as a vuserid with the given owner
     * id.
     */
    private Map<String, Object> getPageParams(String ownerId) {
        Map<String, Object> viewParams = new HashMap<>();
        viewParams.put("item_type", "vuserid");
        viewParams.put("item_id", ownerId);
        return viewParams;
    }

    private void initView(Context context) {
        // Inflating with a non-null parent attaches the layout to this view and returns that
        // parent, so rootView is the tag view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.community_snapshot_tag_view, this);
        tagIcImg = rootView.findViewById(R.id.tag_ic_img);
        tagNameTv = rootView.findViewById(R.id.tag_name_tv);
    }

    public boolean isEllipsized() {
        return TextViewHelper.isEllipsized(tagNameTv);
    }

    public void setData(final String ownerId, final PosterInfo poster) {
        if (poster != null) {
            // Both the text and the image URL are needed; if either is empty, the icon and text
            // are hidden in the else branch.
            if (poster.firstLine != null && !TextUtils.isEmpty(poster.firstLine.text) && !TextUtils.isEmpty(poster.imageUrl)) {
                tagNameTv.setVisibility(View.VISIBLE);
                tagIcImg.setVisibility(View.VISIBLE);

                ONAViewHelper.bindTextInfo(tagNameTv, poster.firstLine);

                ImageRequestBuilder2.create()
                        .loadString(tagIcImg, poster.imageUrl)
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .execute();

                // Starts empty so that the impression and click still report, with no poster
                // parameters, when poster.impression is null.
                Map<String, Object> finalParams = new HashMap<>();
                if (poster.impression != null) {
                    finalParams = ImpressionHelper.parseReportParamsAsObjects(poster.impression.reportParams);
                }
                PageReporter2.reportImpressionWithUdf("activity_entrance", ReportCenter.getCurPageId(), finalParams, getPageParams(ownerId));
                // Copied into a final local because finalParams is reassigned above and the
                // anonymous listener can only capture effectively final variables.
                final Map<String, Object> finalParams1 = finalParams;
                setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // The click report goes out before the poster's action is dispatched.
                        PageReporter2.reportClickWithUdf("activity_entrance", ReportCenter.getCurPageId(), finalParams1, getPageParams(ownerId));
                        ActionUtils.dispatchAction(SnapshotTagView.this.getContext(), poster.action);
                    }
                });
            } else {
                // Only the two children are hidden here; the tag view itself keeps its current
                // visibility.
                tagNameTv.setVisibility(View.GONE);
                tagIcImg.setVisibility(View.GONE);
            }
        } else {
            // rootView is this view, so a null poster hides the whole tag.
            rootView.setVisibility(View.GONE);
        }
    }

    public void setMinStatus() {
        // Any exception from the truncation or the resize is caught and printed, so this method
        // does not throw to its caller.
        try {
            String tagName = tagNameTv.getText().toString();
            // Text longer than four chars becomes its first four chars plus "...", e.g. "ABCDEFG"
            // shows as "ABCD..."; text of four chars or fewer is kept as it is.
            if (tagName.length() > 4) {
                String temp = tagName.substring(0, 4);
                tagName = temp + "...";
                tagNameTv.setText(tagName);
            }
            
            UIHelper.setLayoutSize(tagNameTv, UIHelper.dpToPx(getContext(), 100.0F), -100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
