/*
 * Shows a vertical, non-nested-scrolling RecyclerView with exactly three 7x24 news rows.
 * Construction creates the SectionedItemList and layout manager, inflates LAYOUT_RES, binds
 * rv_contents, then wires a SimpleAdapter over the shared dataBuilder. updateView later refills
 * that same dataBuilder and tells the adapter to redraw. The action and impression fields are only
 * stored and returned here. Every method first checks PatchRedirectCenter under class id 3359 and
 * returns early when a redirector takes the call.
 */
package com.tencent.videolite.android.business.framework.model.news7x24;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem;

import app.feed.model.SectionedItemList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class News7x24HourPageView extends ConstraintLayout {
    /**
     * Layout inflated into this view by the three-argument constructor, and it must contain a
     * RecyclerView with id rv_contents.
     */
    public static final int LAYOUT_RES;

    @Nullable
    public Action action;

    @Nullable
    public Impression impression;

    @NotNull
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            // A redirected initializer leaves both fields at their defaults.
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.news7x24_hour_page_view;
        }
    }

    @Nullable
    public final Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 3);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 3, this);
        }
        return action;
    }

    @Nullable
    public final Impression getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 5);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 5, this);
        }
        return impression;
    }

    public final void setAction(@Nullable Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, action);
            return;
        }
        this.action = action;
    }

    public final void setImpression(@Nullable Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, impression);
            return;
        }
        this.impression = impression;
    }

    /**
     * Null until viewSettings runs, so updateView checks it before notifying.
     */
    @Nullable
    public SimpleAdapter adapter;
    /**
     * Shared between the adapter and updateView: the adapter reads rows from it, and updateView
     * replaces its content in place.
     */
    @NotNull
    public SectionedItemList dataBuilder;
    public RecyclerView rvContents;
    @NotNull
    public LinearLayoutManager llm;

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    /**
     * Must run after the layout is inflated, because findViewById searches this view's children,
     * and a missing rv_contents fails the not-null check.
     */
    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        View found = this.findViewById(R.id.rv_contents);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.rv_contents)");
        this.rvContents = (RecyclerView) found;
    }

    /**
     * Needs rvContents from bindViews and both llm and dataBuilder from the constructor. Each null
     * check on rvContents throws, so the null assignments after it never reach the calls that
     * follow.
     */
    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        RecyclerView contents = this.rvContents;
        RecyclerView target = null;
        RecyclerView view;
        if (contents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
            view = null;
        } else {
            view = contents;
        }

        view.setLayoutManager(this.llm);
        contents = this.rvContents;
        if (contents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
            contents = null;
        }

        // Turning nested scrolling off leaves scrolling to an enclosing scrolling parent, since
        // the list only ever holds three rows.
        contents.setNestedScrollingEnabled(false);
        contents = this.rvContents;
        view = contents;
        if (contents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
            view = null;
        }

        SectionedItemList builder = this.dataBuilder;
        // The adapter is built over dataBuilder itself, so later changes to dataBuilder show up
        // after a notifyDataSetChanged.
        this.adapter = new SimpleAdapter(view, builder);
        contents = this.rvContents;
        if (contents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
        } else {
            target = contents;
        }

        target.setAdapter(this.adapter);
    }

    /**
     * A null list leaves the current rows and the adapter untouched, while an empty list yields
     * three placeholder rows.
     */
    public final void updateView(@Nullable List<SingleNewsItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, list);
            return;
        }
        if (list != null) {
            this.dataBuilder.clearContent();
            List model = new ArrayList();
            int i = 0;

            // Always three rows; missing positions are filled with placeholders.
            do {
                int next = i + 1;
                SingleNewsItem entity;
                boolean placeholder;
                // Positions past the end of the list get a fresh empty SingleNewsItem marked as a
                // placeholder. For example, a two-item list gives rows 0 and 1 real and row 2 a
                // placeholder, and a five-item list keeps only items 0 to 2.
                if (i >= list.size()) {
                    entity = new SingleNewsItem();
                    placeholder = true;
                } else {
                    entity = list.get(i);
                    placeholder = false;
                }

                News7x24HourSingleModel singleModel = new News7x24HourSingleModel(entity);
                singleModel.setPlaceholder(placeholder);
                model.add(singleModel);
                i = next;
            } while (i < 3);

            // clearContent earlier removed the previous rows, so after this append dataBuilder
            // holds just these three models.
            this.dataBuilder.appendContentModels(model);
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }

        }
    }

    public News7x24HourPageView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Synthetic defaults constructor: bit 2 of the mask replaces attrs with null and bit 4
        // replaces defStyleAttr with 0, then the three-argument constructor does the real setup.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defaultsMask), marker);
        }
    }

    @JvmOverloads
    public News7x24HourPageView(@NotNull Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr 0 regardless of the values
        // passed.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, context);
        }
    }

    @JvmOverloads
    public News7x24HourPageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only forces defStyleAttr to 0.
        this(context, (AttributeSet) attrs, 0, 4, (DefaultConstructorMarker) null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, context, attrs);
        }
    }

    @JvmOverloads
    public News7x24HourPageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The order matters: dataBuilder and llm must exist before viewSettings uses them, and
        // inflation must come before bindViews. A redirect returns before any of these steps,
        // which leaves the fields unset.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3359, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.dataBuilder = new SectionedItemList();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and rows are not laid out in reverse.
        this.llm = new LinearLayoutManager(context, 1, false);
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        this.bindViews();
        this.viewSettings();
    }

    /**
     * Has no members beyond its constructors, and the marker constructor only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3358, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3358, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
