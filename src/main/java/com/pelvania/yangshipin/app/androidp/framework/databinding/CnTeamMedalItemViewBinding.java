/*
 * Binds the cn_team_medal_item_view layout: a LinearLayout root plus eight required descendants
 * found by ID and held in public fields. Those are a content container, date, item-name and
 * team-name text views, level and poster LiteImageViews, a MarkLabelView over the poster, and a
 * share_btn LinearLayout. The inflate methods build the view tree and hand it to bind, which looks
 * up each child, throws if one is absent, and passes them all to the constructor; getRoot returns
 * the root through getRoot_2. Each method first checks PatchRedirectCenter for a redirector for
 * this class and method index and, if present, returns its result instead of running the local
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class CnTeamMedalItemViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; the other fields are its descendants looked up
     * by ID.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LinearLayout medalContentContainer;
    @NonNull
    public TextView medalDateTv;
    @NonNull
    public TextView medalItemName;
    @NonNull
    public LiteImageView medalLevelImg;
    @NonNull
    public LiteImageView medalPosterIv;
    @NonNull
    public MarkLabelView medalPosterLabelView;
    @NonNull
    public TextView medalTeamName;
    @NonNull
    public LinearLayout shareBtn;

    /**
     * Views are looked up in a fixed nested order and the search stops at the first null. Each
     * else branch overwrites missingViewId with the ID that just came back null. For example, if
     * medal_content_container and medal_date_tv are found but medal_item_name is not,
     * missingViewId becomes itemNameId and the exception message ends with that view's resource
     * name.
     */
    @NonNull
    public static CnTeamMedalItemViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1052, (short) 5);
        if (iPatchRedirector != null) {
            return (CnTeamMedalItemViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // id of the first view that could not be found
        int missingViewId = R.id.medal_content_container;
        LinearLayout medalContentContainer = (LinearLayout) rootView.findViewById(missingViewId);
        // If the container itself is null, none of the inner branches run and missingViewId keeps
        // the container's ID.
        if (medalContentContainer != null) {
            int dateTvId = R.id.medal_date_tv;
            TextView medalDateTv = (TextView) rootView.findViewById(dateTvId);
            if (medalDateTv != null) {
                int itemNameId = R.id.medal_item_name;
                TextView medalItemName = (TextView) rootView.findViewById(itemNameId);
                if (medalItemName != null) {
                    LiteImageView medalLevelImg = (LiteImageView) rootView.findViewById(R.id.medal_level_img);
                    if (medalLevelImg != null) {
                        LiteImageView medalPosterIv = (LiteImageView) rootView.findViewById(R.id.medal_poster_iv);
                        if (medalPosterIv != null) {
                            MarkLabelView medalPosterLabelView = (MarkLabelView) rootView.findViewById(R.id.medal_poster_label_view);
                            if (medalPosterLabelView != null) {
                                TextView medalTeamName = (TextView) rootView.findViewById(R.id.medal_team_name);
                                if (medalTeamName != null) {
                                    LinearLayout shareBtn = (LinearLayout) rootView.findViewById(R.id.share_btn);
                                    if (shareBtn != null) {
                                        // The root is cast to LinearLayout only here, so a root of
                                        // another type throws ClassCastException after every
                                        // lookup has succeeded.
                                        return new CnTeamMedalItemViewBinding((LinearLayout) rootView, medalContentContainer, medalDateTv, medalItemName, medalLevelImg, medalPosterIv, medalPosterLabelView, medalTeamName, shareBtn);
                                    }
                                    // Reached only when every other view was found and share_btn
                                    // alone is null.
                                    missingViewId = R.id.share_btn;
                                } else {
                                    missingViewId = R.id.medal_team_name;
                                }
                            } else {
                                missingViewId = R.id.medal_poster_label_view;
                            }
                        } else {
                            missingViewId = R.id.medal_poster_iv;
                        }
                    } else {
                        missingViewId = R.id.medal_level_img;
                    }
                } else {
                    missingViewId = itemNameId;
                }
            } else {
                missingViewId = dateTvId;
            }
        }
        // getResourceName turns the integer ID into its full package:type/name string so the
        // message names the view; an ID that has no name in these resources makes this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CnTeamMedalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1052, (short) 3);
        // With no redirector this delegates to the three-argument form with a null parent and no
        // attach.
        return iPatchRedirector != null ? (CnTeamMedalItemViewBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1052, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public static CnTeamMedalItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1052, (short) 4);
        if (iPatchRedirector != null) {
            return (CnTeamMedalItemViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated unattached so the parent only supplies layout params;
        // attachToParent true requires a non-null parent, otherwise addView throws.
        View root = inflater.inflate(R.layout.cn_team_medal_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1052, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public CnTeamMedalItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout medalContentContainer, @NonNull TextView medalDateTv, @NonNull TextView medalItemName, @NonNull LiteImageView medalLevelImg, @NonNull LiteImageView medalPosterIv, @NonNull MarkLabelView medalPosterLabelView, @NonNull TextView medalTeamName, @NonNull LinearLayout shareBtn) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1052, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, medalContentContainer, medalDateTv, medalItemName, medalLevelImg, medalPosterIv, medalPosterLabelView, medalTeamName, shareBtn);
            return;
        }
        // Fields are assigned only when no redirector was found.
        this.rootView = rootView;
        this.medalContentContainer = medalContentContainer;
        this.medalDateTv = medalDateTv;
        this.medalItemName = medalItemName;
        this.medalLevelImg = medalLevelImg;
        this.medalPosterIv = medalPosterIv;
        this.medalPosterLabelView = medalPosterLabelView;
        this.medalTeamName = medalTeamName;
        this.shareBtn = shareBtn;
    }
}
