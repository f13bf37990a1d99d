/*
 * A search-result header box: it inflates a fixed layout holding a background image, an optional
 * icon, a title, a "more" text with an arrow, and a container for child views. Callers bind
 * content with setData, fill the container through addSubView and removeSubView, and switch the
 * header area with hideTitle and showTitle. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under id 3652 and its own index (1 to 9). When one is
 * returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.SearchMatchTitle;

import app.image.request.ImageRequestBuilder2;

/**
 * The public view fields are looked up only in init, so they stay null when a constructor's call
 * is redirected, unless the redirected code assigns them.
 */
public class SearchMatchTitleBox extends FrameLayout {
    public LiteImageView bgTitle;
    public LiteImageView matchTitleIcon;
    public TextView matchTitleText;
    public TextView matchTitleMore;
    public ImageView matchTitleArrow;
    public LinearLayout matchContainer;
    public View titleDivideLine;
    public LinearLayout titleTopContainer;

    /**
     * Each of the three constructors runs init only when no redirector is returned for its index.
     */
    public SearchMatchTitleBox(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public SearchMatchTitleBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public SearchMatchTitleBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 3);
        if (redirector != null) {
            // This form packs the arguments into an array, with the int style attribute boxed.
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        // A registered hot-fix patch replaces the method body when present
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as root with attachToRoot true makes the inflated views children of this
        // box. The findViewById lookups below depend on that and must come after it.
        LayoutInflater.from(context).inflate(R.layout.item_search_match_title_box, this, true);
        bgTitle = findViewById(R.id.bg_title);
        matchTitleIcon = findViewById(R.id.match_title_icon);
        matchTitleText = findViewById(R.id.match_title_text);
        matchTitleMore = findViewById(R.id.match_title_more);
        matchTitleArrow = findViewById(R.id.match_title_arrow);
        matchContainer = findViewById(R.id.match_container);
        titleDivideLine = findViewById(R.id.title_divide_line);
        titleTopContainer = findViewById(R.id.title_top_container);
    }

    /**
     * searchMatchTitle is dereferenced without a check, so it must be non-null. The same listener
     * is set on both the "more" text and the arrow, and the arrow's visibility depends only on the
     * action URL.
     */
    public void setData(SearchMatchTitle searchMatchTitle, OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, searchMatchTitle, onClickListener);
            return;
        }
        // The transparent placeholder and error drawables mean a missing or failed background
        // leaves the area blank. FIT_XY stretches the image to the view.
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(bgTitle, searchMatchTitle.bgImageUrl, ImageView.ScaleType.FIT_XY)
                .execute();
        // A null or empty icon string hides the icon view and starts no image request. Otherwise
        // the icon is shown and scaled with FIT_CENTER.
        if (TextUtils.isEmpty(searchMatchTitle.icon)) {
            UIHelper.setViewVisibility(matchTitleIcon, View.GONE);
        } else {
            UIHelper.setViewVisibility(matchTitleIcon, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(matchTitleIcon, searchMatchTitle.icon, ImageView.ScaleType.FIT_CENTER)
                    .execute();
        }
        // The three-argument helper is used only when titleRightIcon is non-empty. Otherwise the
        // title is bound through plain bindTextInfo.
        if (!TextUtils.isEmpty(searchMatchTitle.titleRightIcon)) {
            ONAViewHelper.bindTextInfoWithFallbackColor(matchTitleText, searchMatchTitle.title, searchMatchTitle.titleRightIcon);
        } else {
            ONAViewHelper.bindTextInfo(matchTitleText, searchMatchTitle.title);
        }
        ONAViewHelper.bindTextInfo(matchTitleMore, searchMatchTitle.subtitle);
        matchTitleMore.setOnClickListener(onClickListener);
        matchTitleArrow.setOnClickListener(onClickListener);
        // For example, an action that is present but has an empty url hides the arrow, while the
        // arrow still keeps the listener set above.
        Action action = searchMatchTitle.action;
        if (action == null || TextUtils.isEmpty(action.url)) {
            UIHelper.setViewVisibility(matchTitleArrow, View.GONE);
        } else {
            UIHelper.setViewVisibility(matchTitleArrow, View.VISIBLE);
        }
    }

    public void addSubView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view);
            return;
        }
        // Unlike removeSubView, this dereferences matchContainer directly, so it needs init to
        // have run.
        matchContainer.addView(view);
    }

    public void removeSubView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Removing the children is skipped when matchContainer was never looked up.
        if (matchContainer != null) {
            matchContainer.removeAllViews();
        }
    }

    public void hideTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Hiding the background, top row and divider and then zeroing the container margins lets
        // the child views move up to the top of the box.
        UIHelper.setViewVisibility(bgTitle, View.GONE);
        UIHelper.setViewVisibility(titleTopContainer, View.GONE);
        UIHelper.setViewVisibility(titleDivideLine, View.GONE);
        UIHelper.setMargins(matchContainer, 0, 0, 0, 0);
    }

    public void showTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3652, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        UIHelper.setViewVisibility(bgTitle, View.VISIBLE);
        UIHelper.setViewVisibility(titleTopContainer, View.VISIBLE);
        UIHelper.setViewVisibility(titleDivideLine, View.VISIBLE);
        // The 41 dp top margin is converted to pixels, so at a density of 2 it comes to about 82
        // px. This leaves room for the header row that hideTitle had collapsed.
        UIHelper.setMargins(matchContainer, 0, AppUIUtils.dip2px(41.0F), 0, 0);
    }

}
