/*
 * Hosts the live comment input, publish button and a horizontal list of AI comment agents built
 * from the dialog_live_comment layout. setData fills the AI section from the poll's config, and
 * setAtComment pre-fills a reply. publish validates the input, builds a LiveComment and hands it
 * to the publish listener. It then clears, hides and closes the panel and tells the bottom layout.
 * selectedPosition is shared with the inner adapter, which reads it when binding rows to mark the
 * selected agent.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.AICommentButton;
import com.tencent.videolite.android.datamodel.cctvjce.AICommentConfig;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.live.comment.ui.CommentKeys;
import app.live.comment.ui2.LiveCommentFloatView;
import app.ui.util.KeyboardUtil;

/**
 * Comment input panel of the portrait live room, shown inside the message layout: the input, the
 * publish button and the AI comment agents of the last poll.
 */
public class PortraitLivePublishCommentView extends LinearLayout {

    private EditText commentInput;
    private Button publishButton;
    private View aiHelpLayout;
    private LiteImageView aiIcon;
    private TextView tipView;
    private RecyclerView aiRecyclerView;
    private AICommentAdapter aiAdapter;

    private String pid;
    private PublishLiveCommentInfo publishInfo;
    private AICommentConfig aiCommentConfig;
    /**
     * Stored by setAtComment and cleared by reset.
     */
    private Object atComment;
    /**
     * -1 matches no adapter position, so no agent row is drawn as selected.
     */
    private int selectedPosition = -1;
    /**
     * Both listeners are optional. They are set from outside and cleared by release.
     */
    private PortraitLiveMsgCommentLayout.PublishCommentCallback bottomLayoutCallback;
    private LiveCommentFloatView.OnPublishListener publishListener;

    public PortraitLivePublishCommentView(Context context) {
        this(context, null);
    }

    public PortraitLivePublishCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLivePublishCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_live_comment, this, true);
        commentInput = rootView.findViewById(R.id.comment);
        publishButton = rootView.findViewById(R.id.add_comment);
        aiHelpLayout = rootView.findViewById(R.id.ai_help_layout);
        aiIcon = rootView.findViewById(R.id.ai_icon);
        tipView = rootView.findViewById(R.id.more_comment_num);
        aiRecyclerView = rootView.findViewById(R.id.ai_comment_list);
        // The adapter keeps this view to read selectedPosition while binding.
        aiAdapter = new AICommentAdapter(this);
        aiRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        aiRecyclerView.setAdapter(aiAdapter);
        // The tip and AI help section stay hidden until setData finds an AI icon.
        tipView.setVisibility(GONE);
        aiHelpLayout.setVisibility(GONE);
        publishButton.setOnClickListener(v -> publish());
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Publish settings of the room and the AI comment config of the last poll (may be null).
     */
    public void setData(PublishLiveCommentInfo info, AICommentConfig aiConfig) {
        this.publishInfo = info;
        this.aiCommentConfig = aiConfig;
        // The AI help section needs a non-empty icon. The agent list's visibility is decided
        // separately, by updateEmptyState.
        if (aiConfig != null && !TextUtils.isEmpty(aiConfig.commentIcon)) {
            aiHelpLayout.setVisibility(VISIBLE);
            ImageRequestBuilder2.create().loadString(aiIcon, aiConfig.commentIcon).execute();
        } else {
            aiHelpLayout.setVisibility(GONE);
        }
        // A null config clears the list, which updateEmptyState then hides.
        aiAdapter.setItems(aiConfig != null ? aiConfig.commentButtons : null);
        updateEmptyState(this);
    }

    /**
     * null for a new comment, or the map of the comment replied to: the input then starts with
     * "@name ".
     */
    public void setAtComment(Object atComment) {
        this.atComment = atComment;
        // Any non-Map value, null included, is only stored and leaves the input untouched.
        if (!(atComment instanceof Map)) {
            return;
        }
        Object name = ((Map) atComment).get(CommentKeys.KEY_NAME);
        // For name "Ann" the input becomes "@Ann " and the cursor goes to index 5, after the
        // space. An empty name leaves the input as it was.
        if (name != null && !TextUtils.isEmpty(name.toString())) {
            String at = "@" + name + " ";
            commentInput.setText(at);
            commentInput.setSelection(at.length());
        }
    }

    public void setBottomLayoutCallback(PortraitLiveMsgCommentLayout.PublishCommentCallback callback) {
        this.bottomLayoutCallback = callback;
    }

    public void setPublishLiveCommentListener(LiveCommentFloatView.OnPublishListener listener) {
        this.publishListener = listener;
    }

    public void refresh() {
        // Rebinds every row, so a selection changed through selectItem becomes visible.
        aiAdapter.notifyDataSetChanged();
        updateEmptyState(this);
    }

    public void onShow() {
        KeyboardUtil.focusAndShowKeyboard(commentInput);
    }

    public void onHide() {
        // The keyboard is hidden only when the context is an Activity itself, not a wrapper around
        // one.
        if (getContext() instanceof Activity) {
            KeyboardUtil.hideSoftInput((Activity) getContext());
        }
    }

    /**
     * Clears the typed text and the selection, but keeps the AI items from the last setData.
     */
    public void reset() {
        commentInput.setText("");
        atComment = null;
        selectedPosition = -1;
        aiAdapter.notifyDataSetChanged();
    }

    public void release() {
        bottomLayoutCallback = null;
        publishListener = null;
    }

    /**
     * Only records the position. The rows redraw after refresh or reset calls
     * notifyDataSetChanged.
     */
    public static void selectItem(PortraitLivePublishCommentView view, int position) {
        view.selectedPosition = position;
    }

    public static RecyclerView getRecyclerView(PortraitLivePublishCommentView view) {
        return view.aiRecyclerView;
    }

    /**
     * The agent list shows only when the poll carried agents.
     */
    public static void updateEmptyState(PortraitLivePublishCommentView view) {
        view.aiRecyclerView.setVisibility(view.aiAdapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    private void publish() {
        // The text is trimmed, so input of spaces alone counts as empty and is refused.
        String text = commentInput.getText() == null ? "" : commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showShortToast(getContext(), "请输入评论内容");
            return;
        }
        // A room whose publish switch is off (commentStatus 0) takes no comments.
        if (publishInfo != null && publishInfo.commentStatus == 0) {
            ToastHelper.showShortToast(getContext(), "当前直播暂不支持评论");
            return;
        }
        LiveComment comment = new LiveComment();
        TextInfo content = new TextInfo();
        content.text = text;
        comment.content = content;
        comment.pid = pid;
        // Stamped with wall-clock milliseconds at publish time.
        comment.time = System.currentTimeMillis();
        if (publishListener != null) {
            // The listener gets the comment before reset clears the input, and nothing is retried
            // when no listener is set.
            publishListener.publishLiveComment(false, comment);
        }
        reset();
        // The panel hides itself and the keyboard, then reports GONE so the bottom layout can
        // follow.
        setVisibility(GONE);
        onHide();
        if (bottomLayoutCallback != null) {
            bottomLayoutCallback.onPublishCommentVisibleChange(GONE);
        }
    }

    public static class AICommentAdapter extends RecyclerView.Adapter<AICommentAdapter.ViewHolder> {
        public final PortraitLivePublishCommentView publishCommentView;
        private final List<AICommentButton> items = new ArrayList<>();

        public AICommentAdapter(PortraitLivePublishCommentView publishCommentView) {
            this.publishCommentView = publishCommentView;
        }

        /**
         * Copies the entries into its own list, so later changes to the caller's list do not reach
         * the adapter.
         */
        public void setItems(List<AICommentButton> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_comment_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AICommentButton button = items.get(position);
            holder.text.setText(button.agentDesc);
            if (!TextUtils.isEmpty(button.HeadIcon)) {
                ImageRequestBuilder2.create().loadString(holder.icon, button.HeadIcon).execute();
            }
            // A row is marked selected when its position equals the host view's selectedPosition.
            holder.itemView.setSelected(position == publishCommentView.selectedPosition);
            // Each bind attaches a new listener carrying this adapter and the row's position at
            // bind time.
            holder.itemView.setOnClickListener(new AICommentClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final LiteImageView icon;
            final TextView text;

            ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.ai_comment_icon);
                text = itemView.findViewById(R.id.comment);
            }
        }
    }
}
