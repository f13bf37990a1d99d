/*
 * Shows the title row above a post's comment list, together with a sort-type button. The row talks
 * to a CommentSortIcc that IccProvider resolves from the row's itemView. On bind, addObserver
 * stores the holder, applies any pending model sortType and registers the visibility observer;
 * updateViewHolder then sets the title text, the sort callback and the report parameters. Sort
 * changes from the button go out through onSortTypeChangedCallback to the CommentSortIcc found
 * from the current holder. Visibility changes come back through observer, which shows or hides the
 * button. attached registers the observer again and detached removes it. Each method first defers
 * to a redirector from PatchRedirectCenter (ids 2910 to 2912) when one is present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import app.icc.IccProvider;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.commentsort.CommentSortListener;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;
import com.tencent.videolite.android.comment_on.icc.CommentSortIcc;
import com.tencent.videolite.android.comment_on.ui.CommentSortTypeView;
import com.tencent.videolite.android.datamodel.cctvjce.EONAViewType;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPostDetailCommentItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 帖子评论-评论标题
 */
public final class PostCommentTitleItem extends SimpleItem<PostCommentTitleItemModel> {

    /**
     * Assigned in the constructor and fed Booleans by CommentSortIcc: true makes the sort button
     * VISIBLE and false makes it GONE. It reads getHolder() at call time, so it acts on whichever
     * holder is current and does nothing while none is stored.
     */
    @NotNull
    public Observer<Boolean> observer;
    /**
     * Set by addObserver on each bind or attach. It stays null before that, and it is cleared when
     * a holder of another type is passed in.
     */
    @Nullable
    public ViewHolder holder;

    private void updateViewHolder(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, holder);
            return;
        }

        // With no origin data the method returns early, so a recycled holder keeps the title and
        // callback from its previous binding.
        ONAPostDetailCommentItem oriData = getModel().mOriginData;
        if (oriData == null) {
            return;
        }

        // Falls back to an empty string when either titleInfo or its text is null; for example, a
        // titleInfo whose text is null gives "".
        holder.getCommentTitle().setText(oriData.titleInfo != null && oriData.titleInfo.text != null ? oriData.titleInfo.text : "");
        holder.getSortTypeButton().setOnSortTypeChangedCallback(onSortTypeChangedCallback);
        holder.getSortTypeButton().updateReportParams(getModel().postId, 2);
    }

    private void addObserver(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, holder);
            return;
        }

        // A holder of another type clears the field instead of leaving the previous holder in
        // place.
        this.holder = (holder instanceof ViewHolder) ? (ViewHolder) holder : null;
        // The pending sort type is applied once and then cleared, so later binds do not apply it
        // again. It is cleared even when holder is null, and in that case updateSortType does
        // nothing.
        if (mModel.sortType != null) {
            updateSortType(mModel.sortType);
            mModel.sortType = null;
        }

        View lifecycleView = holder == null ? null : holder.itemView;
        if (lifecycleView == null) {
            return;
        }

        // binderFor(...).run() ties the callback to the CommentSortIcc for this itemView, and the
        // callback adds the shared observer to it.
        IccProvider.getInstance()
                .binderFor(
                        lifecycleView,
                        CommentSortIcc.class
                )
                .onEvent(icc -> {
                    IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2912, (short) 15);
                    if (redirector_in != null) {
                        redirector_in.redirect((short) 15, this, icc);
                        return;
                    }
                    icc.addSortTypeVisibilityObserver(observer);
                })
                .run();
    }

    public PostCommentTitleItem(@NotNull PostCommentTitleItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 1);
        // This redirect returns, so when it is taken, observer and onSortTypeChangedCallback are
        // left unassigned.
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }

        observer = it -> {
            IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2912, (short) 13);
            if (redirector_in != null) {
                redirector_in.redirect((short) 13, this, it);
                return;
            }

            ViewHolder h = getHolder();
            if (h != null) {
                h.getSortTypeButton().setVisibility(it ? View.VISIBLE : View.GONE);
            }
        };

        // The instance initializer uses redirector id 2911 without returning, so the listener is
        // built whether or not a redirector exists.
        onSortTypeChangedCallback = new CommentSortListener() {

            {
                IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2911, (short) 1);
                if (redirector_in != null) {
                    redirector_in.redirect((short) 1, this, PostCommentTitleItem.this);
                }
            }

            @Override
            public void onSortTypeChanged(@NotNull CommentListSortType sortType) {
                IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2911, (short) 2);
                if (redirector_in != null) {
                    redirector_in.redirect((short) 2, this, sortType);
                    return;
                }

                // The holder is read when the change happens, not when the item was bound. With no
                // holder, or no itemView, the change is dropped, and it is also dropped when
                // findEvent finds no CommentSortIcc for that view.
                ViewHolder viewHolder = getHolder();
                View lifecycleView = viewHolder == null ? null : viewHolder.itemView;
                if (lifecycleView == null) {
                    return;
                }

                CommentSortIcc commentSortIcc = IccProvider.getInstance()
                        .findEvent(lifecycleView, CommentSortIcc.class);
                if (commentSortIcc != null) {
                    commentSortIcc.onSortTypeChanged(sortType);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 4);
        if (redirector != null) {
            return (int) (redirector.redirect((short) 4, this));
        }
        return R.layout.item_post_comment_title;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createHolder(@NotNull View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 5);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) (redirector.redirect((short) 5, this, convertView));
        }
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 11);
        if (redirector != null) {
            return (int) (redirector.redirect((short) 11, this));
        }
        // Shares its view type with the post-detail comment item enum value.
        return EONAViewType._EnumONAPostDetailCommentItem;
    }

    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        // addObserver runs first, so the stored holder and any pending sort type are in place
        // before the title and callback are set on the same holder.
        addObserver(holder);
        updateViewHolder(viewHolder);
    }

    @Override
    public void attached(@Nullable RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }

        // A reattached holder registers the observer again through the same itemView path that
        // bind uses.
        super.attached(holder);
        addObserver(holder);
    }

    @Override
    public void detached(@Nullable RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder);
            return;
        }

        super.detached(holder);

        // With a null holder or itemView, nothing is unregistered from CommentSortIcc.
        View lifecycleView = holder == null ? null : holder.itemView;
        if (lifecycleView == null) {
            return;
        }

        IccProvider.getInstance()
                .binderFor(
                        lifecycleView,
                        CommentSortIcc.class
                )
                .onEvent(icc -> {
                    IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2912, (short) 14);
                    if (redirector_in != null) {
                        redirector_in.redirect((short) 14, this, icc);
                        return;
                    }
                    icc.removeSortTypeVisibilityObserver(observer);
                })
                .run();
    }

    @NotNull
    public CommentSortListener onSortTypeChangedCallback;

    /**
     * A no-op while no holder is stored; addObserver uses this to apply mModel.sortType right
     * after storing the holder.
     */
    public final void updateSortType(@NotNull CommentListSortType sortType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, sortType);
            return;
        }

        if (holder != null) {
            holder.getSortTypeButton().changeSortType(sortType);
        }
    }

    @Nullable
    public final ViewHolder getHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 2);
        if (redirector != null) {
            return (ViewHolder) (redirector.redirect((short) 2, this));
        }
        return holder;
    }

    public final void setHolder(@Nullable ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2912, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder);
            return;
        }
        this.holder = holder;
    }

    /**
     * Both views are looked up once under redirector id 2910; when that redirect is taken, the
     * lookups are skipped and the getters return whatever the fields hold.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public TextView commentTitle;
        @NotNull
        public CommentSortTypeView sortTypeButton;

        @NotNull
        public final TextView getCommentTitle() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2910, (short) 2);
            if (redirector != null) {
                return (TextView) (redirector.redirect((short) 2, this));
            }
            return commentTitle;
        }

        @NotNull
        public final CommentSortTypeView getSortTypeButton() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2910, (short) 3);
            if (redirector != null) {
                return (CommentSortTypeView) (redirector.redirect((short) 3, this));
            }
            return sortTypeButton;
        }

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2910, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            commentTitle = itemView.findViewById(R.id.comment_title);
            sortTypeButton = itemView.findViewById(R.id.v_sort_type);
        }
    }

}
