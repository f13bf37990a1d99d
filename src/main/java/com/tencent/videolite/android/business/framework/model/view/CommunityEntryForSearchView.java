/*
 * Shows a rounded search-result entry card with an icon, title and subtitle that opens the entry's
 * action when tapped. The two shorter constructors chain to the three-argument one, which inflates
 * the layout through init. setData binds an entry item and enables the container click only when
 * the action has a URL, and onClick dispatches that action and reports the click. Most methods
 * first ask PatchRedirectCenter for a redirector and hand the call over when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentActionEntryItem;

import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;

public class CommunityEntryForSearchView extends LinearLayout implements View.OnClickListener {
    public LinearLayout container;
    public LiteImageView entryIcon;
    public TextView title;
    public TextView subTitle;
    public ImageView actionImage;
    public ONACommunityComponentActionEntryItem onaCommunityComponentActionEntryItem;

    /**
     * Chains down to the three-argument constructor, so init has already run there (unless that
     * one was redirected) before this redirector check, which comes last.
     */
    public CommunityEntryForSearchView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CommunityEntryForSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public CommunityEntryForSearchView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        init(context);
    }

    /**
     * Inflates into this view and caches the children. The outline of the whole view is rounded to
     * 6dp.
     */
    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_circle_entry_for_search, this);
        container = findViewById(R.id.container);
        entryIcon = view.findViewById(R.id.entry_icon);
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.sub_title);
        actionImage = view.findViewById(R.id.action_image);
        UIHelper.setRoundRectOutline(this, UIHelper.dpToPx(getContext(), 6.0F));
    }

    /**
     * Only calls the superclass unless redirected.
     */
    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, v);
            return;
        }
        // Requires both the container id and a bound item before dispatching; the click is
        // reported either way.
        if (v.getId() == R.id.container && onaCommunityComponentActionEntryItem != null) {
            ActionUtils.dispatchAction(getContext(), onaCommunityComponentActionEntryItem.action);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * The item must be non-null, since its icon, title and subtitle are read directly. The icon is
     * loaded without a placeholder or error image.
     */
    public void setData(final ONACommunityComponentActionEntryItem onaCommunityComponentActionEntryItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3470, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, onaCommunityComponentActionEntryItem);
            return;
        }
        this.onaCommunityComponentActionEntryItem = onaCommunityComponentActionEntryItem;
        ImageRequestBuilder2.create()
                .loadString(entryIcon, onaCommunityComponentActionEntryItem.icon)
                .execute();

        ONAViewHelper.bindTextInfo(title, onaCommunityComponentActionEntryItem.title);
        ONAViewHelper.bindTextInfo(subTitle, onaCommunityComponentActionEntryItem.subtitle);

        // The arrow image and the container click go together: a null action or an empty URL hides
        // the arrow, and no listener is added in that case.
        if (onaCommunityComponentActionEntryItem.action != null && !TextUtils.isEmpty(onaCommunityComponentActionEntryItem.action.url)) {
            UIHelper.setViewVisibility(actionImage, VISIBLE);
            container.setOnClickListener(this);
        } else {
            UIHelper.setViewVisibility(actionImage, GONE);
        }
    }
}
