/*
 * Floating panel that lets a viewer pick one nickname and one preset comment, then publishes them
 * as a live comment. The constructor inflates the layout and wires the views, and bind then copies
 * the enabled option lists and builds one model per option. It also attaches adapters whose click
 * handlers keep a single selection per list. Two selection flags drive updatePublishState, and the
 * publish button, enabled only once both are set, builds a LiveComment from the chosen strings and
 * hands it to the inherited publish listener.
 */
package app.live.comment.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videolive.model.OptionalCommentModel;
import com.tencent.videolite.android.business.videolive.model.OptionalNickModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.feed.model.SectionedItemList;
import app.live.comment.ui.LiveBackgroundStyle;
import app.net.util.NetworkUtil;
import app.ui.util.UriUtils2;

public class OptionalCommentDialog extends LiveCommentFloatView {
    private static final String TAG10 = "LivePanelDialog";

    private View rootView;

    private String nickTitle;
    private String contentTitle;
    private TextView nickTitleView;
    private TextView contentTitleView;
    private ImageView arrowDownView;
    private Button publishButton;
    private GradientDrawable publishBackground;

    private List<String> nickOptions;
    private List<String> commentOptions;

    /**
     * These are the adapters' backing lists. The click handlers change the select flag on these
     * same objects and then refresh, so they must stay the lists passed to appendContentModels.
     */
    private List<OptionalNickModel> nickModels = new ArrayList<>();
    private List<OptionalCommentModel> commentModels = new ArrayList<>();

    private RecyclerView nickRecycler;
    private RecyclerView commentRecycler;

    private SectionedItemList commentConverter;
    private SectionedItemList nickConverter;

    private SimpleAdapter nickAdapter;
    private SimpleAdapter commentAdapter;

    /**
     * Each is set from the tapped model's mOriginData. The flags below record that a tap has
     * happened at all, since the strings start out null.
     */
    private String selectedNick;
    private String selectedComment;
    private boolean hasNickSelected;
    private boolean hasCommentSelected;

    private String programId;

    private Context context;

    public OptionalCommentDialog(FragmentActivity context, ViewGroup container) {
        super(context, container);
        // This is stored before initViews, which uses context for the layout managers and colour
        // lookups; reversing the order would read a null field.
        this.context = context;
        rootView = View.inflate(context, R.layout.dialog_optional_live_comment, null);
        setContentView(rootView);
        initViews();
    }

    /**
     * Must run after the constructor, because bindOptions needs the recyclers and title views
     * found in initViews. Each option list and its title are taken only when their status is 1;
     * otherwise they keep their previous value, null on the first bind, and that recycler shows no
     * items.
     */
    public void bind(PublishLiveCommentInfo commentInfo, String programId) {
        this.programId = programId;
        if (commentInfo != null) {
            if (commentInfo.commentNickStatus == 1) {
                nickOptions = commentInfo.commentNickName;
                nickTitle = commentInfo.nickTitle;
            }
            if (commentInfo.commentContentStatus == 1) {
                commentOptions = commentInfo.commentContent;
                contentTitle = commentInfo.contentTitle;
            }
        }
        bindOptions();
    }

    private void bindOptions() {
        // The same query string, built from the program id and the account's inner id, is attached
        // to every nick and comment model.
        Map<String, String> map = new HashMap<>();
        map.put("pid", programId);
        map.put("owner_id", AccountManager.getInstance().getInnerId());

        if (nickOptions != null) {
            for (int i = 0; i < nickOptions.size(); i++) {
                nickModels.add(new OptionalNickModel(
                        nickOptions.get(i),
                        false,
                        UriUtils2.buildQueryString(map),
                        programId));
            }
        }
        if (commentOptions != null) {
            for (int i = 0; i < commentOptions.size(); i++) {
                commentModels.add(new OptionalCommentModel(
                        commentOptions.get(i),
                        false,
                        UriUtils2.buildQueryString(map),
                        programId));
            }
        }

        // Each list gets its own SectionedItemList, and the result of its appendContentModels is
        // what the adapter displays.
        nickConverter = new SectionedItemList();
        commentConverter = new SectionedItemList();

        nickAdapter = new SimpleAdapter(nickRecycler, nickConverter.appendContentModels(nickModels));
        nickRecycler.setAdapter(nickAdapter);
        commentAdapter = new SimpleAdapter(commentRecycler, commentConverter.appendContentModels(commentModels));
        commentRecycler.setAdapter(commentAdapter);

        nickTitleView.setText(nickTitle);
        contentTitleView.setText(contentTitle);


        nickAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int itemViewType) {
                // This is a single choice: the tapped index is selected and every other model is
                // cleared. For example, with three nicknames and a tap at position 1, models 0 and
                // 2 are unselected, model 1 is selected and its text becomes selectedNick. The
                // position is used directly as a model index, which holds only while the adapter
                // lists these models in order with nothing before them.
                for (int i = 0; i < nickModels.size(); i++) {
                    if (i == position) {
                        nickModels.get(i).select = true;
                        selectedNick = nickModels.get(i).mOriginData;
                    } else {
                        nickModels.get(i).select = false;
                    }
                }
                hasNickSelected = true;
                updatePublishState();
                RecyclerHelper.scrollToCenter(nickRecycler, position, scrollOffset);
                // Redrawing all rows removes the old highlight. Because initViews set the item
                // animator to null, the change appears without animation.
                nickAdapter.notifyDataSetChanged();
            }
        });

        commentAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int itemViewType) {
                // Uses the same single-choice logic as the nickname list, applied to the vertical
                // comment list.
                for (int i = 0; i < commentModels.size(); i++) {
                    if (i == position) {
                        commentModels.get(i).select = true;
                        selectedComment = commentModels.get(i).mOriginData;
                    } else {
                        commentModels.get(i).select = false;
                    }
                }
                hasCommentSelected = true;
                updatePublishState();
                RecyclerHelper.scrollToCenter(commentRecycler, position, scrollOffset);
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Publishing is enabled only when both lists have had a tap. The text colour and the button's
     * background switch together between the normal colours and their _25 counterparts.
     */
    private void updatePublishState() {
        if (hasNickSelected && hasCommentSelected) {
            publishButton.setEnabled(true);
            publishButton.setTextColor(context.getResources().getColor(R.color.c5));
            publishBackground.setColor(context.getResources().getColor(R.color.color_d7000f));
        } else {
            publishButton.setEnabled(false);
            publishButton.setTextColor(context.getResources().getColor(R.color.c5_25));
            publishBackground.setColor(context.getResources().getColor(R.color.color_d7000f_25));
        }
    }

    private void initViews() {
        nickRecycler = rootView.findViewById(R.id.optional_nickname);
        commentRecycler = rootView.findViewById(R.id.optional_comments);
        arrowDownView = rootView.findViewById(R.id.arrow_down);

        // Nicknames scroll sideways and comments scroll down. Each recycler gets its own layout
        // manager because a RecyclerView layout manager cannot be shared.
        LinearLayoutManager horizontalLM = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        nickRecycler.setLayoutManager(horizontalLM);
        nickRecycler.setItemAnimator(null);

        LinearLayoutManager verticalLM = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        commentRecycler.setLayoutManager(verticalLM);
        commentRecycler.setItemAnimator(null);

        nickTitleView = rootView.findViewById(R.id.nick_title);
        contentTitleView = rootView.findViewById(R.id.content_title);

        arrowDownView.setOnClickListener((v) -> {
            dismiss();
        });

        publishButton = rootView.findViewById(R.id.publish);
        // The cast requires the layout's publish background to be a GradientDrawable, or
        // construction throws ClassCastException. updatePublishState recolours it through
        // setColor.
        publishBackground = (GradientDrawable) publishButton.getBackground();
        publishButton.setEnabled(false);
        publishButton.setOnClickListener((v) -> {
            // The panel is dismissed first, so it closes even when the network check fails and
            // only a short toast is shown.
            dismiss();
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(context, "网络不可用，请稍后再试");
            } else {
                // A new comment is built from the two selected strings and the inherited targetId
                // and sent as not anonymous. If the listener has been cleared, nothing is sent.
                LiveComment comment = new LiveComment();
                comment.content = new TextInfo();
                comment.content.text = selectedComment;
                comment.userinfo = new CommentUserInfo();
                comment.userinfo.nickname = selectedNick;
                comment.targetId = targetId;
                if (null != publishListener) {
                    publishListener.publishLiveComment(false, comment);
                }
            }
        });

        // In portrait the panel switches to a white background, dark titles and a tinted arrow;
        // other orientations keep the layout's own colours.
        if (LiveBackgroundStyle.contextIsPortrait(context)) {
            rootView.setBackgroundColor(Color.WHITE);
            nickTitleView.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            contentTitleView.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            arrowDownView.setColorFilter(context.getResources().getColor(R.color.color_c2c4cb));
        }

        // Applies the disabled look at the start, since no option has been tapped yet.
        updatePublishState();
    }

    // offset passed to RecyclerHelper when scrolling to a tapped option
    private static int scrollOffset = 200;
}
