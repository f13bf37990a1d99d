/*
 * Supplies the portrait live-room look for a live comment row (layout, backgrounds, colours, AI
 * icon, corner radius), renders comment text with HTML support, and reports link impressions and
 * clicks. Every method first asks PatchRedirectCenter for a redirector under class id 4615 and its
 * own short index; when one is returned, its result replaces the local body. Reporting runs from
 * reportLinkClick to reportPortraitLinkClick or reportPortraitLinkShow. Both start from
 * getReportParams, add vuid and chid, and send to PageReporter2 under host_link on
 * page_live_vertical.
 */
package app.live.comment.portrait;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.videolive.model.LiveCommentModel;
import com.tencent.videolite.android.business.videolive.model.item.LiveCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.ai.digest.markdown.PageReporter2;
import app.live.room.routing.TabSchemeUtils;

public class PortraitLiveCommentItem extends LiveCommentItem {
    /**
     * Never returns null: a missing factory, or a null map from it, yields a new empty HashMap, so
     * callers can put keys without checks. A map the factory returns is used as is, so later puts
     * go into that same map.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> getReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 15);
        if (redirector != null) {
            // The redirector returns Object, so this cast is unchecked, which is why the warning
            // is suppressed on the method.
            return (Map<String, Object>) redirector.redirect((short) 15, this);
        }
        Map<String, Object> params = null;
        if (this.mModel.reportParamsFactory != null) {
            params = this.mModel.reportParamsFactory.createParamsMap();
        }
        return params == null ? new HashMap<>() : params;
    }

    /**
     * vuid is added only when the comment has user info; chid is always added, derived from vid by
     * TabSchemeUtils.
     */
    private void reportPortraitLinkClick(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, vid);
            return;
        }
        Map<String, Object> params = getReportParams();
        LiveComment comment = this.mModel.mOriginData;
        if (comment.userinfo != null) {
            params.put("vuid", comment.userinfo.vuid);
        }
        params.put("chid", TabSchemeUtils.getSwitchCameraValue(vid));
        PageReporter2.reportClickWithParams("host_link", "page_live_vertical", params);
    }

    /**
     * Builds the same parameters as the click report but sends them as an impression event.
     */
    private void reportPortraitLinkShow(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, vid);
            return;
        }
        Map<String, Object> params = getReportParams();
        LiveComment comment = this.mModel.mOriginData;
        if (comment.userinfo != null) {
            params.put("vuid", comment.userinfo.vuid);
        }
        params.put("chid", TabSchemeUtils.getSwitchCameraValue(vid));
        PageReporter2.reportImpressionWithParams("host_link", "page_live_vertical", params);
    }

    @Override
    public int getNicknameColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Resolved through the application context, so the colour does not depend on the view's
        // theme.
        return AppContextHolder.getAppContext().getResources().getColor(R.color.white);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 1);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 1, this);
        }
        return R.layout.item_portrait_live_comment;
    }

    @Override
    public int getAiSolidBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return R.drawable.bg_portrait_live_ai_comment_solid;
    }

    @Override
    public int getAiStrokeBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return R.drawable.bg_portrait_live_ai_comment_stroke;
    }

    @Override
    public int getCornerRadius() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        // 11 dp converted to pixels by AppUIUtils for the current screen.
        return AppUIUtils.dip2px(11f);
    }

    @Override
    public String getDefaultTextColorHex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return "#F7D263";
    }

    @Override
    public int getCommentBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return R.drawable.portrait_live_comment_item_bg;
    }

    @Override
    public void reportLinkClick(TextView linkTv, boolean isClick, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 8);
        if (redirector != null) {
            // isClick is boxed and all arguments are packed into one Object array for the
            // redirector.
            redirector.redirect((short) 8, new Object[]{this, linkTv, Boolean.valueOf(isClick), vid});
            return;
        }
        // True sends a click event, false an impression; linkTv is not used by either path.
        if (isClick) {
            reportPortraitLinkClick(vid);
        } else {
            reportPortraitLinkShow(vid);
        }
    }

    @Override
    public void appendContent(SpannableStringBuilder text, ViewHolder holder, String linkColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, text, holder, linkColor);
            return;
        }
        // The text builder already holds earlier content; the comment body is appended after it
        // and the whole builder is set on the view.
        LiveComment comment = this.mModel.mOriginData;
        // Type 2 comments carry HTML content
        if (comment.type == 2) {
            text.append(Html.fromHtml(comment.content.text));
            holder.liveComment.setText(text);
            // The second colour passed to stripUnderLine depends on the branch: blue for HTML
            // content, white for plain text.
            holder.liveComment.stripUnderLine(linkColor, "#2B95FF");
        } else {
            text.append(comment.content.text);
            holder.liveComment.setText(text);
            holder.liveComment.stripUnderLine(linkColor, "#FFFFFF");
        }
    }

    public PortraitLiveCommentItem(LiveCommentModel model) {
        // Java requires super(model) first, so the redirector is consulted only after the base
        // item is built; without one, the constructor does nothing more.
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, model);
        }
    }

    @Override
    public Drawable getAiIcon(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 18);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 18, this, context);
        }
        return ContextCompat.getDrawable(context, R.drawable.ai_helper_icon_vertical);
    }

    @Override
    public String getAiTextColorHex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return "#4BC5B6";
    }

    @Override
    public void reportUserInfoClick() {
        // Without a redirector this report does nothing in portrait mode.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        }
    }

    @Override
    public void reportLabelClick(View view, UserLabelItem item) {
        // Without a redirector, label clicks are not reported here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, view, item);
        }
    }

    @Override
    public void applyItemSpacing(RecyclerView.ViewHolder holder) {
        // Without a redirector, the holder's spacing is left unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4615, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
        }
    }
}
