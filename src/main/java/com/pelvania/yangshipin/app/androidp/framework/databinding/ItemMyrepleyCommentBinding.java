/*
 * Binds the views of one comment-reply list item into a single holder with one public field per
 * view. The item is a LinearLayout root holding two image views, several text labels, a red-dot
 * label, a child LinearLayout and a title RelativeLayout. Callers either inflate the item layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child by resource id and builds the holder only when all
 * of them are found, so the constructor just receives the views and never searches itself. Every
 * member first asks PatchRedirectCenter for a redirector; when one is returned, the member hands
 * its arguments over and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Holds direct references so callers read views through fields instead of repeating findViewById
 * calls. The fields are public and not final, so any code holding the binding can replace them.
 */
public final class ItemMyrepleyCommentBinding implements ViewBinding {

    /**
     * Root of the item. bind passes this same LinearLayout to both rootView and containerItem, so
     * the two fields name one view.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView commentContent;

    @NonNull
    public TextView commentDes;

    @NonNull
    public LiteImageView commentUrl;

    /**
     * A child LinearLayout found by id, which is a different view from the root-based
     * containerItem.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LinearLayout containerItem;

    @NonNull
    public LiteImageView headImage;

    @NonNull
    public TextView redDot;

    @NonNull
    public TextView replayUserAction;

    @NonNull
    public TextView replayUserName;

    @NonNull
    public TextView replayUserTime;

    @NonNull
    public RelativeLayout titleLayout;

    /**
     * Stores the views as given. When a redirector is present these assignments are skipped, so
     * the fields stay null unless the redirector assigns them.
     */
    public ItemMyrepleyCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commentContent, @NonNull TextView commentDes, @NonNull LiteImageView commentUrl, @NonNull LinearLayout container, @NonNull LinearLayout containerItem, @NonNull LiteImageView headImage, @NonNull TextView redDot, @NonNull TextView replayUserAction, @NonNull TextView replayUserName, @NonNull TextView replayUserTime, @NonNull RelativeLayout titleLayout) {
        // A registered hot-patch redirector replaces the body of this member.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1345, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, commentContent, commentDes, commentUrl, container, containerItem, headImage, redDot, replayUserAction, replayUserName, replayUserTime, titleLayout);
            return;
        }
        this.rootView = rootView;
        this.commentContent = commentContent;
        this.commentDes = commentDes;
        this.commentUrl = commentUrl;
        this.container = container;
        this.containerItem = containerItem;
        this.headImage = headImage;
        this.redDot = redDot;
        this.replayUserAction = replayUserAction;
        this.replayUserName = replayUserName;
        this.replayUserTime = replayUserTime;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ItemMyrepleyCommentBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1345, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemMyrepleyCommentBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // id is reassigned before each lookup and keeps its value when a nested check fails, so
        // the exception below names the first missing view. For example, if comment_content is
        // found but comment_des is not, id still holds R.id.comment_des.
        int id = R.id.comment_content;
        TextView commentContent = (TextView) view.findViewById(id);
        if (commentContent != null) {
            id = R.id.comment_des;
            TextView commentDes = (TextView) view.findViewById(id);
            if (commentDes != null) {
                id = R.id.comment_url;
                LiteImageView commentUrl = (LiteImageView) view.findViewById(id);
                if (commentUrl != null) {
                    id = R.id.container;
                    LinearLayout container = (LinearLayout) view.findViewById(id);
                    if (container != null) {
                        // containerItem comes from casting the root, not from a lookup. A root
                        // that is not a LinearLayout throws ClassCastException here rather than
                        // the missing-view NullPointerException.
                        LinearLayout containerItem = (LinearLayout) view;
                        id = R.id.head_image;
                        LiteImageView headImage = (LiteImageView) view.findViewById(id);
                        if (headImage != null) {
                            id = R.id.red_dot;
                            TextView redDot = (TextView) view.findViewById(id);
                            if (redDot != null) {
                                id = R.id.replay_user_action;
                                TextView replayUserAction = (TextView) view.findViewById(id);
                                if (replayUserAction != null) {
                                    id = R.id.replay_user_name;
                                    TextView replayUserName = (TextView) view.findViewById(id);
                                    if (replayUserName != null) {
                                        id = R.id.replay_user_time;
                                        TextView replayUserTime = (TextView) view.findViewById(id);
                                        if (replayUserTime != null) {
                                            id = R.id.title_layout;
                                            RelativeLayout titleLayout = (RelativeLayout) view.findViewById(id);
                                            if (titleLayout != null) {
                                                // containerItem is passed twice, once as rootView
                                                // and once as containerItem.
                                                return new ItemMyrepleyCommentBinding(containerItem, commentContent, commentDes, commentUrl, container, containerItem, headImage, redDot, replayUserAction, replayUserName, replayUserTime, titleLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMyrepleyCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1345, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemMyrepleyCommentBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Passes no parent and no attach, so the inflated root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1345, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemMyrepleyCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1345, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemMyrepleyCommentBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the item
        // root itself rather than the parent, which is what bind needs. The parent is still passed
        // so the root receives layout params suited to it.
        View inflate = layoutInflater.inflate(R.layout.item_myrepley_comment, viewGroup, false);
        // attachToParent true requires a non-null viewGroup; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1345, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Delegates to the typed getter, so a redirector on either member can change the returned
        // root.
        return getRoot_2();
    }
}
