/*
 * Shows up to four groups of corner badges over a view, each group built from a list of MarkLabel
 * entries. Construction inflates a layout holding one LinearLayout per corner. Each setLabelAttr
 * or setReverseLabelAttr call first empties and hides all four corners, then passes every non-null
 * label through buildLabel, which makes an image or text view with a TextMarkViewFactory.
 * placeLabel then adds that view to the corner chosen by the label's position and shows that
 * corner. Every method first looks up a redirector by this class's id and its own index; if one is
 * registered, the call goes to it and the normal body is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.mark;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;

import java.util.ArrayList;
import app.ui.mark.TextMarkViewFactory;
import app.ui.mark.MarkDrawer;
import app.ui.mark.MarkLabel;

public class MarkLabelView extends FrameLayout {

    public static final String TAG = "MarkLabelView";
    public Context       context;
    public TextMarkViewFactory labelBuilder;
    /**
     * One box per corner, set by initView and filled by placeLabel for positions 0 to 3;
     * clearLabels checks them for null, but placeLabel and setLeftBottomOrientation assume
     * initView has already run.
     */
    public LinearLayout leftTopBox;
    public LinearLayout rightTopBox;
    public LinearLayout leftBottomBox;
    public LinearLayout rightBottomBox;
    /**
     * initView sets this to true; buildLabel reads it to choose between the two createTextLabel
     * variants, so it must be set before the labels are built to affect them.
     */
    public boolean topBottomPadding;
    /**
     * Each constructor starts this at MarkDrawer.SIZE_SMALL, and only setRightTopIconTargetHeight
     * changes it later.
     */
    public int rightTopIconTargetHeight;

    public MarkLabelView(Context context) {
        super(context);
        // When a redirector is returned here, the constructor hands over to it and skips initView,
        // so the corner boxes stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        rightTopIconTargetHeight = MarkDrawer.SIZE_SMALL;
        this.context = context;
        initView();
    }

    public MarkLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        rightTopIconTargetHeight = MarkDrawer.SIZE_SMALL;
        this.context = context;
        initView();
    }

    public MarkLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, defStyleAttr);
            return;
        }
        rightTopIconTargetHeight = MarkDrawer.SIZE_SMALL;
        this.context = context;
        initView();
    }

    private void initView(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly to the
        // FrameLayout, which is what lets the findViewById calls below locate the four boxes.
        LayoutInflater.from(context).inflate(R.layout.layout_view_mark_label,this);
        leftTopBox = findViewById(R.id.left_top_box);
        rightTopBox = findViewById(R.id.right_top_box);
        leftBottomBox = findViewById(R.id.left_bottom_box);
        rightBottomBox = findViewById(R.id.right_bottom_box);
        topBottomPadding = true;
    }

    /**
     * Removes every child from all four corners and sets them to GONE, so a corner stays hidden
     * unless placeLabel adds a view to it during the current set call.
     */
    private void clearLabels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (leftTopBox != null) {
            leftTopBox.removeAllViews();
            leftTopBox.setVisibility(GONE);
        }
        if (rightTopBox != null) {
            rightTopBox.removeAllViews();
            rightTopBox.setVisibility(GONE);
        }
        if (leftBottomBox != null) {
            leftBottomBox.removeAllViews();
            leftBottomBox.setVisibility(GONE);
        }
        if (rightBottomBox != null) {
            rightBottomBox.removeAllViews();
            rightBottomBox.setVisibility(GONE);
        }
    }

    /**
     * Uses 16dp, converted to pixels, as the image height; images are scaled with CENTER_CROP and
     * text labels get no right padding.
     */
    public synchronized void setLabelAttr(ArrayList<MarkLabel> markerList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, markerList);
            return;
        }
        setLabelAttr(markerList, AppUIUtils.dip2px(16.0F));
    }

    /**
     * Same as setLabelAttr with 16dp, but labels are added from the last entry to the first.
     */
    public synchronized void setReverseLabelAttr(ArrayList<MarkLabel> markerList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, markerList);
            return;
        }
        setReverseLabelAttr(markerList, AppUIUtils.dip2px(16.0F));
    }

    /**
     * Replaces all current labels: it clears the corners, creates a fresh factory for this
     * context, and builds each label in list order. The list must not be null; null entries are
     * skipped.
     */
    public void setLabelAttr(ArrayList<MarkLabel> markerList, int imgEmergencyHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, markerList, imgEmergencyHeight);
            return;
        }
        clearLabels();
        // A new factory is made on every call, so buildLabel always uses one created with the
        // view's current context.
        labelBuilder = new TextMarkViewFactory(context);
        for (int i = 0; i < markerList.size(); i++) {
            MarkLabel label = markerList.get(i);
            if (label == null)
                continue;

            addLabel(label, imgEmergencyHeight, ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Same flow as the two-argument form, but the caller chooses the image scale type and whether
     * text labels get right padding, and both go straight to buildLabel.
     */
    public void setLabelAttr(ArrayList<MarkLabel> markerList, int imgEmergencyHeight
            , ImageView.ScaleType scaleType, boolean needRightPadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, markerList, imgEmergencyHeight, scaleType, needRightPadding);
            return;
        }
        clearLabels();
        labelBuilder = new TextMarkViewFactory(context);
        for (int i = 0; i < markerList.size(); i++) {
            MarkLabel label = markerList.get(i);
            if (label == null)
                continue;

            buildLabel(label, imgEmergencyHeight, scaleType, needRightPadding);
        }
    }

    /**
     * Same as setLabelAttr, except the list is walked from its end.
     */
    public synchronized void setReverseLabelAttr(ArrayList<MarkLabel> labels, int imgEmergencyHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, labels, imgEmergencyHeight);
            return;
        }
        clearLabels();
        labelBuilder = new TextMarkViewFactory(context);
        // addView appends, so walking backwards reverses the order within a corner: for [A, B]
        // both at position 0, the left-top box ends up holding B, then A.
        for (int i = labels.size() - 1; i >= 0; i--) {
            MarkLabel label = labels.get(i);
            if (label == null)
                continue;

            addLabel(label, imgEmergencyHeight, ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Builds a label with no right padding on text labels.
     */
    private void addLabel(MarkLabel label, int imgEmergencyHeight, ImageView.ScaleType scaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, label, imgEmergencyHeight, scaleType);
            return;
        }
        buildLabel(label, imgEmergencyHeight, scaleType, false);
    }

    /**
     * Type 2 becomes an image label and type 1 becomes a text label. Any other type, an empty
     * image URL, or missing or empty text leaves the view null, and placeLabel then drops it.
     */
    private void buildLabel(MarkLabel label, int imgEmergencyHeight, ImageView.ScaleType scaleType, boolean needRightPadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, label, imgEmergencyHeight, scaleType, needRightPadding);
            return;
        }
        // WRAP_CONTENT stays in effect for text labels, and for image labels whose URL does not
        // give a usable size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = null;
        switch (label.getType()) {
            case 2: { //图片类型
                if (!TextUtils.isEmpty(label.getImageUrl())) {
                    String url = label.getImageUrl();
                    //支持动态scale
                    try {
                        Uri uri = Uri.parse(url);
                        // The width keeps the aspect ratio given by the URL's ysp_width and
                        // ysp_height query values. For example, a 48px height with ysp_width=60
                        // and ysp_height=20 gives about 48 × 60/20 = 144px; the dp-to-pixel
                        // conversion roughly cancels out, apart from rounding.
                        params.width = (int) (imgEmergencyHeight * 1.0 * AppUIUtils.dip2px(Float.parseFloat(uri.getQueryParameter("ysp_width")))
                                / AppUIUtils.dip2px(Float.parseFloat(uri.getQueryParameter("ysp_height"))));
                        params.height = imgEmergencyHeight;
                    } catch (Exception e) {
                        LogTools.logVerbose2(TAG, "paresMarkLabel " + e.getMessage());
                    }

                    view = labelBuilder.createScaledImageLabel(label, scaleType);
                }
                break;
            }
            case 1: { //文本类型
                if (label.getTextInfo() != null && !TextUtils.isEmpty(label.getTextInfo().text)) {
                    // With topBottomPadding set, the factory gets 2 for both of its numeric
                    // arguments; otherwise it gets 0. All four boolean flags are true in both
                    // cases.
                    view = topBottomPadding ?
                            labelBuilder.createTextLabel(label, 2, true, true, true, true, 2, needRightPadding) :
                            labelBuilder.createTextLabel(label, 0, true, true, true, true, 0, needRightPadding);
                }
                break;
            }
        }
        placeLabel(label, view, params);
    }

    /**
     * Only the two margins facing the label's corner are applied, for example left and top for
     * position 0; a position outside 0 to 3 means the view is never added.
     */
    private void placeLabel(MarkLabel label, View view, LinearLayout.LayoutParams params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, label, view, params);
            return;
        }
        if (view == null) {
            return;
        }

        // The label must carry a non-null LayoutInfo. Its margins are in dp and are converted to
        // pixels before being applied.
        LayoutInfo layoutInfo = label.getLayoutInfo();
        int left = AppUIUtils.dip2px(layoutInfo.leftMargin);
        int top = AppUIUtils.dip2px(layoutInfo.topMargin);
        int right = AppUIUtils.dip2px(layoutInfo.rightMargin);
        int bottom = AppUIUtils.dip2px(layoutInfo.bottomMargin);
        switch (label.getPosition()) {
            case 0:
                params.leftMargin = left;
                params.topMargin = top;
                leftTopBox.addView(view, params);
                leftTopBox.setVisibility(VISIBLE);
                break;
            case 1:
                params.topMargin = top;
                params.rightMargin = right;
                rightTopBox.addView(view, params);
                rightTopBox.setVisibility(VISIBLE);
                break;
            case 2:
                params.bottomMargin = bottom;
                params.leftMargin = left;
                leftBottomBox.addView(view, params);
                leftBottomBox.setVisibility(VISIBLE);
                break;
            case 3:
                params.bottomMargin = bottom;
                params.rightMargin = right;
                rightBottomBox.addView(view, params);
                rightBottomBox.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Only changes the left-bottom corner's LinearLayout orientation; initView must have run, or
     * leftBottomBox is null.
     */
    public void setLeftBottomOrientation(int orientation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, orientation);
            return;
        }
        leftBottomBox.setOrientation(orientation);
    }

    public void setRightTopIconTargetHeight(int rightTopIconTargetHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, rightTopIconTargetHeight);
            return;
        }
        this.rightTopIconTargetHeight = rightTopIconTargetHeight;
    }

    /**
     * Only stored here; it takes effect the next time labels are built through setLabelAttr or
     * setReverseLabelAttr.
     */
    public void setTopBottomPadding(boolean topBottomPadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4198, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, topBottomPadding);
            return;
        }
        this.topBottomPadding = topBottomPadding;
    }

}
