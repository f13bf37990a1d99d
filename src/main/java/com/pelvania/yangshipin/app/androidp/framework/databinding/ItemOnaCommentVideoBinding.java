/*
 * Gives typed references to the root RelativeLayout of the item_ona_comment_video layout and to
 * twenty-two views that are looked up in it by id, so callers can reach each view without
 * searching the tree themselves. The inflate methods inflate that layout and hand its root to
 * bind. bind looks up each required view in a fixed order, stops at the first one that is missing,
 * and otherwise passes all of them to the constructor. Every method and the constructor first ask
 * PatchRedirectCenter for a redirector under class number 1361 and a per-method index. When one is
 * returned, the call and its result are handed to it instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemOnaCommentVideoBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView bgMarkLabel;

    @NonNull
    public LinearLayout btnBox;

    @NonNull
    public TextView circleDesc;

    @NonNull
    public RelativeLayout circleGoWatch;

    @NonNull
    public LiteImageView circleIcon;

    @NonNull
    public TextView circleTitle;

    /**
     * container is the same object as rootView: bind fills it by casting the root, not by an id
     * lookup.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public LinearLayout episodeBoxHorizontalBox;

    @NonNull
    public LinearLayout episodeBoxVerticalBox;

    @NonNull
    public TextView firstLine;

    @NonNull
    public ImageView highGoodActionArrow;

    @NonNull
    public LiteImageView highGoodIcon;

    @NonNull
    public TextView highGoodText;

    @NonNull
    public LinearLayout livingBox;

    @NonNull
    public TextView livingGoWatch;

    @NonNull
    public LiteImageView livingIcon;

    @NonNull
    public TextView livingWhere;

    @NonNull
    public LiteImageView poster;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LinearLayout rightContainer;

    @NonNull
    public TextView secondLine;

    @NonNull
    public TextView thirdLine;

    @NonNull
    public RelativeLayout whole;

    public ItemOnaCommentVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgMarkLabel,
            @NonNull LinearLayout btnBox, @NonNull TextView circleDesc, @NonNull RelativeLayout circleGoWatch,
            @NonNull LiteImageView circleIcon, @NonNull TextView circleTitle, @NonNull RelativeLayout container,
            @NonNull LinearLayout episodeBoxHorizontalBox, @NonNull LinearLayout episodeBoxVerticalBox,
            @NonNull TextView firstLine, @NonNull ImageView highGoodActionArrow,
            @NonNull LiteImageView highGoodIcon, @NonNull TextView highGoodText, @NonNull LinearLayout livingBox,
            @NonNull TextView livingGoWatch, @NonNull LiteImageView livingIcon, @NonNull TextView livingWhere,
            @NonNull LiteImageView poster, @NonNull MarkLabelView posterMarklabel,
            @NonNull LinearLayout rightContainer, @NonNull TextView secondLine, @NonNull TextView thirdLine,
            @NonNull RelativeLayout whole) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1361, (short) 1);
        if (redirector != null) {
            // Every constructor argument is forwarded in declaration order. On this path none of
            // the twenty-four fields is assigned here, so the binding's fields depend entirely on
            // the redirector.
            redirector.redirect((short) 1, this, rootView, bgMarkLabel, btnBox, circleDesc, circleGoWatch, circleIcon,
                    circleTitle, container, episodeBoxHorizontalBox, episodeBoxVerticalBox, firstLine,
                    highGoodActionArrow, highGoodIcon, highGoodText, livingBox, livingGoWatch, livingIcon, livingWhere,
                    poster, posterMarklabel, rightContainer, secondLine, thirdLine, whole);
            return;
        }
        this.rootView = rootView;
        this.bgMarkLabel = bgMarkLabel;
        this.btnBox = btnBox;
        this.circleDesc = circleDesc;
        this.circleGoWatch = circleGoWatch;
        this.circleIcon = circleIcon;
        this.circleTitle = circleTitle;
        this.container = container;
        this.episodeBoxHorizontalBox = episodeBoxHorizontalBox;
        this.episodeBoxVerticalBox = episodeBoxVerticalBox;
        this.firstLine = firstLine;
        this.highGoodActionArrow = highGoodActionArrow;
        this.highGoodIcon = highGoodIcon;
        this.highGoodText = highGoodText;
        this.livingBox = livingBox;
        this.livingGoWatch = livingGoWatch;
        this.livingIcon = livingIcon;
        this.livingWhere = livingWhere;
        this.poster = poster;
        this.posterMarklabel = posterMarklabel;
        this.rightContainer = rightContainer;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.whole = whole;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1361, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot returns the same object as getRoot_2, widened to View, after two redirect
        // checks: index 6, then index 2.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1361, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOnaCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1361, (short) 3);
        if (redirector != null) {
            return (ItemOnaCommentVideoBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attach, so the root's layout params are not
        // generated from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnaCommentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1361, (short) 4);
        if (redirector != null) {
            return (ItemOnaCommentVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is always inflated with attach false, so the parent only supplies layout
        // params and the view is added just below if requested. A true attachToParent therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ona_comment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks that every required view exists, so a layout that lacks one fails here
        // rather than later when a field is used.
        return bind(root);
    }

    @NonNull
    public static ItemOnaCommentVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1361, (short) 5);
        if (redirector != null) {
            return (ItemOnaCommentVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error code
        // after it, with id still holding the view that was not found.
        missingId: {
            // Each id is stored before its lookup so that a break reports that view. For example,
            // if bg_mark_label is found but btn_box is not, id equals R.id.btn_box at the break
            // and the message names btn_box.
            id = R.id.bg_mark_label;
            // findViewById checks the root and its descendants for the id. The cast runs before
            // the null check, so a view of the wrong type throws ClassCastException instead of the
            // missing-view error.
            ImageView bgMarkLabel = (ImageView) rootView.findViewById(id);
            if (bgMarkLabel == null) {
                break missingId;
            }

            id = R.id.btn_box;
            LinearLayout btnBox = (LinearLayout) rootView.findViewById(id);
            if (btnBox == null) {
                break missingId;
            }

            id = R.id.circle_desc;
            TextView circleDesc = (TextView) rootView.findViewById(id);
            if (circleDesc == null) {
                break missingId;
            }

            id = R.id.circle_go_watch;
            RelativeLayout circleGoWatch = (RelativeLayout) rootView.findViewById(id);
            if (circleGoWatch == null) {
                break missingId;
            }

            id = R.id.circle_icon;
            LiteImageView circleIcon = (LiteImageView) rootView.findViewById(id);
            if (circleIcon == null) {
                break missingId;
            }

            id = R.id.circle_title;
            TextView circleTitle = (TextView) rootView.findViewById(id);
            if (circleTitle == null) {
                break missingId;
            }

            // container is the root itself, so it is cast rather than looked up, needs no null
            // check, and leaves id unchanged.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.episode_box_horizontal_box;
            LinearLayout episodeBoxHorizontalBox = (LinearLayout) rootView.findViewById(id);
            if (episodeBoxHorizontalBox == null) {
                break missingId;
            }

            id = R.id.episode_box_vertical_box;
            LinearLayout episodeBoxVerticalBox = (LinearLayout) rootView.findViewById(id);
            if (episodeBoxVerticalBox == null) {
                break missingId;
            }

            id = R.id.first_line;
            TextView firstLine = (TextView) rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.high_good_action_arrow;
            ImageView highGoodActionArrow = (ImageView) rootView.findViewById(id);
            if (highGoodActionArrow == null) {
                break missingId;
            }

            id = R.id.high_good_icon;
            LiteImageView highGoodIcon = (LiteImageView) rootView.findViewById(id);
            if (highGoodIcon == null) {
                break missingId;
            }

            id = R.id.high_good_text;
            TextView highGoodText = (TextView) rootView.findViewById(id);
            if (highGoodText == null) {
                break missingId;
            }

            id = R.id.living_box;
            LinearLayout livingBox = (LinearLayout) rootView.findViewById(id);
            if (livingBox == null) {
                break missingId;
            }

            id = R.id.living_go_watch;
            TextView livingGoWatch = (TextView) rootView.findViewById(id);
            if (livingGoWatch == null) {
                break missingId;
            }

            id = R.id.living_icon;
            LiteImageView livingIcon = (LiteImageView) rootView.findViewById(id);
            if (livingIcon == null) {
                break missingId;
            }

            id = R.id.living_where;
            TextView livingWhere = (TextView) rootView.findViewById(id);
            if (livingWhere == null) {
                break missingId;
            }

            id = R.id.poster;
            LiteImageView poster = (LiteImageView) rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = (LinearLayout) rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.second_line;
            TextView secondLine = (TextView) rootView.findViewById(id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.third_line;
            TextView thirdLine = (TextView) rootView.findViewById(id);
            if (thirdLine == null) {
                break missingId;
            }

            // This is the last lookup. If whole is missing, the message names whole even when
            // every earlier view was found.
            id = R.id.whole;
            RelativeLayout whole = (RelativeLayout) rootView.findViewById(id);
            if (whole == null) {
                break missingId;
            }

            // This line is reached only when all twenty-two lookups succeeded. The root is passed
            // twice, once as rootView and once as container.
            return new ItemOnaCommentVideoBinding((RelativeLayout) rootView, bgMarkLabel, btnBox, circleDesc,
                    circleGoWatch, circleIcon, circleTitle, container, episodeBoxHorizontalBox,
                    episodeBoxVerticalBox, firstLine, highGoodActionArrow, highGoodIcon, highGoodText, livingBox,
                    livingGoWatch, livingIcon, livingWhere, poster, posterMarklabel, rightContainer, secondLine,
                    thirdLine, whole);
        }
        // getResourceName turns the numeric id into its package:type/entry resource name, which
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
