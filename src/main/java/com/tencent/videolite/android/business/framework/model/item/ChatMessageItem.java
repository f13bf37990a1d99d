/*
 * Renders one entry of an AI chat list inside a RecyclerView. It chooses between a user bubble, an
 * AI reply bubble and an AI summary from the message type in the model's origin data. The list
 * framework asks this item for its layout and view type, builds a ViewHolder that looks up every
 * child view once, then calls bindView for each display. bindView either refreshes just the reply
 * text or hyperlink when given a String payload, or rebinds the whole row. Each entry point first
 * asks PatchRedirectCenter for a redirector and hands the call over when one is registered, and
 * retry taps go back through the item's event listener as a string prefixed with RETRY.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAChatMessageItem;
import com.tencent.videolite.android.ui.AIDigestTextView;
import com.tencent.videolite.android.ui.AIMsgHyperLinkView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.AIMarkdownHelper;
import app.account.AccountManager;
import app.route2.ActionUtils;

/**
 * Binds a ChatMessageModel to the item_chat_msg layout; mModel, isFirst and getOnEventListener are
 * inherited rather than declared here.
 */
public class ChatMessageItem extends SimpleItem<ChatMessageModel> {

    /**
     * Holds the holder from the most recent bindView call. It is reassigned on every bind, so
     * after recycling it points at whichever row this item last filled, and it stays null until
     * the first bind.
     */
    public ViewHolder vh;

    /**
     * Unlike the other entry points, the redirector here runs after super and skips nothing,
     * because no code follows it.
     */
    public ChatMessageItem(ChatMessageModel itemData) {
        super(itemData);
        // Hot-patch hook: a registered patch takes over the method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2616, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemData);
        }
    }

    @Override
    public int getLayoutId() {
        // Without a redirector every instance inflates item_chat_msg, so all three message types
        // share one layout and differ only by which views are visible.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2616, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_chat_msg;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // The holder resolves its child views once in its constructor, so bindView can reuse them
        // for every row that shares this layout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2616, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A registered redirector replaces the whole bind, including the payload shortcut below,
        // and returns before vh is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2616, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payloads);
            return;
        }
        // The cast relies on createHolder having built this holder; any other
        // RecyclerView.ViewHolder subclass would throw ClassCastException here.
        vh = (ViewHolder) holder;
        // Partial rebind: payload "text" refreshes the AI reply text, "link" the hyperlink
        if (!payloads.isEmpty() && payloads.get(0) instanceof String) {
            // Only the first payload is read. A String payload always ends the bind at the return
            // below, even when it is neither text nor link, so a partial update never touches
            // time, margins or icons. The text refresh also needs an AI reply in the NORMAL state:
            // a text payload on a LOADING reply changes nothing, while a link payload is applied
            // to any message type.
            String assign = (String) payloads.get(0);
            if (mModel.mOriginData.type == 1 && mModel.aiState == ChatMessageModel.AIState.NORMAL && TextUtils.equals(assign, "text")) {
                AIMarkdownHelper.getInstance().bindData(vh.aiMsgText, mModel.mOriginData.message,"","page_AI_chat");
                UIHelper.setViewVisibility(vh.aiMsgLoadingLl, View.GONE);
                UIHelper.setViewVisibility(vh.aiMsgText, View.VISIBLE);
                UIHelper.setViewVisibility(vh.aiMsgErrorLl, View.GONE);
            } else if (TextUtils.equals(assign, "link")) {
                if (mModel.mOriginData.hyperlink != null && !TextUtils.isEmpty(mModel.mOriginData.hyperlink.text)) {
                    vh.hyperlinkTv.setData(mModel.mOriginData.hyperlink,"","page_AI_chat");
                    UIHelper.setViewVisibility(vh.hyperlinkTv, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(vh.hyperlinkTv, View.GONE);
                }
            }
            return;
        }

        // The first row gets a 16dp top margin and every later row 8dp, each with 8dp below, so
        // only the opening message gets extra space above it.
        if (isFirst()) {
            UIHelper.setMargins(vh.aiQaBaseContainer, -100, AppUIUtils.dip2px(16), -100, AppUIUtils.dip2px(8));
        } else {
            UIHelper.setMargins(vh.aiQaBaseContainer, -100, AppUIUtils.dip2px(8), -100, AppUIUtils.dip2px(8));
        }
        // An empty or null time hides the timestamp, so a row shows a time only when the model
        // carries one.
        if (!TextUtils.isEmpty(mModel.time)) {
            UIHelper.setViewVisibility(vh.msgTime, View.VISIBLE);
            vh.msgTime.setText(mModel.time);
        } else {
            UIHelper.setViewVisibility(vh.msgTime, View.GONE);
        }
        // type 0: user message, 1: AI reply, 2: AI summary
        if (mModel.mOriginData.type == 0) {
            // User message: show the user avatar and bubble and hide the AI ones. Every branch
            // sets all four containers because a recycled holder keeps the visibility left by its
            // previous row.
            UIHelper.setViewVisibility(vh.aiIconContainer, View.GONE);
            UIHelper.setViewVisibility(vh.usrIconContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.aiMsgContainer, View.GONE);
            UIHelper.setViewVisibility(vh.usrMsgContainer, View.VISIBLE);
            // The name and avatar are bound only when userActorItem is present; nothing here
            // clears them otherwise.
            if(mModel.userActorItem != null) {
                ONAViewHelper.bindTextInfo(vh.usrName, mModel.userActorItem.nickName);
                // The avatar is clipped with 12dp rounded corners and falls back to the small
                // circular placeholder both while loading and on error.
                ImageRequestBuilder2.create().setRoundedCorners(AppUtils.dip2px(12)).setError(
                                R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .loadString(vh.usrIcon, mModel.userActorItem.headUrl)
                        .execute();
            }
            ONAViewHelper.bindTextInfo(vh.usrMsgText, mModel.mOriginData.message);
            // userLoading shows send status beside the bubble: an animated loading drawable, a
            // tappable error icon, or nothing.
            if (mModel.userState == ChatMessageModel.UserState.LOADING) {
                // The animated ai_loading drawable is addressed as a res: URI with the resource id
                // as its path, which lets Fresco load it and autoplay its animation.
                Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(
                                R.drawable.ai_loading))
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                        .setAutoPlayAnimations(true).
                        build();
                vh.userLoading.setController(controller);
                UIHelper.setViewVisibility(vh.userLoading, View.VISIBLE);
                // Clearing the listener stops a recycled holder from keeping the retry handler set
                // in the ERROR branch.
                vh.userLoading.setOnClickListener(null);
            } else if (mModel.userState == ChatMessageModel.UserState.ERROR) {
                // The Fresco controller is removed first, so a controller left from a LOADING bind
                // does not replace the static error image.
                vh.userLoading.setController(null);
                vh.userLoading.setImageResource(R.drawable.ai_user_err);
                UIHelper.setViewVisibility(vh.userLoading, View.VISIBLE);
                vh.userLoading.setOnClickListener(v -> {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2616, (short) 8);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 8, this, v);
                        return;
                    }
                    // The event is the literal RETRY followed by the user's message text. For
                    // example, the text hello gives RETRYhello, and no other argument is passed to
                    // the listener.
                    getOnEventListener().onEvent(null, "RETRY" + mModel.mOriginData.message.text);
                    EventCollector.getInstance().onViewClicked(v);
                });

            } else if (mModel.userState == ChatMessageModel.UserState.NORMAL) {
                // INVISIBLE rather than GONE keeps the indicator's space, so the bubble sits in
                // the same place in every send state.
                UIHelper.setViewVisibility(vh.userLoading, View.INVISIBLE);
                vh.userLoading.setOnClickListener(null);
            }
            // Tapping the user avatar opens the current account's home page, with the signed-in
            // inner id appended as dataKey.
            vh.usrIconContainer.setOnClickListener(v -> {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2616, (short) 7);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 7, this, v);
                    return;
                }
                ActionUtils.openUrl(vh.usrIconContainer.getContext(),"zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + AccountManager.getInstance().getInnerId());
                EventCollector.getInstance().onViewClicked(v);
            });
        } else if (mModel.mOriginData.type == 1) {
            // AI reply: the container swap is reversed, and the summary view is hidden because
            // only type 2 uses it.
            UIHelper.setViewVisibility(vh.aiIconContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.usrIconContainer, View.GONE);
            UIHelper.setViewVisibility(vh.aiMsgContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.usrMsgContainer, View.GONE);
            UIHelper.setViewVisibility(vh.summaryTv, View.GONE);
            // Unlike the user branch, head is read without a null check, so an AI message must
            // carry a head or this throws NullPointerException.
            ONAViewHelper.bindTextInfo(vh.aiName, mModel.mOriginData.head.nickName);
            ImageRequestBuilder2.create().setError(
                            R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(vh.aiIcon, mModel.mOriginData.head.headUrl)
                    .execute();
            // aiState picks one of three panes: loading animation, error with retry, or rendered
            // markdown. Each branch hides the other two.
            if (mModel.aiState == ChatMessageModel.AIState.LOADING) {
                UIHelper.setViewVisibility(vh.aiMsgLoadingLl, View.VISIBLE);
                UIHelper.setViewVisibility(vh.aiMsgText, View.GONE);
                UIHelper.setViewVisibility(vh.aiMsgErrorLl, View.GONE);
                vh.aiMsgLoadingAni.init();
                vh.aiMsgLoadingAni.setDefaultAnimationFile();
                vh.aiMsgLoadingAni.setRepeatCount(-1);
                vh.aiMsgLoadingAni.playAnimation();
            } else if (mModel.aiState == ChatMessageModel.AIState.ERROR) {
                UIHelper.setViewVisibility(vh.aiMsgLoadingLl, View.GONE);
                UIHelper.setViewVisibility(vh.aiMsgText, View.GONE);
                UIHelper.setViewVisibility(vh.aiMsgErrorLl, View.VISIBLE);
                // Unlike the user retry, the AI retry resends mModel.question, so for the question
                // weather the listener receives RETRYweather.
                vh.aiMsgRetryText.setOnClickListener(v -> {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2616, (short) 6);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 6, this, v);
                        return;
                    }
                    getOnEventListener().onEvent(null, "RETRY" + mModel.question);
                    EventCollector.getInstance().onViewClicked(v);
                });
            } else if (mModel.aiState == ChatMessageModel.AIState.NORMAL) {
                UIHelper.setViewVisibility(vh.aiMsgLoadingLl, View.GONE);
                UIHelper.setViewVisibility(vh.aiMsgText, View.VISIBLE);
                UIHelper.setViewVisibility(vh.aiMsgErrorLl, View.GONE);
                // Markdown rendering gets an empty version and the page_AI_chat page id; the text
                // payload path above makes the same call, so both bind paths render identically.
                AIMarkdownHelper.getInstance().bindData(vh.aiMsgText, mModel.mOriginData.message,"","page_AI_chat");
            }
            // A hyperlink shows only when it exists and has non-empty text; otherwise it is
            // hidden, so a recycled holder drops an old link.
            if (mModel.mOriginData.hyperlink != null && !TextUtils.isEmpty(mModel.mOriginData.hyperlink.text)) {
                vh.hyperlinkTv.setData(mModel.mOriginData.hyperlink,"","page_AI_chat");
                UIHelper.setViewVisibility(vh.hyperlinkTv, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(vh.hyperlinkTv, View.GONE);
            }
        } else if (mModel.mOriginData.type == 2) {
            // AI summary: the AI header is reused, but all three reply panes and the hyperlink
            // view are hidden, and the hyperlink data is rendered into the summary view instead.
            UIHelper.setViewVisibility(vh.aiIconContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.usrIconContainer, View.GONE);
            UIHelper.setViewVisibility(vh.aiMsgContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.usrMsgContainer, View.GONE);
            UIHelper.setViewVisibility(vh.hyperlinkTv, View.GONE);
            ONAViewHelper.bindTextInfo(vh.aiName, mModel.mOriginData.head.nickName);
            ImageRequestBuilder2.create().setError(
                            R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(vh.aiIcon, mModel.mOriginData.head.headUrl)
                    .execute();
            UIHelper.setViewVisibility(vh.aiMsgLoadingLl, View.GONE);
            UIHelper.setViewVisibility(vh.aiMsgText, View.GONE);
            UIHelper.setViewVisibility(vh.aiMsgErrorLl, View.GONE);
            if(mModel.mOriginData.hyperlink!=null && !TextUtils.isEmpty(mModel.mOriginData.hyperlink.text)) {

                // version comes from the model's data key map when that key is present, and it is
                // both passed to the renderer and reported. Without it, an empty string is
                // rendered and the impression is sent with empty params.
                Map<String, Object> pageParams = new HashMap<>();
                String version = "";
                if(mModel.getDataKeyMap()!=null && mModel.getDataKeyMap().containsKey("version")){
                    version = (String) mModel.getDataKeyMap().get("version");
                    pageParams.put("version",version);
                }
                AIMarkdownHelper.getInstance().bindData(vh.summaryTv,mModel.mOriginData.hyperlink,version,"page_AI_chat");
                // LinkMovementMethod makes link spans in the rendered summary respond to taps.
                vh.summaryTv.setMovementMethod(LinkMovementMethod.getInstance());
                UIHelper.setViewVisibility(vh.summaryTv, View.VISIBLE);
                // The impression is reported on every full bind of a summary row, so scrolling the
                // row back into view reports it again.
                PageReporter2.reportImpressionWithParams("AI_summary","page_AI_chat",pageParams);
            }else{
                UIHelper.setViewVisibility(vh.summaryTv,View.GONE);
            }

        } else {
            // Unknown types hide all four containers, leaving only the time row and margins.
            UIHelper.setViewVisibility(vh.aiIconContainer, View.GONE);
            UIHelper.setViewVisibility(vh.usrIconContainer, View.GONE);
            UIHelper.setViewVisibility(vh.aiMsgContainer, View.GONE);
            UIHelper.setViewVisibility(vh.usrMsgContainer, View.GONE);
        }
    }

    /**
     * Caches the child views of item_chat_msg; the fields are public so bindView reaches them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout aiQaBaseContainer;
        public TextView msgTime;
        public LinearLayout aiIconContainer;
        public LinearLayout usrIconContainer;
        public LinearLayout aiMsgContainer;
        public LinearLayout usrMsgContainer;
        public LiteImageView userLoading;
        public LiteImageView aiIcon;
        public TextView aiName;
        public LiteImageView usrIcon;
        public TextView usrName;
        public TextView aiMsgText;
        public TextView usrMsgText;
        public LinearLayout aiMsgErrorLl;
        public TextView aiMsgErrorText;
        public TextView aiMsgRetryText;
        public LinearLayout aiMsgLoadingLl;
        public LoadingFlashView aiMsgLoadingAni;
        public AIMsgHyperLinkView hyperlinkTv;
        public AIDigestTextView summaryTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder uses its own redirector class id, separate from the item's. When
            // redirected it skips every lookup, leaving all fields null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2615, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            aiQaBaseContainer = (LinearLayout) itemView.findViewById(R.id.ai_qa_base_container);
            msgTime = (TextView) itemView.findViewById(R.id.ai_msg_time);
            aiIconContainer = (LinearLayout) itemView.findViewById(R.id.ai_icon_container);
            usrIconContainer = (LinearLayout) itemView.findViewById(R.id.usr_icon_container);
            aiMsgContainer = (LinearLayout) itemView.findViewById(R.id.ai_msg_container);
            usrMsgContainer = (LinearLayout) itemView.findViewById(R.id.usr_msg_container);
            userLoading = (LiteImageView) itemView.findViewById(R.id.user_loading);
            aiIcon = (LiteImageView) itemView.findViewById(R.id.ai_icon);
            aiName = (TextView) itemView.findViewById(R.id.ai_name);
            usrIcon = (LiteImageView) itemView.findViewById(R.id.usr_icon);
            usrName = (TextView) itemView.findViewById(R.id.usr_name);
            aiMsgText = (TextView) itemView.findViewById(R.id.ai_msg_text);
            usrMsgText = (TextView) itemView.findViewById(R.id.usr_msg_text);
            aiMsgErrorLl = (LinearLayout) itemView.findViewById(R.id.ai_msg_error_ll);
            aiMsgErrorText = (TextView) itemView.findViewById(R.id.ai_msg_error_text);
            aiMsgRetryText = (TextView) itemView.findViewById(R.id.ai_msg_retry_text);
            aiMsgLoadingLl = (LinearLayout) itemView.findViewById(R.id.ai_msg_loading_ll);
            aiMsgLoadingAni = (LoadingFlashView) itemView.findViewById(R.id.ai_msg_loading_ani);
            // The last two lookups need no cast because findViewById is generic and infers the
            // field type.
            hyperlinkTv = itemView.findViewById(R.id.hyperlink_tv);
            summaryTv = itemView.findViewById(R.id.tv_ai_summary);
        }
    }

    @Override
    public int getViewType() {
        // Without a redirector a constant is returned, so the adapter pools holders of this layout
        // together.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2616, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 176;
    }
}
