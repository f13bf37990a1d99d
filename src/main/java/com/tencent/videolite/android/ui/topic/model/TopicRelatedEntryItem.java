/*
 * Binds a TopicHomeLoopBoardItem, held by TopicRelatedEntryModel, to a TopicRelatedEntryView in a
 * RecyclerView. createHolder sizes the given view and wraps it in VHTopicRelatedEntry. bindView
 * takes the model's origin data and passes it to updateBy, which copies the poster's action,
 * title, subtitle and avatar URL onto the view. getImpression walks the same poster path to return
 * its impression. Each method first asks for a redirector (class id 16900, or 16899 inside the
 * holder) and, when one is returned, delegates to it and skips its own body.
 */
package com.tencent.videolite.android.ui.topic.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomeLoopBoardItem;
import com.tencent.videolite.android.ui.topic.view.TopicRelatedEntryView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicRelatedEntryItem extends SimpleItem<TopicRelatedEntryModel> {

    /**
     * The root view handed to this holder must itself be a TopicRelatedEntryView, because the
     * constructor casts it directly.
     */
    public static final class VHTopicRelatedEntry extends RecyclerView.ViewHolder {
        @NotNull
        public TopicRelatedEntryView entry;

        public VHTopicRelatedEntry(@NotNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16899, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                // When redirected, the cast and the assignment to entry are both skipped.
                return;
            }
            this.entry = (TopicRelatedEntryView) view;
        }

        public final void updateBy(@NotNull TopicHomeLoopBoardItem topicHomeLoopBoardItem) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16899, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, topicHomeLoopBoardItem);
                return;
            }
            DecorPoster decorPoster = topicHomeLoopBoardItem.poster;
            PosterInfo posterInfo = decorPoster == null ? null : decorPoster.poster;
            // A missing DecorPoster or inner PosterInfo ends the update with nothing set on the
            // view.
            if (posterInfo == null) {
                return;
            }
            TopicRelatedEntryView entryView = this.entry;
            entryView.setAction(posterInfo.action);
            TextInfo firstLine = posterInfo.firstLine;
            // An absent text line passes null to the view rather than skipping the update call.
            entryView.updateTitle(firstLine == null ? null : firstLine.text);
            TextInfo secondLine = posterInfo.secondLine;
            entryView.updateSubtitle(secondLine == null ? null : secondLine.text);
            entryView.updateAvatar(posterInfo.imageUrl);
        }
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder viewHolder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16900, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // Holders of any other type are ignored, and payloads are never read, so every bind is a
        // full update from the origin data.
        if (viewHolder instanceof VHTopicRelatedEntry) {
            ((VHTopicRelatedEntry) viewHolder).updateBy((TopicHomeLoopBoardItem) ((TopicRelatedEntryModel) this.mModel).mOriginData);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16900, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // Kotlin's Intrinsics.checkNotNull throws when view is null, so a null view fails here
        // before any sizing or casting.
        Intrinsics.checkNotNull(view);
        // Width -2 is Android's WRAP_CONTENT value; the height is passed as -100 for UIHelper to
        // apply.
        UIHelper.setLayoutSize(view, -2, -100);
        return new VHTopicRelatedEntry(view);
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16900, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Assumes the model's origin data is non-null; the nested poster levels are null-checked,
        // so a missing DecorPoster or PosterInfo yields a null impression.
        DecorPoster decorPoster = ((TopicHomeLoopBoardItem) ((TopicRelatedEntryModel) this.mModel).mOriginData).poster;
        Impression impression = null;
        if (decorPoster != null) {
            PosterInfo posterInfo = decorPoster.poster;
            if (posterInfo != null) {
                impression = posterInfo.impression;
            }
        }
        return impression;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16900, (short) 5);
        if (redirector != null) {
            // The redirected result is unboxed to int, so a null return from the redirector would
            // throw NullPointerException.
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.TOPIC_RELATED_ENTRY;
    }

    public TopicRelatedEntryItem(@Nullable TopicRelatedEntryModel topicRelatedEntryModel) {
        super(topicRelatedEntryModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16900, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, topicRelatedEntryModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16900, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_topic_page_related_topics;
    }
}
