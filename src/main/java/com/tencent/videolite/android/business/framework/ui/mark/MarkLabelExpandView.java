/*
 * Shows mark labels, text or image badges, in four corner boxes of a frame overlay inflated from a
 * layout. Callers pass a list of MarkLabel to setLabelAttr or setReverseLabelAttr; each call
 * empties and hides all four boxes, creates a new TextMarkViewFactory, then feeds every non-null
 * label to addLabel. addLabel builds a view according to the label type, and placeView adds it to
 * the box named by the label position and makes that box visible. The reverse variant walks the
 * list from the end, so labels that share a box are added in the opposite order. The overloads
 * without a height argument use 16dp as the image label height.
 */
package com.tencent.videolite.android.business.framework.ui.mark;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;

import java.util.ArrayList;

import app.ui.mark.MarkLabel;
import app.ui.mark.TextMarkViewFactory;

public class MarkLabelExpandView extends FrameLayout {

    public static final String TAG = "MarkLabelExpandView";
    /**
     * The four corner containers, found in initViews; each set call hides them, and a box becomes
     * visible again only when a label is placed in it.
     */
    public LinearLayout leftTopBox, rightTopBox, leftBottomBox, rightBottomBox;
    public Context context;
    /**
     * Replaced on every set call; addLabel uses it, so labels can only be added after one of the
     * set methods has created it.
     */
    public TextMarkViewFactory labelFactory;

    public MarkLabelExpandView(Context context, @Nullable AttributeSet attrs) {
        // The superclass constructor has to run first, so the redirect check comes after it; when
        // the call is redirected, context is not stored and the boxes are not inflated.
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attrs);
            return;
        }
        this.context = context;
        initViews();
    }

    public MarkLabelExpandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.context = context;
        initViews();
    }

    public synchronized void setLabelAttr(ArrayList<MarkLabel> labels, boolean isWhiteStyle, boolean isSupportAutoResize, boolean isForNewsModule, boolean isCornerReverse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, labels, Boolean.valueOf(isWhiteStyle), Boolean.valueOf(isSupportAutoResize),
                    Boolean.valueOf(isForNewsModule), Boolean.valueOf(isCornerReverse));
            return;
        }
        // Forwards with a 16dp image height to the overload that takes an explicit height.
        setLabelAttr(labels, AppUIUtils.dip2px(16), isWhiteStyle, isSupportAutoResize, isForNewsModule, isCornerReverse);
    }

    public synchronized void setReverseLabelAttr(ArrayList<MarkLabel> labels, boolean isWhiteStyle, boolean isSupportAutoResize, boolean isForNewsModule, boolean isCornerReverse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, labels, Boolean.valueOf(isWhiteStyle), Boolean.valueOf(isSupportAutoResize),
                    Boolean.valueOf(isForNewsModule), Boolean.valueOf(isCornerReverse));
            return;
        }
        setReverseLabelAttr(labels, AppUIUtils.dip2px(16), isWhiteStyle, isSupportAutoResize, isForNewsModule, isCornerReverse);
    }

    public void setLabelAttr(ArrayList<MarkLabel> labels, int maxTextHeight, boolean isWhiteStyle, boolean isSupportAutoResize, boolean isForNewsModule, boolean isCornerReverse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, labels, Integer.valueOf(maxTextHeight), Boolean.valueOf(isWhiteStyle),
                    Boolean.valueOf(isSupportAutoResize), Boolean.valueOf(isForNewsModule), Boolean.valueOf(isCornerReverse));
            return;
        }
        // Clearing first makes each call replace the previous labels rather than add to them; an
        // empty list leaves all four boxes hidden.
        clearBoxes();
        labelFactory = new TextMarkViewFactory(this.context);
        // Null entries are skipped; addView appends, so labels that share a box appear in list
        // order.
        for (int i = 0; i < labels.size(); i++) {
            MarkLabel it = labels.get(i);
            if (it != null) {
                addLabel(it, maxTextHeight, isWhiteStyle, isSupportAutoResize, isForNewsModule, isCornerReverse);
            }
        }
    }

    public synchronized void setReverseLabelAttr(ArrayList<MarkLabel> labels, int maxTextHeight, boolean isWhiteStyle, boolean isSupportAutoResize, boolean isForNewsModule, boolean isCornerReverse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, labels, Integer.valueOf(maxTextHeight), Boolean.valueOf(isWhiteStyle),
                    Boolean.valueOf(isSupportAutoResize), Boolean.valueOf(isForNewsModule), Boolean.valueOf(isCornerReverse));
            return;
        }
        clearBoxes();
        labelFactory = new TextMarkViewFactory(this.context);
        // Walks backwards, e.g. labels [A, B] both at position 0 end up in the box as B then A.
        for (int i = labels.size() - 1; i >= 0; i--) {
            MarkLabel it = labels.get(i);
            if (it != null) {
                addLabel(it, maxTextHeight, isWhiteStyle, isSupportAutoResize, isForNewsModule, isCornerReverse);
            }
        }
    }

    /**
     * Changes only the left-bottom box's direction (LinearLayout.HORIZONTAL or VERTICAL);
     * clearBoxes only removes children, so the setting lasts across set calls.
     */
    public void setLeftBottomOrientation(int orientation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, orientation);
            return;
        }
        this.leftBottomBox.setOrientation(orientation);
    }

    /**
     * Null checks cover the case where initViews never ran because the constructor was redirected.
     */
    private void clearBoxes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (this.leftTopBox != null) {
            this.leftTopBox.removeAllViews();
            this.leftTopBox.setVisibility(GONE);
        }
        if (this.rightTopBox != null) {
            this.rightTopBox.removeAllViews();
            this.rightTopBox.setVisibility(GONE);
        }
        if (this.leftBottomBox != null) {
            this.leftBottomBox.removeAllViews();
            this.leftBottomBox.setVisibility(GONE);
        }
        if (this.rightBottomBox != null) {
            this.rightBottomBox.removeAllViews();
            this.rightBottomBox.setVisibility(GONE);
        }
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Inflating with this view as the root attaches the layout's children directly, so the
        // four boxes can be found by id right after.
        LayoutInflater.from(this.context).inflate(R.layout.layout_view_mark_label, this);
        this.leftTopBox = (LinearLayout) findViewById(R.id.left_top_box);
        this.rightTopBox = (LinearLayout) findViewById(R.id.right_top_box);
        this.leftBottomBox = (LinearLayout) findViewById(R.id.left_bottom_box);
        this.rightBottomBox = (LinearLayout) findViewById(R.id.right_bottom_box);
    }

    private void addLabel(MarkLabel labelData, int maxTextHeight, boolean isWhiteStyle, boolean isSupportAutoResize, boolean isForNewsModule, boolean isCornerReverse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, labelData, Integer.valueOf(maxTextHeight), Boolean.valueOf(isWhiteStyle),
                    Boolean.valueOf(isSupportAutoResize), Boolean.valueOf(isForNewsModule), Boolean.valueOf(isCornerReverse));
            return;
        }
        View view = null;
        // Labels keep wrap_content unless an image label supplies usable size parameters.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Types other than 1 and 2 leave view null, and placeView then adds nothing.
        switch (labelData.getType()) {
            case 1:
                if (labelData.getTextInfo() != null) {
                    if (!TextUtils.isEmpty(labelData.getTextInfo().text)) {
                        // A text label needs a textInfo with non-empty text; the factory is called
                        // with the fixed extra arguments shown here.
                        view = labelFactory.createTextLabel(labelData, 4, isWhiteStyle, isSupportAutoResize, isForNewsModule, isCornerReverse, 2, false);
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(labelData.getImageUrl())) {
                    String imgUrl = labelData.getImageUrl();
                    // Scale the image to the given height keeping the aspect ratio from its URL parameters
                    try {
                        Uri uri = Uri.parse(imgUrl);
                        String widthParam = uri.getQueryParameter("ysp_width");
                        String heightParam = uri.getQueryParameter("ysp_height");
                        // Both sizes go through dip2px, so their ratio is kept; at density 2,
                        // ysp_width 30 and ysp_height 15 give 60 and 30, and a maxTextHeight of 48
                        // gives a 96x48 image.
                        int width = AppUIUtils.dip2px(Float.parseFloat(widthParam));
                        int height = AppUIUtils.dip2px(Float.parseFloat(heightParam));
                        layoutParams.width = maxTextHeight * width / height;
                        layoutParams.height = maxTextHeight;
                    } catch (Exception ignored) {
                    }
                    // The image view is created whether or not the sizing succeeded.
                    view = labelFactory.createImageLabel(labelData);
                } else {
                    view = null;
                }
                break;
        }
        placeView(labelData, view, layoutParams);
    }

    private void placeView(MarkLabel labelData, View view, LinearLayout.LayoutParams layoutParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4196, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, labelData, view, layoutParams);
            return;
        }
        if (view != null) {
            // Margins come in dp and are converted to pixels; each corner applies only the two
            // margins facing its own edges, e.g. position 1 uses top and right.
            LayoutInfo info = labelData.getLayoutInfo();
            int leftMargin = AppUIUtils.dip2px(info.leftMargin);
            int topMargin = AppUIUtils.dip2px(info.topMargin);
            int rightMargin = AppUIUtils.dip2px(info.rightMargin);
            int bottomMargin = AppUIUtils.dip2px(info.bottomMargin);
            // 0: left top, 1: right top, 2: left bottom, 3: right bottom
            switch (labelData.getPosition()) {
                case 0:
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.topMargin = topMargin;
                    this.leftTopBox.addView(view, layoutParams);
                    leftTopBox.setVisibility(VISIBLE);
                    break;
                case 1:
                    layoutParams.topMargin = topMargin;
                    layoutParams.rightMargin = rightMargin;
                    this.rightTopBox.addView(view, layoutParams);
                    rightTopBox.setVisibility(VISIBLE);
                    break;
                case 2:
                    layoutParams.bottomMargin = bottomMargin;
                    layoutParams.leftMargin = leftMargin;
                    this.leftBottomBox.addView(view, layoutParams);
                    leftBottomBox.setVisibility(VISIBLE);
                    break;
                case 3:
                    layoutParams.bottomMargin = bottomMargin;
                    layoutParams.rightMargin = rightMargin;
                    this.rightBottomBox.addView(view, layoutParams);
                    rightBottomBox.setVisibility(VISIBLE);
                    break;
                // Any other position value drops the view, so the label is not shown.
                default:
                    break;
            }
        }
    }
}
