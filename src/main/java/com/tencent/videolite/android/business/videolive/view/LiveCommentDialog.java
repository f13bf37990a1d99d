package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.AICommentConfig;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.comment.ui.CommentKeys;
import app.live.comment.ui2.LiveCommentFloatView;
import app.live.comment.ui2.LiveReportHelper;
import app.ui.util.KeyboardUtil;

/**
 * Text input panel of the live room: the user types a comment (or a reply to one) and publishes it
 * through the publish listener. The panel sits above the soft keyboard.
 */
public class LiveCommentDialog extends LiveCommentFloatView {
    private final HeightProvider heightProvider;

    private final EditText commentInput;
    private final Button publishButton;
    private final LinearLayout aiHelpLayout;
    private final LiteImageView aiIcon;
    private final TextView tipView;

    private String pid;
    private PublishLiveCommentInfo publishInfo;
    private AICommentConfig aiCommentConfig;

    public LiveCommentDialog(Activity activity, ReportParamsFactory reportParamsFactory, ViewGroup container,
                             HeightProvider heightProvider) {
        super(activity, container);
        this.heightProvider = heightProvider;
        View rootView = View.inflate(activity, R.layout.dialog_live_comment, null);
        setContentView(rootView);
        commentInput = rootView.findViewById(R.id.comment);
        publishButton = rootView.findViewById(R.id.add_comment);
        aiHelpLayout = rootView.findViewById(R.id.ai_help_layout);
        aiIcon = rootView.findViewById(R.id.ai_icon);
        tipView = rootView.findViewById(R.id.more_comment_num);
        tipView.setVisibility(View.GONE);
        aiHelpLayout.setVisibility(View.GONE);
        publishButton.setOnClickListener(v -> publish());
        // The publish button is reported with the room's parameters.
        if (reportParamsFactory != null) {
            LiveReportHelper.reportElement(publishButton, "comment", reportParamsFactory);
        }
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Publish settings of the room and the AI comment config of the last poll (may be null).
     */
    public void setPublishInfo(PublishLiveCommentInfo info, AICommentConfig aiConfig) {
        this.publishInfo = info;
        this.aiCommentConfig = aiConfig;
        // The AI helper entry shows only when the poll carried an AI comment icon.
        if (aiConfig != null && !TextUtils.isEmpty(aiConfig.commentIcon)) {
            aiHelpLayout.setVisibility(View.VISIBLE);
            ImageRequestBuilder2.create().loadString(aiIcon, aiConfig.commentIcon).execute();
        } else {
            aiHelpLayout.setVisibility(View.GONE);
        }
    }

    public void bindCommentInfo(PublishLiveCommentInfo info, AICommentConfig aiConfig) {
        setPublishInfo(info, aiConfig);
    }

    /**
     * extra is null for a new comment, or the map built for a reply (name and content of the
     * comment replied to): the input then starts with "@name ".
     */
    public void setExtra(Object extra) {
        if (!(extra instanceof Map)) {
            return;
        }
        Object name = ((Map) extra).get(CommentKeys.KEY_NAME);
        if (name != null && !TextUtils.isEmpty(name.toString())) {
            String at = "@" + name + " ";
            commentInput.setText(at);
            commentInput.setSelection(at.length());
        }
    }

    /**
     * A tip line above the input, for example after a vote.
     */
    public void showTip(String tip) {
        if (TextUtils.isEmpty(tip)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setText(tip);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    public void showSoftKeyboard() {
        KeyboardUtil.focusAndShowKeyboard(commentInput);
    }

    @Override
    public void show() {
        super.show();
        // The panel starts above the keyboard height last measured, so it does not jump when the
        // keyboard opens.
        if (heightProvider != null && floatRoot != null) {
            floatRoot.setPadding(0, 0, 0, heightProvider.getKeyboardHeight());
        }
        showSoftKeyboard();
    }

    @Override
    public void onPreDismiss() {
        super.onPreDismiss();
        if (getHostContext() instanceof Activity) {
            KeyboardUtil.hideSoftInput((Activity) getHostContext());
        }
    }

    private void publish() {
        String text = commentInput.getText() == null ? "" : commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showShortToast(getHostContext(), "请输入评论内容");
            return;
        }
        // A room whose publish switch is off (commentStatus 0) takes no comments.
        if (publishInfo != null && publishInfo.commentStatus == 0) {
            ToastHelper.showShortToast(getHostContext(), "当前直播暂不支持评论");
            return;
        }
        LiveComment comment = new LiveComment();
        TextInfo content = new TextInfo();
        content.text = text;
        comment.content = content;
        comment.pid = pid;
        comment.targetId = targetId;
        comment.time = System.currentTimeMillis();
        if (publishListener != null) {
            publishListener.publishLiveComment(false, comment);
        }
        commentInput.setText("");
        dismiss();
    }
}
