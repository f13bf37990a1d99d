/*
 * Feed list item that draws a horizontal divider line over a background view. The line's color,
 * height and margins come from the server model. bindView colors the line, paints the container
 * background from the base item's getBgImage and getBgColor, then sizes the line and applies the
 * margins from layoutInfo when present. It registers no action and, unless redirected, reports no
 * impression.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONALineItem;

import java.util.List;

import app.feed.model.SimpleItem;

public class LineItem extends SimpleItem<ONALineItem> {

    public LineItem(ONALineItem onaLineItem) {
        super(onaLineItem);
        // Hotfix hook: a loaded patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2776, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onaLineItem);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2776, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 4;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2776, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_line;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2776, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new LineItem.ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2776, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        LineItem.ViewHolder vh = (LineItem.ViewHolder) holder;

        // The last color argument is the parsed model bgColor when one is given, and the c6
        // resource color when bgColor is empty.
        ONAViewHelper.setBackgroundColorWithFallback(vh.line,"","",
                !TextUtils.isEmpty(mModel.bgColor) ? ColorUtils.parseColor(mModel.bgColor) : vh.line.getResources().getColor(R.color.c6));

        // The background image and color come from the base item, with the c6 resource color
        // passed as the last argument.
        ONAViewHelper.setCommentBackground(vh.containerBg,getBgImage(),getBgColor(),vh.line.getResources().getColor(R.color.c6));

        Context context = vh.itemView.getContext();
        // Only the height comes from the model: mModel.height is in dp and is converted to pixels,
        // so 1 dp on a density-3 screen becomes 3 px. The width argument is the constant shown.
        UIHelper.setLayoutSize(vh.line, -100, UIHelper.dpToPx(context, mModel.height));

        LayoutInfo layout = mModel.layoutInfo;
        // Without layoutInfo the line's margins are not touched and keep whatever its layout
        // params already hold.
        if (layout != null) {
            // Each side's value is converted from dp to pixels and then applied as a margin on the
            // line, not as padding.
            int leftPadding = UIHelper.dpToPx(vh.line.getContext(), layout.leftMargin);
            int topPadding = UIHelper.dpToPx(vh.line.getContext(), layout.topMargin);
            int rightPadding = UIHelper.dpToPx(vh.line.getContext(), layout.rightMargin);
            int bottomPadding = UIHelper.dpToPx(vh.line.getContext(), layout.bottomMargin);
            UIHelper.setMargins(vh.line,leftPadding,topPadding,rightPadding,bottomPadding);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2776, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Without a redirector this returns null, so the divider has nothing to report.
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public CommentBgView containerBg;
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2775, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            containerBg = (CommentBgView) itemView.findViewById(R.id.container_bg);
            line = itemView.findViewById(R.id.line);
        }
    }

}
