/*
 * Binds a sign-in card in a feed list: an icon, a title and a sign-in control, shown either as a
 * text button or as an image, over a rounded background. bindView does a full bind from
 * mModel.mOriginData. When it is given an ActionPayload, it instead only re-applies the button's
 * colours and signed state through inflateSignInBtn. inflateSignInBtn builds the button
 * background, then calls inflateSignedBtn or inflateUnsignBtn depending on isSigned. Clicks on the
 * button and on the background both go to the item click listener, and getImpression supplies
 * exposure report data when the model carries it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.feed.model.ActionPayload;

public class FeedSignInItem extends SimpleItem<SignInModel> {

    public static final String TAG = "FeedSignInItem";
    /**
     * Passed to ColorUtils.parseColor as the default when the card colour string from the model is
     * used.
     */
    public static final String SIGN_ITEM_BGCOLOR = "#FFE6D4";
    /**
     * Passed to ColorUtils.parseColor as the default for the button's unselected colour.
     */
    public static final String ACTION_BTN_BGCOLOR = "#FF6022";

    public FeedSignInItem(SignInModel model) {
        super(model);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.item_sign_in;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> allActions) {
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A partial refresh carrying an ActionPayload skips image loading and text and only
        // re-reads isSigned and bgColor, so the model must already hold the new values when the
        // refresh is posted.
        if (ActionPayload.findFirstOfType(position, payloads) != null) {
            inflateSignInBtn(viewHolder);
            return;
        }

        // On a failed load the logo shows the transparent colour resource, so the space stays
        // empty.
        ImageRequestBuilder2.create()
                .loadString(viewHolder.main_logo, mModel.mOriginData.iconUrl)
                .setError(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
                .execute();
        LogTools.dispatchAction("SimpleTracer", TAG, "bindView", "iconUrl = " + mModel.mOriginData.iconUrl);
        viewHolder.sign_in_tv.setText(mModel.mOriginData.title);

        // 设置点击区域的背景色
        inflateBackground(viewHolder);

        //签到按钮
        viewHolder.sign_in_btn.setText(mModel.mOriginData.signInBtn.title);

        // 如果按钮带有图片地址，则展示一张图片
        if (TextUtils.isEmpty(mModel.mOriginData.signInBtn.imgUrl)) {
            // 不存在
            UIHelper.setViewVisibility(viewHolder.sign_in_btn_iv, View.GONE);
            // In the text-button branch the state-dependent background and signed label are
            // applied here. When isSigned is true, the title set above is replaced by the signed
            // label.
            UIHelper.setViewVisibility(viewHolder.sign_in_btn, View.VISIBLE);
            inflateSignInBtn(viewHolder);
        } else {
            // 存在
            UIHelper.setViewVisibility(viewHolder.sign_in_btn_iv, View.VISIBLE);
            // The image branch hides the text button, so inflateSignInBtn is not called and the
            // picture alone stands for the control.
            UIHelper.setViewVisibility(viewHolder.sign_in_btn, View.GONE);
            ImageRequestBuilder2.create()
                    .loadString(viewHolder.sign_in_btn_iv, mModel.mOriginData.signInBtn.imgUrl)
                    .setError(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        }

        // 按钮和背景区域都绑定条目的点击事件
        viewHolder.sign_in_btn.setOnClickListener(getOnItemClickListener());
        // The image view gets no listener, so in the image branch only the background area reacts
        // to clicks.
        viewHolder.sign_in_background.setOnClickListener(getOnItemClickListener());
        LogTools.dispatchAction("SimpleTracer", TAG, "bindView", "bindAction = " + mModel.mOriginData.signInBtn.jumpAction.url);
    }

    private void inflateBackground(ViewHolder viewHolder) {
        if (!TextUtils.isEmpty(mModel.mOriginData.backgroundColor)) {
            // The eight radii are one x/y pair per corner, all 21dp. For example, at density 3
            // each corner is 63 px.
            float radius = AppUIUtils.dip2px(21);
            float[] outerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
            ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
            bgDrawable.getPaint().setColor(ColorUtils.parseColor(mModel.mOriginData.backgroundColor, SIGN_ITEM_BGCOLOR));
            bgDrawable.getPaint().setStyle(Paint.Style.FILL);
            viewHolder.sign_in_background.setBackgroundDrawable(bgDrawable);
        } else {
            // With no colour from the model, the card falls back to the shape resource.
            viewHolder.sign_in_background.setBackgroundResource(R.drawable.shape_sign_in_background);
        }
    }

    /**
     * 根据签到状态设置按钮背景和选中状态
     */
    private void inflateSignInBtn(ViewHolder viewHolder) {
        // The background is replaced only when a button colour is supplied. Otherwise the button
        // keeps whatever background it already has, including one set by an earlier bind of a
        // recycled view.
        if (!TextUtils.isEmpty(mModel.mOriginData.signInBtn.bgColor)) {
            float radius = AppUIUtils.dip2px(14);
            float[] outerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
            // normal
            ShapeDrawable bgDrawableNormal = new ShapeDrawable(roundRectShape);
            bgDrawableNormal.getPaint().setColor(ColorUtils.parseColor(mModel.mOriginData.signInBtn.bgColor, ACTION_BTN_BGCOLOR));
            bgDrawableNormal.getPaint().setStyle(Paint.Style.FILL);
            // selected
            ShapeDrawable bgDrawablePressed = new ShapeDrawable(roundRectShape);
            bgDrawablePressed.getPaint().setColor(ColorUtils.parseColor("#FFC8B1"));
            bgDrawablePressed.getPaint().setStyle(Paint.Style.FILL);
            ShapeDrawable bgDrawableSelected = new ShapeDrawable(roundRectShape);
            bgDrawableSelected.getPaint().setColor(ColorUtils.parseColor("#ED4C0D"));
            bgDrawableSelected.getPaint().setStyle(Paint.Style.FILL);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The four entries cover every pressed/selected combination, so the colour depends
            // only on selected. Unselected shows the model colour, or ACTION_BTN_BGCOLOR as the
            // default. Selected shows the fixed lighter colour, pressed or not.
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected}, bgDrawableNormal);
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected}, bgDrawablePressed);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_selected}, bgDrawableNormal);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected}, bgDrawablePressed);
            viewHolder.sign_in_btn.setBackground(stateListDrawable);
        }

        // This runs whether or not a colour was supplied, so the selected flag always follows
        // isSigned.
        if (mModel.mOriginData.isSigned) {
            // 已签到
            inflateSignedBtn(viewHolder);
        } else {
            // 未签到
            inflateUnsignBtn(viewHolder);
        }
    }

    /**
     * 已签到
     */
    private void inflateSignedBtn(ViewHolder viewHolder) {
        viewHolder.sign_in_btn.setText("已签到");
        // Selecting the button switches its StateListDrawable to the selected colour, when that
        // drawable was installed.
        viewHolder.sign_in_btn.setSelected(true);
    }

    /**
     * 未签到
     */
    private void inflateUnsignBtn(ViewHolder viewHolder) {
        // This only clears selection and leaves the button text as it is.
        viewHolder.sign_in_btn.setSelected(false);
    }

    /**
     * 曝光上报所需的参数
     */
    @Override
    public Object getImpression() {
        // Returns an impression only when mOriginData exists and both reportKey and reportParams
        // are non-empty; otherwise returns null.
        if (mModel.mOriginData != null &&
                !TextUtils.isEmpty(mModel.mOriginData.reportKey) &&
                !TextUtils.isEmpty(mModel.mOriginData.reportParams)) {
            Impression impression = new Impression();
            impression.reportEventId = "video_jce_poster_exposure";
            impression.reportKey = mModel.mOriginData.reportKey;
            impression.reportParams = mModel.mOriginData.reportParams;
            return impression;
        }
        return null;
    }

    /**
     * Holds the card's views, looked up once from R.layout.item_sign_in; sign_in_tv is bound to
     * R.id.sign_in_text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout sign_in_background;
        public LiteImageView main_logo;
        public LiteImageView sign_in_btn_iv;
        public TextView sign_in_btn;
        public TextView sign_in_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sign_in_background = itemView.findViewById(R.id.sign_in_background);
            main_logo = itemView.findViewById(R.id.main_logo);
            sign_in_btn_iv = itemView.findViewById(R.id.sign_in_btn_iv);
            sign_in_btn = itemView.findViewById(R.id.sign_in_btn);
            sign_in_tv = itemView.findViewById(R.id.sign_in_text);
        }
    }

    @Override
    public int getViewType() {
        return 19;
    }
}
