/*
 * Shows one purchasable product as a card: a poster image with mark labels, two text lines, the
 * current price, an optional struck original price and a VIP jump entry. The constructors inflate
 * the layout and cache the child views. setData then stores the response's product info and binds
 * every child from it. The getters read that stored product info, or fall back to empty or zero
 * values before setData has run.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.ui.mark.MarkLabel;
import app.pay.ui.FloatFormatter;
import app.image.request.ImageRequestBuilder2;

public class SingleProductView extends LinearLayout {

    public LinearLayout posterLayout;
    public FrameLayout posterFrame;
    public LiteImageView productPoster;
    public MarkLabelView posterMarkLabel;
    public TextView firstLine;
    public TextView secondLine;
    public PriceTextView currentPrice;
    public LineTextVIew oldPrice;
    /**
     * Holds the product bound by the last setData call and stays null before it; the purchase and
     * savings getters rely on this null check.
     */
    public ProductDecorPoster decorPoster;
    public JumpVipView jumpVipView;
    /**
     * Becomes true once applyVipStyle runs, and nothing in this class sets it back to false.
     */
    public boolean vipStyleApplied = false;

    /**
     * Inflates into this view, so the layout's children hang directly under this LinearLayout.
     * Each constructor calls it, so the view fields are set before any other method can run.
     */
    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_single_product, this);
        UIHelper.setRoundRectOutline(this, AppUIUtils.dip2px(6.0f));
        posterLayout = root.findViewById(R.id.ll_poster_container);
        posterFrame = root.findViewById(R.id.poster_container);
        productPoster = root.findViewById(R.id.product_poster);
        posterMarkLabel = root.findViewById(R.id.poster_marklabel);
        firstLine = root.findViewById(R.id.first_line);
        secondLine = root.findViewById(R.id.second_line);
        currentPrice = root.findViewById(R.id.current_price);
        oldPrice = root.findViewById(R.id.old_price);
        jumpVipView = root.findViewById(R.id.jump_vip_view);
    }

    public SingleProductView(Context context) {
        super(context);
        initView(context);
    }

    public SingleProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Restyles only the current price view; the other children keep their look.
     */
    public void applyVipStyle(){
        currentPrice.updateVipStyle();
        vipStyleApplied = true;
    }

    /**
     * Returns the value last passed to currentPrice.setPrice, which is decorPoster.price after a
     * setData whose poster is present.
     */
    public float getPrice() {
        return currentPrice.getPrice();
    }

    /**
     * Returns the product's own list, so callers that change it change the stored product's data;
     * before setData a new empty list is returned.
     */
    public ArrayList<String> getPurchaseContent() {
        if (decorPoster != null) {
            return decorPoster.purchaseContent;
        }
        return new ArrayList<>();
    }

    public String getPurchaseType() {
        if (decorPoster != null) {
            return decorPoster.purchaseType;
        }
        return "";
    }

    /**
     * Rounds the difference half-up to two decimals. For example, originalPrice 30 and price 19.9
     * subtract to about 10.1 with float noise, and setScale(2) turns that into 10.10.
     */
    public float getSavePrice() {
        if (decorPoster != null) {
            return new BigDecimal(decorPoster.originalPrice - decorPoster.price).setScale(2, RoundingMode.HALF_UP).floatValue();
        }
        return 0.00f;
    }

    /**
     * Expects data.productInfo and singlePayData.itemType to be non-null, because both are
     * dereferenced without a check.
     */
    public void setData(SingleVipContentOrderResponse data, SinglePayData singlePayData) {
        this.decorPoster = data.productInfo;

        // An empty productId only hides the card; the rest of the binding still runs.
        UIHelper.setViewVisibility(this, TextUtils.isEmpty(decorPoster.productId) ? View.GONE : View.VISIBLE);
        // The "chid" and "pid" item types get a wide 131x74 dp poster with smaller text. Every
        // other type gets a tall 80x112 dp poster with larger text and a 24sp price.
        if (singlePayData.itemType.equals("chid") || singlePayData.itemType.equals("pid")) {
            UIHelper.setLayoutSize(posterLayout, -100, AppUIUtils.dip2px(99.0f));
            UIHelper.setLayoutSize(posterFrame, AppUIUtils.dip2px(131.0f), AppUIUtils.dip2px(74.0f));

            firstLine.setTextSize(13.0f);
            secondLine.setTextSize(12.0f);
            currentPrice.setTextSize(14.0f);
            currentPrice.setTagTextSize(14);
        } else {
            UIHelper.setLayoutSize(posterLayout, -100, AppUIUtils.dip2px(136.0f));
            UIHelper.setLayoutSize(posterFrame, AppUIUtils.dip2px(80.0f), AppUIUtils.dip2px(112.0f));

            firstLine.setTextSize(16.0f);
            secondLine.setTextSize(14.0f);
            currentPrice.setTextSize(24.0f);
            currentPrice.setTagTextSize(16);
        }

        DecorPoster poster = decorPoster.poster;
        // Without a poster, none of the steps below run, so the image, labels, texts, price, old
        // price and jump view keep whatever an earlier call bound.
        if (poster != null && poster.poster != null) {
            ImageRequestBuilder2.create()
                    .loadString(productPoster, poster.poster.imageUrl)
                    .setRoundedCorners(AppUIUtils.dip2px(6.0f))
                    .execute();

            ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(poster.decorList);
            if (!Utils.isEmpty(labels)) {
                posterMarkLabel.setVisibility(VISIBLE);
                posterMarkLabel.setLabelAttr(labels);
            } else {
                posterMarkLabel.setVisibility(GONE);
            }

            ONAViewHelper.bindTextInfo(firstLine, poster.poster.firstLine);
            ONAViewHelper.bindTextInfo(secondLine, poster.poster.secondLine);

            currentPrice.setPrice(decorPoster.price);

            // The original price is shown only when the response flags the user as VIP, and it is
            // formatted between a fixed prefix and suffix.
            if(data.isVip){
                UIHelper.setViewVisibility(oldPrice, View.VISIBLE);
                oldPrice.setLineText("原" + FloatFormatter.formatFloat(decorPoster.originalPrice) + "元");
            }else{
                UIHelper.setViewVisibility(oldPrice, View.GONE);
            }

            jumpVipView.setData(data.vipChoose, singlePayData);
        }
    }
}
