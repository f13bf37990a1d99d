/*
 * Displays one interactive message as a row in a RecyclerView list, using the
 * ONAInteractiveMsgItem held by InteractiveMsgItemModel. The list framework inflates getLayoutId's
 * layout, wraps it with createHolder, and then calls bindView, which copies the data into the
 * holder's cached views. The right-hand slot shows either a rounded thumbnail, with a play badge
 * for video, or quoted text. The body text can collapse and expand, and tapping a span in it
 * either dispatches an in-app action or opens a one-image preview. The avatar, the name and the
 * whole row all forward clicks to the item's shared click listener.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.model.view.TagTextView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAInteractiveMsgItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextAttributeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.util.DebounceClickListener;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;

public class InteractiveMsgItem extends SimpleItem<InteractiveMsgItemModel> {

    /**
     * Looks up each child view once per inflated row, so that rebinding a recycled row only
     * updates views and never searches the hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public LiteImageView mUserIcon;
        public LiteImageView mMsgContentIcon;
        public TextView mUserName;
        public TextView mUserAction;
        public TagTextEllView mMsgContent;
        public TextView mMsgTime;
        public TextView mMsgOriginalContent;
        public ImageView mPlayIcon;
        public MarkLabelView mMarkLabelView;
        public LiteImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            mUserIcon = itemView.findViewById(R.id.user_icon);
            mMsgContentIcon = itemView.findViewById(R.id.msg_content_icon);
            mUserName = itemView.findViewById(R.id.user_name);
            mUserAction = itemView.findViewById(R.id.user_action);
            mMsgContent = itemView.findViewById(R.id.msg_content);
            mMsgTime = itemView.findViewById(R.id.msg_time);
            mMsgOriginalContent = itemView.findViewById(R.id.msg_original_content);
            mPlayIcon = itemView.findViewById(R.id.play_icon);
            mMarkLabelView = itemView.findViewById(R.id.icon_mark_label_view);
            // Built in code, not looked up from the layout; its only use is as the view argument
            // passed to openPreview when a body span holds a non-routing URL.
            mImageView = new LiteImageView(itemView.getContext());
        }
    }

    public InteractiveMsgItem(InteractiveMsgItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_interactive_msg_list;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        super.bindElement(view, map);
        // Runs the parent's bindElement first, then tags the row's root view in the caller's map
        // under a fixed element key.
        map.put(view, "interaction_item");
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // When either the model or its data is null, nothing is bound, so a recycled holder keeps
        // whatever it showed before.
        if (
                mModel != null
                        && mModel.mOriginData != null
        ) {
            // Picks one of two modes for the right-hand slot, and an image URL takes priority: for
            // example, data with both an imageUrl and originalContent text shows only the
            // thumbnail.
            if (!TextUtils.isEmpty(mModel.mOriginData.imageUrl)) {
                // INVISIBLE, not GONE, keeps the slot's space, so the thumbnail and the text
                // occupy the same area without the row shifting.
                viewHolder.mMsgOriginalContent.setVisibility(View.INVISIBLE);
                viewHolder.mMsgContentIcon.setVisibility(View.VISIBLE);
                // Loads the thumbnail with the same drawable as placeholder and error image, and
                // rounds its corners by 6dp converted to pixels for this context's screen density.
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.mMsgContentIcon, mModel.mOriginData.imageUrl)
                        .setRoundedCorners(UIHelper.dpToPx(viewHolder.itemView.getContext(), 6.0f))
                        .execute();
                //display play icon
                if (mModel.mOriginData.isVideo) {
                    UIHelper.setViewVisibility(viewHolder.mPlayIcon, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(viewHolder.mPlayIcon, View.INVISIBLE);
                }
            } else if (
                    mModel.mOriginData.originalContent != null
                            && !TextUtils.isEmpty(mModel.mOriginData.originalContent.text)
            ) {
                // The text mode also hides the play badge, because a badge left over from a video
                // row would otherwise show on a recycled holder.
                viewHolder.mMsgOriginalContent.setVisibility(View.VISIBLE);
                viewHolder.mMsgContentIcon.setVisibility(View.INVISIBLE);
                UIHelper.setViewVisibility(viewHolder.mPlayIcon, View.INVISIBLE);
                ONAViewHelper.bindTextInfo(viewHolder.mMsgOriginalContent, mModel.mOriginData.originalContent);
            }
            // The action tag is shown only when its text is non-empty; otherwise GONE removes its
            // space from the layout.
            if (
                    mModel.mOriginData.tagInfo != null
                            && !TextUtils.isEmpty(mModel.mOriginData.tagInfo.text)
            ) {
                UIHelper.setViewVisibility(viewHolder.mUserAction, View.VISIBLE);
                ONAViewHelper.bindTextInfo(viewHolder.mUserAction, mModel.mOriginData.tagInfo);
            } else {
                UIHelper.setViewVisibility(viewHolder.mUserAction, View.GONE);
            }
            if (
                    mModel.mOriginData.content != null
            ) {
                //如果消息被删除了，不显示展开收起
                if (mModel.mOriginData.isMsgDeleted) {
                    // A deleted message turns off the expand label and sets only the plain text,
                    // which skips the span handling below.
                    viewHolder.mMsgContent.showEllText(false);
                    if (
                            mModel.mOriginData.content.textInfo != null
                                    && !TextUtils.isEmpty(mModel.mOriginData.content.textInfo.text)
                    ) {
                        viewHolder.mMsgContent.setText(mModel.mOriginData.content.textInfo.text);
                    }
                } else {
                    //展开收起放在消息内容区域
                    viewHolder.mMsgContent.setEllTextView("全文");
                    // Binds the tagged content and attaches a listener that decides what tapping
                    // each attributed span does.
                    viewHolder.mMsgContent.setTagTextByPost(
                            mModel.mOriginData.content,
                            new TagTextView.SpanClickListener() {
                                @Override
                                public void spanClick(TextAttributeInfo info, View widget) {
                                    //提取跳转
                                    if (info.action == null) {
                                        // A span without an action does nothing when tapped.
                                        return;
                                    }
                                    // A URL with this fixed scheme prefix is handed to the in-app
                                    // action dispatcher; any other URL is treated as an image to
                                    // preview.
                                    if (info.action.url.startsWith("zalnetia://pelvania.com")) {
                                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), info.action);
                                    } else {
                                        // Requires the row's context to be an Activity, because
                                        // the cast fails otherwise; the preview opens at index 0
                                        // of a one-entry list.
                                        PreviewLauncher.getInstance().openPreview((Activity) viewHolder.itemView.getContext(), viewHolder.mImageView, 0, new PreviewDataSource() {
                                            @Override
                                            public ArrayList<PreviewImgInfo> getUrlList() {
                                                ArrayList<PreviewImgInfo> list = new ArrayList<PreviewImgInfo>();
                                                // The single entry is the span's URL, with both
                                                // numeric fields set to 0 and an empty string.
                                                list.add(new PreviewImgInfo(info.action.url, 0, 0, ""));
                                                return list;
                                            }

                                            @Override
                                            public ArrayList<String> getPathList() {
                                                return null;
                                            }

                                            @Override
                                            public String getPostId() {
                                                return "";
                                            }
                                        });
                                    }
                                }
                            });
                }
            }
            if (
                    mModel.mOriginData.followItem != null
                            && mModel.mOriginData.followItem.actorItem != null
            ) {
                // Loads the avatar as a circle crop and falls back to the unlogged-in icon while
                // it loads or when it fails.
                ImageRequestBuilder2.create()
                        .setError(R.drawable.icon_unlogin, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.icon_unlogin, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.mUserIcon, mModel.mOriginData.followItem.actorItem.headUrl)
                        .setCircleCrop()
                        .execute();
                // Also clips the avatar view's outline to a rounded rectangle with a 24dp radius.
                UIHelper.setRoundRectOutline(viewHolder.mUserIcon, AppUIUtils.dip2px(24f));
                if (
                        mModel.mOriginData.followItem.actorItem.nickName != null
                                && !TextUtils.isEmpty(mModel.mOriginData.followItem.actorItem.nickName.text)
                ) {
                    ONAViewHelper.bindTextInfo(viewHolder.mUserName, mModel.mOriginData.followItem.actorItem.nickName);
                    // Requests a new layout pass so that the row re-measures around the freshly
                    // bound name.
                    viewHolder.mUserName.requestLayout();
                }
                if (
                        mModel.mOriginData.followItem.actorItem.decorPoster != null
                                && !Utils.isEmpty(mModel.mOriginData.followItem.actorItem.decorPoster.decorList)
                ) {
                    // Converts the decoration list into mark labels and passes them on with a 14dp
                    // size; without decorations the label view is removed with GONE.
                    ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(mModel.mOriginData.followItem.actorItem.decorPoster.decorList);
                    viewHolder.mMarkLabelView.setLabelAttr(list, AppUIUtils.dip2px(14f));
                    UIHelper.setViewVisibility(viewHolder.mMarkLabelView, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(viewHolder.mMarkLabelView, View.GONE);
                }
            }
            if (
                    mModel.mOriginData.time != null
                            && !TextUtils.isEmpty(mModel.mOriginData.time.text)
            ) {
                ONAViewHelper.bindTextInfo(viewHolder.mMsgTime, mModel.mOriginData.time);
            }
            // Unread messages get a tinted background and read ones get the standard color, set on
            // every bind so recycled rows never keep the wrong state.
            if (mModel.mOriginData.unread) {
                viewHolder.container.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_08D7000F));
            } else {
                viewHolder.container.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.c5));
            }
            // Each bind wraps the current item click listener in a new debounce wrapper, so fast
            // repeated taps are filtered and the previous row's listener is replaced.
            viewHolder.mUserIcon.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
            viewHolder.mUserName.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
            viewHolder.container.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));//点击事件
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        // This view-type key is returned as a literal, not a named constant.
        return 73;
    }

    @Override
    public Object getImpression() {
        // Returns the impression payload carried by the message data.
        return mModel.mOriginData.impression;
    }

}
