/*
 * Shows a bar with a "more" button and a "replace" button, each filled from an OperationBar.
 * setMoreBtn and setReplaceBtn bind the title, icon and impression data and store the bar in
 * leftOperationBar or rightOperationBar. The click handlers read those fields later, so the
 * setters must run before a click can do more than report itself. A tap on "more" dispatches the
 * stored action from onClick, while a tap on "replace" is forwarded to the listener given to
 * setReplaceClickListener. updateStyle recolours the text, icon tint, background and button
 * outline from hex strings.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.OperationBar;

import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.ui.util.DebounceClickListener;

public class HomeVipMoreAndReplaceView extends LinearLayout implements View.OnClickListener {

    public ViewGroup container;

    public LinearLayout vipMoreLl;
    public LiteImageView vipMoreImg;
    public TextView vipMoreText;
    /**
     * Assigned only when setMoreBtn actually shows the button, and read by onClick.
     */
    public OperationBar leftOperationBar;

    public LinearLayout vipReplaceLl;
    public LiteImageView vipReplaceImg;
    public TextView vipReplaceText;
    /**
     * Assigned by setReplaceBtn once a title and url are both present. Its impression is rebound
     * after each replace tap.
     */
    public OperationBar rightOperationBar;



    public interface ReplaceBtnClickListener {
        void onReplaceBtnClick();
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_and_replace, this);
        container = view.findViewById(R.id.container);
        vipMoreLl = view.findViewById(R.id.home_vip_more);
        vipMoreImg = view.findViewById(R.id.vip_more_img);
        vipMoreText = view.findViewById(R.id.vip_more_text);
        vipReplaceLl = view.findViewById(R.id.home_vip_replace);
        vipReplaceImg = view.findViewById(R.id.vip_replace_img);
        vipReplaceText = view.findViewById(R.id.vip_replace_text);
        // Only the "more" button is wired here. The "replace" button gets its listener in
        // setReplaceClickListener, and until that is called, taps on it do nothing.
        vipMoreLl.setOnClickListener(new DebounceClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_vip_more) {
            if (leftOperationBar != null && leftOperationBar.action != null) {
                // The action URL is rewritten in place on the stored OperationBar to add
                // new_page=true, so the change stays on that object for later taps.
                leftOperationBar.action.url = ActionUtils.createUrlBuilder(leftOperationBar.action.url)
                        .appendParam("new_page", "true")
                        .build();
                ActionUtils.dispatchAction(vipMoreLl.getContext(), leftOperationBar.action);
                ImpressionHelper.bindImpressionToView(vipMoreLl, leftOperationBar.impression);
            }
        }
        // The click is reported for every view id, whether or not an action was dispatched.
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setMoreBtn(OperationBar operationBar) {
        // The button is hidden for a null bar, an empty title or status 0. The replace button then
        // gets a 4dp bottom margin instead.
        if (operationBar == null
                || Utils.isEmpty(operationBar.title)
                || operationBar.status == 0) {
            UIHelper.setViewVisibility(vipMoreLl, View.GONE);
            UIHelper.setMargins(vipReplaceLl, 0, 0, 0, AppUIUtils.dip2px(4f));
            return;
        }
        leftOperationBar = operationBar;
        // Here url is the icon address. When it is empty only the icon is hidden, and the title
        // still shows.
        if (!TextUtils.isEmpty(operationBar.url)) {
            ImageRequestBuilder2.create().loadString(vipMoreImg, operationBar.url)
                    .setError(R.drawable.icon_home_vip_more, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.icon_home_vip_more, ImageView.ScaleType.FIT_XY)
                    .execute();
        } else {
            UIHelper.setViewVisibility(vipMoreImg, View.GONE);
        }
        UIHelper.setViewVisibility(vipMoreLl, View.VISIBLE);
        vipMoreText.setText(operationBar.title);
        ImpressionHelper.bindImpressionToView(vipMoreLl, operationBar.impression);
    }

    public void setReplaceBtn(OperationBar operationBar) {
        // A null bar or status 0 hides the replace button.
        if (operationBar == null
                || operationBar.status == 0) {
            UIHelper.setViewVisibility(vipReplaceLl, View.GONE);
            return;
        }
        // If the title or url is missing, the method returns without touching visibility or
        // rightOperationBar, so the button keeps whatever state it had before.
        if (Utils.isEmpty(operationBar.title) || Utils.isEmpty(operationBar.url)) {
            return;
        }
        rightOperationBar = operationBar;
        UIHelper.setViewVisibility(vipReplaceLl, View.VISIBLE);

        ImageRequestBuilder2.create().loadString(vipReplaceImg, operationBar.url)
                .setError(R.drawable.icon_home_vip_replace, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.icon_home_vip_replace, ImageView.ScaleType.FIT_XY)
                .execute();
        vipReplaceText.setText(operationBar.title);
        ImpressionHelper.bindImpressionToView(vipReplaceLl, rightOperationBar.impression);
    }

    public void setReplaceClickListener(ReplaceBtnClickListener replaceClickListener) {
        // Each call installs a new listener that replaces the previous one. The click is still
        // reported even when replaceClickListener is null.
        vipReplaceLl.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replaceClickListener != null) {
                    replaceClickListener.onReplaceBtnClick();
                    // The impression is rebound only when a listener ran and a right bar was
                    // stored by setReplaceBtn.
                    if (rightOperationBar != null) {
                        ImpressionHelper.bindImpressionToView(vipReplaceLl, rightOperationBar.impression);
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    public void updateStyle(String fontColor, String bgColorStart, String bgColorEnd) {
        // Both labels take fontColor, and R.color.c1 is passed as the default.
        UIHelper.setTextColorHexOrDefault(vipMoreText, fontColor, getResources().getColor(R.color.c1));
        UIHelper.setTextColorHexOrDefault(vipReplaceText, fontColor, getResources().getColor(R.color.c1));
        UIHelper.setTintColorHex(vipReplaceImg, fontColor);
        UIHelper.setTintColorHex(vipMoreImg, fontColor);
        // The container background is built from the start and end colours, with white passed as
        // the fallback.
        ONAViewHelper.setBackgroundColorWithFallback(container, bgColorStart, bgColorEnd, Color.WHITE);

        // The same drawable object becomes the background of both buttons.
        Drawable drawable = getDrawable(fontColor);
        if (vipMoreLl != null) {
            vipMoreLl.setBackground(drawable);
        }
        if (vipReplaceLl != null) {
            vipReplaceLl.setBackground(drawable);
        }
    }

    @NonNull
    private Drawable getDrawable(String fontColor) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.TRANSPARENT);
            // An empty fontColor uses c1_10 for the 1dp stroke directly. Otherwise fontColor is
            // parsed with 0.1F, and c1_10 is given as the fallback.
            drawable.setStroke(AppUIUtils.dip2px(1f), TextUtils.isEmpty(fontColor) ? getResources().getColor(R.color.c1_10) :
                    ColorUtils.parseColor(fontColor, 0.1F, getResources().getColor(R.color.c1_10)));
            // A transparent fill with 6dp corners leaves only the rounded outline visible.
            drawable.setCornerRadius(AppUIUtils.dip2px(6f));
            drawable.setShape(GradientDrawable.RECTANGLE);
            return drawable;
        } catch (Exception e) {
            return getResources().getDrawable(R.drawable.bg_home_vip_shape_corner);
        }
    }

    public HomeVipMoreAndReplaceView(Context context) {
        // Every constructor calls init, so the child view fields are set before any setter or
        // click runs.
        super(context);
        init(context);
    }

    public HomeVipMoreAndReplaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeVipMoreAndReplaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
