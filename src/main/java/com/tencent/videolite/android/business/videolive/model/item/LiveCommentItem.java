/*
 * Renders one live-room comment into a RecyclerView row and reports its link, nickname, label and
 * exposure events. bindView resets per-bind state and picks a path by the comment's type: 1 and 4
 * go through the user path, with 4 also getting an exposure report, a tinted gradient bubble and
 * the author color; 2 is a host comment; 3 is a system message. The user and host paths build one
 * SpannableStringBuilder in a fixed order: an HTML-link nickname, an optional VIP badge, a user
 * label fetched through LiveCommentTagCache, an optional AI icon, then the content. The
 * nicknameEnd and hasVipBadge fields are written during that build and read later by the label
 * callback. The text view's tag holds the commentId, so a callback that arrives after the holder
 * shows another comment is dropped.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videolive.model.LiveCommentModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.ui.util.TextFormatUtils;
import app.lottie2.RichTextBuilder;
import ui.span.ColorSpan;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PageReporter2;
import app.video.model.track.UrlHolder;
import app.video.model.track.TitleHolder;
import app.live.room.routing.TabSchemeUtils;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import app.account.AccountManager;
import app.live.comment.ui.LiveBackgroundStyle;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.feed.model.ItemViewTypes;
import app.live.room.routing.LiveCommentExposure;

public class LiveCommentItem extends SimpleItem<LiveCommentModel> {

    public static final int STYLE_PLAIN = 1;
    public static final int STYLE_SWITCH = 2;
    public static final int STYLE_HOST = 3;
    public static final int STYLE_AI = 4;

    public static final int STYLE_NONE = 1;

    public static final String TAG = "LiveCommentItem";

    /**
     * Converted from 8dp to pixels once, at class load. Rows get half of it on shared edges; at
     * density 3 this is 24px, so neighbours are 12px + 12px apart.
     */
    public static final int ITEM_SPACING = UIHelper.dpToPx(AppContextHolder.getAppContext(), 8);

    /**
     * Set by appendVipBadge and read by insertPersonalizedLabel to choose where the label goes. It
     * must describe the comment being bound now.
     */
    public boolean hasVipBadge = false;

    public LiveCommentItem(LiveCommentModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_comment;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIVE_COMMENT;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Cleared first so a badge from an earlier bind of this item does not shift the label
        // position.
        this.hasVipBadge = false;
        final ViewHolder holder1 = (ViewHolder) holder;
        // 默认关闭背景
        holder1.bgView.setVisibility(View.GONE);
        // Types 1 and 4 share one path, and only 4 triggers the exposure report. A type outside 1
        // to 4 binds no content and only gets the long-press hook and margins.
        if (mModel.mOriginData.type == 1 || mModel.mOriginData.type == 4) {
            reportAiCommentShow(holder1);
            bindUserComment(holder, position, payloads);

        } else if (mModel.mOriginData.type == 2) {//主持人评论
            bindHostComment(holder, position, payloads);

        } else if (mModel.mOriginData.type == 3) {// 系统消息

            bindSystemComment(holder, position, payloads);

        }
        //长按选中
        holder1.liveComment.setOnLongClickListener(view -> {
            // Hands a long press on the text to the container, so the container's listener handles
            // it: the item long-click listener, or none after a system message cleared it.
            // Returning true consumes the event in the text view.
            holder1.container.performLongClick();
            return true;
        });

        // Margins run last and depend on the row's position, not on the comment type.
        applyItemSpacing(holder);
    }

    private void reportAiCommentShow(ViewHolder holder) {
        if (mModel.mOriginData.type == 4) {
            // Only type 4 is reported here, keyed by the comment's pid together with the comment
            // data.
            LiveCommentExposure.markAndReport(mModel.mOriginData.pid, mModel.mOriginData);
        }
    }

    private void bindUserComment(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder holder1 = (ViewHolder) holder;
        Context context = holder1.itemView.getContext();
        // Sets the container background on both branches: a gradient bubble for type 4, the normal
        // comment background otherwise.
        bindAiBackground(holder);
        holder1.avatar.setVisibility(View.VISIBLE);
        holder1.avatar.setOnClickListener(getOnItemClickListener());
        holder1.container.setOnLongClickListener(getOnItemLongClickListener());
        holder1.liveComment.setLinkClickEnable(true);
        // When userinfo or content is missing, the text, link listener and avatar image are not
        // set here. Only the background, avatar visibility, listeners and decor labels are
        // applied.
        if (mModel.mOriginData != null && mModel.mOriginData.userinfo != null && mModel.mOriginData.content != null) {
            // The view's base color, used for the nickname. The content color is applied
            // separately through stripUnderLine.
            holder1.liveComment.setTextColor(getNicknameColor());
            SpannableStringBuilder span = new SpannableStringBuilder("");
            // 内容和标签跟随类型变色
            final String textColorHex = getCommentColor();
            // The nickname is HTML-encoded and wrapped in an anchor whose href is the action URL,
            // or empty without an action. Html.fromHtml turns this into a URLSpan, and the colon
            // sits inside the anchor, so it is clickable too.
            span.append(Html.fromHtml("<a href=\""
                    + (mModel.mOriginData.action == null ? "" : mModel.mOriginData.action.url)  + "\">"
                    + TextUtils.htmlEncode(TextFormatUtils.wrapLtr(mModel.mOriginData.userinfo.nickname)) + "："
                    + "</a>"));
            // Offset just past the colon, taken before any badge or label is inserted. For a
            // parsed nickname of four characters it is 4, and it is not updated by later inserts.
            nicknameEnd = span.length();
            // The order matters: the badge is placed relative to the nickname, and the label
            // position derived from nicknameEnd assumes the badge is already in.
            appendVipBadge(context, span, holder1, mModel.mOriginData.userinfo);
            // 个性化标签
            appendUserLabel(context, span, holder1, textColorHex);
            appendAiIcon(context, span, holder1, mModel.mOriginData.isAIComment);
            appendContent(span, holder1, textColorHex);
            holder1.liveComment.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
                @Override
                public boolean onLinkClick(final String text, final String url) {
                    // Only links that start with this fixed prefix are opened and reported. Any
                    // other URL returns false, leaving it unhandled by this listener.
                    if (url.startsWith("zalnetia://pelvania.com")) {
                        ActionUtils.openUrl(context, url);
                        reportUserInfoClick();
                        return true;
                    }
                    return false;
                }
            });
            // The same small circle drawable serves as placeholder and error image, and the avatar
            // is circle-cropped with caching on.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(holder1.avatar, mModel.mOriginData.userinfo.headImgUrl)
                    .setCircleCrop()
                    .setCacheEnabled(true)
                    .execute();
        }
        // Runs even when the guard above failed, so the decor labels always match the current
        // userinfo.
        bindDecorLabels(holder);
    }

    private void bindSystemComment(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder holder1 = (ViewHolder) holder;
        // System messages show no avatar and no background, and setting the long-click listener to
        // null disables the item's long-press action.
        holder1.avatar.setVisibility(View.GONE);
        holder1.container.setBackground(null);
        holder1.liveComment.setTextColor(holder1.itemView.getContext().getResources().getColor(R.color.c2));
        // The content object is handed whole to ONAViewHelper.bindTextInfo instead of being put
        // through the span builder.
        ONAViewHelper.bindTextInfo(holder1.liveComment, mModel.mOriginData.content);
        holder1.container.setOnLongClickListener(null);
    }

    private void bindHostComment(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.container.setBackgroundResource(getCommentBackground());

        holder1.avatar.setVisibility(View.VISIBLE);
        holder1.avatar.setOnClickListener(getOnItemClickListener());

        holder1.container.setOnLongClickListener(getOnItemLongClickListener());
        Context context = holder1.itemView.getContext();
        if (mModel.mOriginData != null && mModel.mOriginData.userinfo != null && mModel.mOriginData.content != null) {
            // Fixed orange passed to stripUnderLine and to the label re-render for host comments.
            // It matches the color_F08C34 resource set as the text color.
            final String textColorHex = "#F08C34";
            if (ONAViewHelper.isHtmlText(mModel.mOriginData.content.text)) {
                // Despite its name, this call only reports an impression for each link in the
                // host's HTML. It runs on every bind, so rebinding reports again.
                bindHtmlLinks(holder1.liveComment, mModel.mOriginData.content.text);
            }
            holder1.liveComment.setTextColor(holder1.itemView.getContext().getResources().getColor(R.color.color_F08C34));
            final String actionUrl = mModel.mOriginData.action == null ? "" : mModel.mOriginData.action.url;
            String nickName = "<a href=\"" + actionUrl + "\">"
                    + TextUtils.htmlEncode(TextFormatUtils.wrapLtr(mModel.mOriginData.userinfo.nickname)) + "："
                    + "</a>";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(Html.fromHtml(nickName));
            nicknameEnd = builder.length();
            appendVipBadge(context, builder, holder1, mModel.mOriginData.userinfo);
            // 个性化标签
            appendUserLabel(context, builder, holder1, textColorHex);
            appendAiIcon(context, builder, holder1, mModel.mOriginData.isAIComment);
            appendContent(builder, holder1, textColorHex);
            holder1.liveComment.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
                @Override
                public boolean onLinkClick(final String text, final String url) {
                    // Every host link click is reported before routing, including links no branch
                    // below handles.
                    reportLinkClick(holder1.liveComment, true, url);
                    // The checks run in order: tab links and camera-switch links go out on the
                    // EventBus before the prefix or http checks are tried, so a URL matching
                    // several is treated as the earlier kind.
                    if (TabSchemeUtils.isTabUrl(url)) {
                        EventBus.getDefault().post(new TitleHolder(url));
                        return true;
                    }
                    if (TabSchemeUtils.isCameraUrl(url)) {//切换镜头
                        EventBus.getDefault().post(new UrlHolder(url));
                        return true;
                    }
                    if (url.startsWith("zalnetia://pelvania.com")) {
                        ActionUtils.openUrl(context, url);
                        reportUserInfoClick();
                        return true;
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        // Plain web links are wrapped into an H5 action and dispatched, instead of
                        // being opened directly.
                        final Action action = ActionUtils.buildH5InteractAction(url);
                        ActionUtils.dispatchAction(context, action);
                        return true;
                    }
                    return false;
                }
            });
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(holder1.avatar, mModel.mOriginData.userinfo.headImgUrl)
                    .setCircleCrop()
                    .setCacheEnabled(true)
                    .execute();
        }
        bindDecorLabels(holder);
    }

    private void bindAiBackground(RecyclerView.ViewHolder holder) {
        final ViewHolder holder1 = (ViewHolder) holder;
        // Type 4 shows the two stacked image layers and tints both with the bubble's atmosphere
        // color. Color.parseColor throws on a string it cannot parse, so that color must be a form
        // such as #RRGGBB.
        if (mModel.mOriginData.type == 4) {
            holder1.bgView.setVisibility(View.VISIBLE);
            Drawable drawableStroke = AppContextHolder.getAppContext().getResources().getDrawable(getAiStrokeBg());
            Drawable drawableSolid = AppContextHolder.getAppContext().getResources().getDrawable(getAiSolidBg());
            holder1.solidBgView.setImageDrawable(drawableSolid);
            holder1.strokeBgView.setImageDrawable(drawableStroke);
            holder1.solidBgView.setColorFilter(Color.parseColor(getAtmosphereColor())); // 应用颜色过滤器
            holder1.strokeBgView.setColorFilter(Color.parseColor(getAtmosphereColor())); // 应用颜色过滤器
            // Rounds the stroke layer with the same radius as the gradient below, so the layers
            // line up.
            UIHelper.setRoundRectOutline(holder1.strokeBgView, getCornerRadius());
            // 定义渐变的颜色
            int[] colors = new int[] {
                    ColorUtils.getColorWithAlpha(0.6f, ColorUtils.parseColor(getGradientColor())),
                    ColorUtils.getColorWithAlpha(0.4f, ColorUtils.parseColor(getGradientColor()))
            };
            // Left-to-right gradient of the bubble's gradient color, passed to getColorWithAlpha
            // with factors 0.6 and then 0.4.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadius(getCornerRadius());
            holder1.container.setBackground(gradientDrawable);
        } else {
            holder1.bgView.setVisibility(View.GONE);
            // The non-AI branch also hides bgView again, because a recycled holder may still show
            // it from an AI row.
            holder1.container.setBackgroundResource(getCommentBackground());
        }
    }

    private void bindDecorLabels(RecyclerView.ViewHolder holder) {
        final ViewHolder holder1 = (ViewHolder) holder;
        if (mModel.mOriginData.userinfo != null
                && mModel.mOriginData.userinfo.decorPoster != null
                && !Utils.isEmpty(mModel.mOriginData.userinfo.decorPoster.decorList)) {
            // The label view is shown only when a non-empty decor list exists; otherwise it is
            // hidden so recycled rows drop old labels.
            UIHelper.setViewVisibility(holder1.markLabelView, View.VISIBLE);
            ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(mModel.mOriginData.userinfo.decorPoster.decorList);
            holder1.markLabelView.setLabelAttr(markLabelList, AppUIUtils.dip2px(8));
        } else {
            UIHelper.setViewVisibility(holder1.markLabelView, View.GONE);
        }
    }

    /**
     * Appends the content and sets the text, which is the first time the built span reaches the
     * view. Host content (type 2) is parsed as HTML, so its links become spans. Other types append
     * the raw text, so markup in them shows literally. stripUnderLine gets the content color and a
     * second color that differs between these two cases.
     */
    public void appendContent(SpannableStringBuilder builder, ViewHolder holder1, String textColorHex) {
        if (mModel.mOriginData.type == 2) {// 主持人评论
            builder.append(Html.fromHtml(mModel.mOriginData.content.text));
            holder1.liveComment.setText(builder);
            holder1.liveComment.stripUnderLine(textColorHex, "#3983DC");
        } else {
            builder.append(mModel.mOriginData.content.text);
            holder1.liveComment.setText(builder);
            holder1.liveComment.stripUnderLine(textColorHex, "#C2C4CB");
        }
    }

    /**
     * Offset in the span just past the nickname's colon. It is written by the bind paths and read
     * by insertPersonalizedLabel, possibly after the bind returns.
     */
    public int nicknameEnd;
    /**
     * VIP badge size in dp, converted with dip2px when the badge is drawn.
     */
    public static final int MAX_ICON_WIDTH = 30;
    public static final int ICON_HEIGHT = 12;

    /**
     * One shared spacing span instance, built with 2dp, inserted before every VIP badge.
     */
    public static final ColorSpan LABEL_SPACING_SPAN = new ColorSpan(AppUIUtils.dip2px(2));
    /**
     * Extra line spacing in pixels. ViewHolder applies it only outside PortraitLiveActivity.
     */
    public static final int LINE_SPACING = AppUIUtils.dip2px(2);
    /**
     * Shared transparent spacer bitmaps, 10px high and 3dp or 4dp wide. The 3dp one pads both
     * sides of a user label; the 4dp one follows the AI icon.
     */
    public static final Bitmap LABEL_LEFT_BITMAP = Bitmap.createBitmap(AppUIUtils.dip2px(3), 10, Bitmap.Config.ARGB_8888);
    public static final Bitmap LABEL_RIGHT_BITMAP = Bitmap.createBitmap(AppUIUtils.dip2px(4), 10, Bitmap.Config.ARGB_8888);

    /**
     * Adds the AI icon at 34x14dp at the current end of the span, then a spacer at the next
     * offset. When it runs, the span holds the nickname, any badge and whatever label was already
     * inserted, and the content is appended after it.
     */
    private void appendAiIcon(Context context, SpannableStringBuilder span, ViewHolder holder1, boolean isAIComment) {
        if (isAIComment && context != null && holder1 != null && span != null) {
            final int width = AppUIUtils.dip2px(34);
            final int height = AppUIUtils.dip2px(14);
            Drawable drawable = getAiIcon(context);
            RichTextBuilder richTextBuilder = new RichTextBuilder(span, holder1.liveComment);

            int aiPlaceHolder = span.length();
            richTextBuilder.insertDrawable(drawable, aiPlaceHolder, width, height);
            richTextBuilder.insertImage(LABEL_RIGHT_BITMAP, aiPlaceHolder + 1);
        }
    }

    /**
     * Only the first label in the list is used. The row's commentId goes into the text view's tag
     * before the fetch, so the callback can tell whether the holder was rebound meanwhile.
     */
    private void appendUserLabel(Context context, SpannableStringBuilder span, ViewHolder holder1, String textColorHex) {
        if (mModel.mOriginData.userLabelItem == null
                || mModel.mOriginData.userLabelItem.isEmpty()) {
            return;
        }
        if (mModel.mOriginData.userLabelItem.get(0) == null) {
            return;
        }
        if (span == null) {
            return;
        }
        UserLabelItem userLabelItem = mModel.mOriginData.userLabelItem.get(0);
        holder1.liveComment.setTag(mModel.mOriginData.commentId);
        LiveCommentTagCache.getInstance().fetchTagBitmap(userLabelItem, new LiveCommentTagCache.TagLoadCallback() {
            @Override
            public void onLoaded(LiveCommentTagCache.TagBitmap bitmap) {
                // A recycled holder now shows another comment, so inserting this label would
                // corrupt its text.
                if (!isSameTag(holder1, mModel.mOriginData.commentId)) {
                    LogTools.logInfo2(TAG, "onSuccess: isCurrentItem, url =  " + userLabelItem.url);
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                // A reload happens when nothing is cached for the URL or the size differs. The
                // height is capped at 14dp. For example, a label of 40x20 at density 2 scales to
                // 80px wide and min(40, 28) = 28px high. The stored size stays in dp and the
                // result is cached under the URL.
                if (needsTagReload(bitmap, userLabelItem)) {
                    int targetHeight = Math.min(UIHelper.dpToPx(context, userLabelItem.height), UIHelper.dpToPx(context, 14.0f));
                    int targetWidth = UIHelper.dpToPx(context, userLabelItem.width);
                    bitmap.bitmap = BitmapUtil.scaleToHeight(bitmap.bitmap, targetWidth, targetHeight);
                    bitmap.width = userLabelItem.width;
                    bitmap.height = userLabelItem.height;
                    LiveCommentTagCache.getInstance().putCachedBitmap(userLabelItem.url, bitmap);
                } else {
                    // When no reload is needed, the cached copy for the URL is used in place of
                    // the delivered bitmap.
                    if (LiveCommentTagCache.getInstance().getCachedBitmap(userLabelItem.url) != null) {
                        bitmap = LiveCommentTagCache.getInstance().getCachedBitmap(userLabelItem.url);
                    }
                }
                if (bitmap == null) {
                    applyPendingLabel(span, holder1);
                    return;
                }
                // Inserts the label into the same span, then sets it on the view again so the
                // inserted images show.
                insertPersonalizedLabel(holder1, span, userLabelItem, context, bitmap.bitmap);
                applyTextStyle(span, holder1, textColorHex);
            }

            @Override
            public void onFailed() {
                applyPendingLabel(span, holder1);
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Returns false for null input and true when the cache has nothing for the URL. Otherwise it
     * compares the delivered bitmap's size, not the cached one's, against the item's width and
     * height.
     */
    private boolean needsTagReload(LiveCommentTagCache.TagBitmap bitmap, UserLabelItem userLabelItem) {
        if (bitmap == null || userLabelItem == null) {
            return false;
        }
        LiveCommentTagCache.TagBitmap cached = LiveCommentTagCache.getInstance().getCachedBitmap(userLabelItem.url);
        if (cached == null) {
            return true;
        }
        return !bitmap.matchesSize(userLabelItem.width, userLabelItem.height);
    }

    /**
     * Runs only for VIP users with every argument present, and records the badge in hasVipBadge.
     * Tapping the badge opens the user's vipUrl.
     */
    private void appendVipBadge(Context context, SpannableStringBuilder span, ViewHolder holder1, CommentUserInfo userInfo) {
        if (userInfo == null || !userInfo.isVip || context == null || holder1 == null || span == null) {
            return;
        }
        hasVipBadge = true;
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActionUtils.openUrl(context, mModel.mOriginData.userinfo.vipUrl);
            }
        };

        final int width = AppUIUtils.dip2px(MAX_ICON_WIDTH);
        final int height = AppUIUtils.dip2px(ICON_HEIGHT);
        Drawable drawableVip = ContextCompat.getDrawable(context, R.drawable.icon_medal_vip);
        RichTextBuilder richTextBuilder = new RichTextBuilder(span, holder1.liveComment);
        // Inserts before the last character, which at this point is the nickname's colon, so the
        // badge sits between name and colon. For "Amy：", length 4, the spacing span goes at 3 and
        // the badge after it.
        final int position = Math.max(0, span.length() - 1);
        richTextBuilder.insertSpan(LABEL_SPACING_SPAN, position);
        richTextBuilder.insertDrawableWithSpan(drawableVip, position + richTextBuilder.getPlaceholderLength(), width, height, clickableSpan);
    }

    /**
     * Treats a missing view, or a tag that is not a String, as a match, so the callback goes
     * ahead. A null commentId leaves a null tag and so always matches. TextUtils.equals also
     * handles null.
     */
    private boolean isSameTag(ViewHolder holder1, String commentId) {
        if (holder1 == null || holder1.liveComment == null) {
            return true;
        }
        Object value = holder1.liveComment.getTag();
        if (value instanceof String) {
            return TextUtils.equals((String) value, commentId);
        }
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public LinkTextView liveComment;
        public LiteImageView avatar;
        public MarkLabelView markLabelView;

        public ImageView strokeBgView;
        public ImageView solidBgView;
        public View bgView;

        /**
         * Extra line spacing is added only outside PortraitLiveActivity. It runs after the view
         * lookups because it needs liveComment.
         */
        private void viewSettings() {
            if (itemView.getContext() instanceof PortraitLiveActivity) { // 竖屏评论不用改变间距
                return;
            }
            liveComment.setLineSpacing(LINE_SPACING, 1);
        }

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            liveComment = itemView.findViewById(R.id.live_comment);

            avatar = itemView.findViewById(R.id.avatar);
            markLabelView = itemView.findViewById(R.id.poster_marklabel);
            strokeBgView = itemView.findViewById(R.id.bg_stroke_view);
            solidBgView = itemView.findViewById(R.id.bg_solid_view);
            bgView = itemView.findViewById(R.id.bg_view);
            viewSettings();
        }
    }

    /**
     * The first row gets no top margin and the last row gets a full bottom margin; a row that is
     * both takes the first branch. With ITEM_SPACING 24, middle rows get 12 top and 12 bottom.
     */
    public void applyItemSpacing(RecyclerView.ViewHolder holder1) {
        final ViewHolder holder = (ViewHolder) holder1;
        if (isFirst()) {
            UIHelper.setMargins(holder.container, -100, 0, -100, ITEM_SPACING / 2);
        } else if (isLast()) {
            UIHelper.setMargins(holder.container, -100, ITEM_SPACING / 2, -100, ITEM_SPACING);
        } else {
            UIHelper.setMargins(holder.container, -100, ITEM_SPACING / 2, -100, ITEM_SPACING / 2);
        }
    }

    /**
     * 6dp radius shared by the AI gradient background and the stroke layer's outline.
     */
    public int getCornerRadius() {
        return AppUIUtils.dip2px(6.0f);
    }

    public Drawable getAiIcon(Context context) {
        Drawable drawable;
        // Picks the white AI icon in portrait style and the black one otherwise.
        if (LiveBackgroundStyle.isPortrait(mModel.mOriginData.pid)) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ai_helper_icon_white);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ai_helper_icon_black);
        }
        return drawable;

    }

    public int getAiSolidBg() {
        return R.drawable.bg_live_ai_comment_solid;
    }

    public int getAiStrokeBg() {
        return R.drawable.bg_live_ai_comment_stroke;
    }

    /**
     * The checks run in order and the first match wins; the optional-comment shape is the
     * fallback.
     */
    public int getCommentBackground() {
        if (LiveBackgroundStyle.hasNormalBottomBg(mModel.mOriginData.pid)) {
            return R.drawable.shape_bg_switch_comment;
        } else if (LiveBackgroundStyle.hasPortraitBottomBg(mModel.mOriginData.pid)) {
            return R.drawable.shape_bg_white_image_comment;
        } else if (LiveBackgroundStyle.isPortraitWithoutBottomBg(mModel.mOriginData.pid)) {
            return R.drawable.shape_bg_white_comment;
        }
        return R.drawable.shape_bg_optional_comment;

    }

    public int getNicknameColor() {
        int color;
        if (LiveBackgroundStyle.isPortrait(mModel.mOriginData.pid)) {
            color = AppContextHolder.getAppContext().getResources().getColor(R.color.c1);
        } else {
            color = AppContextHolder.getAppContext().getResources().getColor(R.color.c3);
        }
        return color;
    }

    /**
     * Type 4 takes the bubble's author color. Other types use getAiTextColorHex when the comment
     * is the signed-in user's own, and the style default otherwise.
     */
    private String getCommentColor() {
        String textColorHex;
        if (mModel.mOriginData.type == 4) {
            textColorHex = getAuthorColor();
        } else {
            if (isSelfComment()) {
                textColorHex = getAiTextColorHex();
            } else {
                textColorHex = getDefaultTextColorHex();
            }
        }
        return textColorHex;
    }

    /**
     * Compares the account's inner id with the commenter's vuid as a decimal string. A vuid of 0
     * never counts as the user's own comment.
     */
    private boolean isSelfComment() {
        boolean selfComment = false;
        final String myVuid = AccountManager.getInstance().getInnerId();
        if (mModel != null && mModel.mOriginData != null
                && mModel.mOriginData.userinfo != null
                && mModel.mOriginData.userinfo.vuid != 0
                && mModel.mOriginData.userinfo.vuid != 0) {
            selfComment = myVuid.equals(String.valueOf(mModel.mOriginData.userinfo.vuid));
        }
        return selfComment;
    }

    public String getDefaultTextColorHex() {
        String textColor;
        // Portrait style is checked before the normal bottom background, so portrait wins when
        // both apply.
        if (LiveBackgroundStyle.isPortrait(mModel.mOriginData.pid)) {
            textColor = "#731D1B28";
        } else if (LiveBackgroundStyle.hasNormalBottomBg(mModel.mOriginData.pid)) {
            textColor = "#80FFFFFF";
        } else {
            textColor = "#747884";
        }
        return textColor;
    }

    /**
     * Portrait style overrides the default teal.
     */
    public String getAiTextColorHex() {
        String textColor = "#00D7C8";
        if (LiveBackgroundStyle.isPortrait(mModel.mOriginData.pid)) {
            textColor = "#4BC5B6";
        }
        return textColor;
    }

    /**
     * Builds a nested click event: udf_kv holds the comment identifiers plus cur_pg, which carries
     * the previous page id, the page depth and the current page id as strings. The common report
     * parameters are merged in at the top level after udf_kv is set.
     */
    public void reportUserInfoClick() {
        final Map eleParams = new HashMap<String, Object>();
        eleParams.put("eid", "comment_user_info");
        if (mModel != null && mModel.mOriginData != null) {

            eleParams.put("pid", mModel.mOriginData.pid);
            if (mModel.mOriginData.userinfo != null) {
                // 被点击用户ID
                eleParams.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
            }
            eleParams.put("targetid", mModel.mOriginData.targetId);
            eleParams.put("comment_id", mModel.mOriginData.commentId);
        }

        final Map page = new HashMap<String, Object>();
        // 上一页信息
        final Map prePage = new HashMap<String, Object>();
        prePage.put("pgid", ReportCenter.getPrePageId());
        page.put("ref_pg", prePage);

        //当前页
        page.put("pg_stp", "" + ReportCenter.getPageDepth());
        page.put("pgid", "" + ReportCenter.getCurPageId());

        eleParams.put("cur_pg", page);

        // 点击按钮
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("udf_kv", eleParams);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues("clck", params, "");
    }

    /**
     * Parses the HTML only to find its URLSpans and sends an impression for each. It does not
     * change the text view.
     */
    private void bindHtmlLinks(TextView textView, String htmlText) {
        Spanned spanned = Html.fromHtml(htmlText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        // 逐个上报链接曝光
        for (URLSpan urlSpan : urlSpans) {
            reportLinkClick(textView, false, urlSpan.getURL());
        }
    }

    /**
     * Returns without reporting when mModel is null. Each field is added only when present, and
     * chid comes from the URL's camera-switch value. isClick chooses between a click and an
     * impression on element host_link of page page_liveplay.
     */
    public void reportLinkClick(TextView textView, boolean isClick, String url) {
        final Map<String, Object> params = new HashMap<String, Object>();
        if (mModel == null) {
            return;
        }
        if (mModel.mOriginData != null) {
            params.put("pid", mModel.mOriginData.pid);
        }
        params.put("owner_id", mModel.ownerId);
        if (mModel.mOriginData.userinfo != null) {
            params.put("vuid", mModel.mOriginData.userinfo.vuid);
        }
        params.put("chid", TabSchemeUtils.getSwitchCameraValue(url));

        if (isClick) {
            PageReporter2.reportClickWithParams("host_link", "page_liveplay", params);
        } else {
            PageReporter2.reportImpressionWithParams("host_link", "page_liveplay", params);
        }
    }

    /**
     * Temporarily sets the view's element id to the label's report key, sends a click with the
     * parsed parameters (an empty map if parsing gives null), then clears the id so later events
     * on this view do not carry it.
     */
    public void reportLabelClick(View textView, UserLabelItem userLabelItem) {
        if (userLabelItem == null || userLabelItem.impression == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(textView, userLabelItem.impression.reportKey);
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(userLabelItem.impression.reportParams);
        if (params == null) {
            params = new HashMap<>();
        }
        ReportCenter.getReportProvider().setElementParams(textView, params);
        ReportCenter.getReportProvider().reportEvent("clck", textView, params);
        ReportCenter.getReportProvider().setElementId(textView, "");
    }

    private String getAtmosphereColor() {
        // The default applies only when there is no bubble. A bubble with an empty or bad color
        // string is returned as is.
        return mModel.mOriginData.commentBubble == null ? "#1C92FF" : mModel.mOriginData.commentBubble.atmosphereColor;
    }

    private String getGradientColor() {
        return mModel.mOriginData.commentBubble == null ? "#2E409C" : mModel.mOriginData.commentBubble.gradBgColor;
    }

    private String getAuthorColor() {
        return mModel.mOriginData.commentBubble == null ? "#1C92FF" : mModel.mOriginData.commentBubble.authorColor;
    }

    /**
     * Applies the same per-type colors as appendContent, so re-rendering after a label insert
     * looks the same as the first render.
     */
    private void applyTextStyle(SpannableStringBuilder span, ViewHolder holder1, String textColorHex) {
        if (mModel.mOriginData.type == 2) {
            // 内容和标签跟随类型变色
            holder1.liveComment.setText(span);
            holder1.liveComment.stripUnderLine(textColorHex, "#3983DC");
        } else {
            holder1.liveComment.setText(span);
            holder1.liveComment.stripUnderLine(textColorHex, "#C2C4CB");
        }
    }

    /**
     * Insertion point: with a VIP badge it is nicknameEnd + 1, otherwise nicknameEnd - 1, which is
     * just before the colon. If each placeholder is one character, "Amy：" has nicknameEnd 4; with
     * no badge the label goes at 3, and with a badge (spacing at 3, badge at 4) it goes at 5. Both
     * cases land right before the colon.
     */
    private void insertPersonalizedLabel(ViewHolder holder1, SpannableStringBuilder span, UserLabelItem userLabelItem, Context context, Bitmap bitmap) {
        if (span == null || holder1 == null) {
            return;
        }
        int nameEnd = hasVipBadge ? nicknameEnd + 1 : nicknameEnd - 1;
        final int start = Math.max(0, nameEnd);
        final int end = start + 1;
        LogTools.logInfo2(TAG, "insertPersonalizedLabel: " + mModel.mOriginData.content.text + "," + span + "," + start + "," + end);
        // 使用富文本插入标签
        RichTextBuilder builder = new RichTextBuilder(span, holder1.liveComment);

        // A tap on the label reports the click, then dispatches the label's action.
        drawLabelSpans(bitmap, builder, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                reportLabelClick(widget, userLabelItem);
                final Action action = userLabelItem.action;
                ActionUtils.dispatchAction(context, action);
            }
        }, start, end);
    }

    /**
     * Places a spacer at start, the clickable label just after it, and a second spacer past end.
     * With start 3 and placeholder length 1 they land at 3, 4 and 5, side by side. Text
     * interaction is turned off afterwards.
     */
    private void drawLabelSpans(Bitmap bitmap, RichTextBuilder builder, ClickableSpan labelSpan, int start, int end) {
        if (builder == null) {
            return;
        }
        // 左侧占位图片 - 使用复用的Bitmap常量
        builder.insertImage(LABEL_LEFT_BITMAP, start);

        // 标签图片（可点击）
        int placeHorderStart = start + builder.getPlaceholderLength();
        builder.insertImageWithSpan(bitmap, placeHorderStart, labelSpan);
        // 右侧占位图片 - 使用复用的Bitmap常量
        builder.insertImage(LABEL_LEFT_BITMAP, end + builder.getPlaceholderLength());
        // 关闭文本可交互能力
        builder.disableTextViewInteraction();
    }

    private void applyPendingLabel(SpannableStringBuilder span, ViewHolder holder1) {

    }

    /**
     * This item supplies no impression object.
     */
    @Override
    public Object getImpression() {
        return null;
    }

}
