/*
 * Shows an H5 page inside a feed card whose height follows the width-to-height ratio of the item.
 * The web view is kept on the H5CardModel, not on the holder. The first bind creates and loads it,
 * and later binds detach it from its old parent and move it into the current holder's container,
 * so in this code it is loaded again only through the retry listener. The shape type picks either
 * an inset, rounded layout or a full-width one. attached and detached forward lifecycle calls to
 * that shared web view, and a PatchRedirectCenter redirector can take over any method.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.webview.CardContainerWebView;
import com.tencent.videolite.android.webview.H5BaseView;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Feed card that hosts an H5 page in a web view kept on the model.
 */
public class H5CardItem extends SimpleItem<H5CardModel> {
    public static final String TAG = "WebViewContainerItem";

    public H5CardItem(H5CardModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_webview_container;
    }

    @Override
    public ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 3);
        if (redirector != null) {
            return (ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // A fixed literal view type, and the adapter pools recycled holders by it.
        return 153;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Nothing is bound when either dimension is zero, which also keeps the ratio below from
        // dividing by zero.
        if (mModel.mOriginData.height != 0 && mModel.mOriginData.width != 0) {
            String bgImage = getBgImage();
            String bgColor = getBgColor();
            // The layout's container view must be a CommentBgView, or this cast throws
            // ClassCastException.
            ONAViewHelper.setCommentBackground((CommentBgView) viewHolder.container, bgImage, bgColor, Color.WHITE);
            //宽高比
            float proportion = mModel.mOriginData.width / mModel.mOriginData.height;
            //容器宽度
            int cardWidth = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext()) - UIHelper.getDimension(R.dimen.d32);
            //求出容器等比例高度
            int cardHeight = (int) (cardWidth / proportion);
            //根据等比例高度，设置最外层容器等比例宽高
            UIHelper.setLayoutSize(viewHolder.container, -100, cardHeight);
            // Created once per model and kept there, so the page survives holder recycling and
            // rebinding.
            if (mModel.cardContainerWebView == null) {
                mModel.cardContainerWebView = new CardContainerWebView(viewHolder.itemView.getContext());
                // A retry reloads the same URL, and returning true reports the click as handled.
                mModel.cardContainerWebView.setRetryClickListener(new H5BaseView.RetryClickListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2722, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, H5CardItem.this);
                        }
                    }

                    @Override
                    public boolean onH5RetryClick() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2722, (short) 2);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 2, this);
                        }
                        mModel.cardContainerWebView.loadUrl(mModel.mOriginData.url);
                        return true;
                    }
                });
                mModel.cardContainerWebView.loadUrl(mModel.mOriginData.url);
            } else {
                // An Android view may have only one parent, so addView below would throw
                // IllegalStateException if the view were still in the container of an earlier
                // holder.
                ViewGroup parent = (ViewGroup) mModel.cardContainerWebView.getParent();
                if (parent != null) {
                    parent.removeView(mModel.cardContainerWebView);
                }
            }
            int screenWidth = AppUtils.getScreenWidth();
            String shapeType = getShapeType();
            // isEmpty also covers null, so a missing shape type falls through to the full-width
            // layout.
            if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {//悬浮类型
                // The inset card is the screen width minus the d32 dimension and has a 16dp left
                // margin.
                int hCardWidth = screenWidth - UIHelper.getDimension(R.dimen.d32);
                int hCardHeight = -100;
                UIHelper.setLayoutSize(mModel.cardContainerWebView.getRlH5View(), hCardWidth, hCardHeight);
                UIHelper.setRoundRectOutline(mModel.cardContainerWebView.getRlH5View(), AppUtils.dip2px(6));
                UIHelper.setMargins(mModel.cardContainerWebView.getRlH5View(), AppUtils.dip2px(16), 0, 0, 0);
            } else {//平铺类型。
                int cardH5Width = screenWidth;
                int cardH5Height = -100;
                UIHelper.setLayoutSize(mModel.cardContainerWebView.getRlH5View(), cardH5Width, cardH5Height);
                UIHelper.setRoundRectOutline(mModel.cardContainerWebView.getRlH5View(), 0);
                UIHelper.setMargins(mModel.cardContainerWebView.getRlH5View(), 0, 0, 0, 0);
            }

            // A recycled holder may still hold another model's web view, so the container is
            // cleared before this one is added.
            viewHolder.container.removeAllViews();
            viewHolder.container.addView(mModel.cardContainerWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Unlike the golden-moment item, this reads impression with no null check on the data.
        return mModel.mOriginData.impression;
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        super.detached(holder);
        // The web view exists only after a bind with nonzero dimensions, so it may still be null
        // here.
        if (mModel != null && mModel.cardContainerWebView != null) {
            mModel.cardContainerWebView.onResume();
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2724, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder);
            return;
        }
        super.attached(holder);
        if (mModel != null && mModel.cardContainerWebView != null) {
            // Same guard as in detached, because attach can happen before any web view was
            // created.
            mModel.cardContainerWebView.onPause(true);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2723, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
        }
    }
}
