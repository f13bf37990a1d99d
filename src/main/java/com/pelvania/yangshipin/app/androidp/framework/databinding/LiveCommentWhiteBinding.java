/*
 * Holds typed references to the LinearLayout root of the live_comment_white layout and to twelve
 * of its child views. Among these are a Button, an EditText, a RecyclerView, a LoadingFlashView
 * and a LiteImageView. Callers get an instance from inflate, which ends in bind, or by calling
 * bind on an existing tree. bind requires every child to be present and throws on the first one it
 * cannot find. Each method first checks for a redirector under this class's key and the method's
 * index, and hands the call to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LiveCommentWhiteBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public Button addComment;

    @NonNull
    public LinearLayout addCommentLayout;

    /**
     * bind only checks that this list exists; any adapter or layout manager it needs is not set
     * anywhere in this class.
     */
    @NonNull
    public RecyclerView aiCommentList;

    @NonNull
    public LoadingFlashView aiCommentLoading;

    @NonNull
    public LinearLayout aiHelpLayout;

    @NonNull
    public LiteImageView aiIcon;

    @NonNull
    public TextView changeAiComment;

    /**
     * The binding only holds this field; nothing here reads, sets or clears its text.
     */
    @NonNull
    public EditText comment;

    @NonNull
    public FrameLayout commentLayout;

    @NonNull
    public LinearLayout commentParent;

    @NonNull
    public LinearLayout exitAiHelp;

    @NonNull
    public TextView moreCommentNum;

    /**
     * Copies all thirteen views into the fields in the same order as the parameters. When a
     * redirector is found, it receives every argument and the fields stay unassigned here.
     */
    public LiveCommentWhiteBinding(@NonNull LinearLayout rootView, @NonNull Button addComment, @NonNull LinearLayout addCommentLayout, @NonNull RecyclerView aiCommentList, @NonNull LoadingFlashView aiCommentLoading, @NonNull LinearLayout aiHelpLayout, @NonNull LiteImageView aiIcon, @NonNull TextView changeAiComment, @NonNull EditText comment, @NonNull FrameLayout commentLayout, @NonNull LinearLayout commentParent, @NonNull LinearLayout exitAiHelp, @NonNull TextView moreCommentNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, addComment, addCommentLayout, aiCommentList, aiCommentLoading, aiHelpLayout, aiIcon, changeAiComment, comment, commentLayout, commentParent, exitAiHelp, moreCommentNum);
            return;
        }
        this.rootView = rootView;
        this.addComment = addComment;
        this.addCommentLayout = addCommentLayout;
        this.aiCommentList = aiCommentList;
        this.aiCommentLoading = aiCommentLoading;
        this.aiHelpLayout = aiHelpLayout;
        this.aiIcon = aiIcon;
        this.changeAiComment = changeAiComment;
        this.comment = comment;
        this.commentLayout = commentLayout;
        this.commentParent = commentParent;
        this.exitAiHelp = exitAiHelp;
        this.moreCommentNum = moreCommentNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 6);
        // Returns the root through getRootLayout, so a redirector on that method also affects this
        // one.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    public static LiveCommentWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 3);
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return redirector != null ? (LiveCommentWhiteBinding) redirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LiveCommentWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 4);
        if (redirector != null) {
            return (LiveCommentWhiteBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
        // parent, if given, still supplies layout params. Adding to the parent happens only when
        // attachToParent is true, and a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.live_comment_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveCommentWhiteBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 5);
        if (redirector != null) {
            return (LiveCommentWhiteBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // The twelve lookups are nested in a fixed order, and id is updated before each one.
        // Whichever view is missing first is the one the exception names, and no later lookup
        // runs. For example, if add_comment is found but add_comment_layout is not, the message
        // reports add_comment_layout.
        int id = R.id.add_comment;
        Button addComment = (Button) rootView.findViewById(id);
        if (addComment != null) {
            id = R.id.add_comment_layout;
            LinearLayout addCommentLayout = (LinearLayout) rootView.findViewById(id);
            if (addCommentLayout != null) {
                id = R.id.ai_comment_list;
                RecyclerView aiCommentList = (RecyclerView) rootView.findViewById(id);
                if (aiCommentList != null) {
                    id = R.id.ai_comment_loading;
                    LoadingFlashView aiCommentLoading = (LoadingFlashView) rootView.findViewById(id);
                    if (aiCommentLoading != null) {
                        id = R.id.ai_help_layout;
                        LinearLayout aiHelpLayout = (LinearLayout) rootView.findViewById(id);
                        if (aiHelpLayout != null) {
                            id = R.id.ai_icon;
                            LiteImageView aiIcon = (LiteImageView) rootView.findViewById(id);
                            if (aiIcon != null) {
                                id = R.id.change_ai_comment;
                                TextView changeAiComment = (TextView) rootView.findViewById(id);
                                if (changeAiComment != null) {
                                    id = R.id.comment;
                                    EditText comment = (EditText) rootView.findViewById(id);
                                    if (comment != null) {
                                        id = R.id.comment_layout;
                                        FrameLayout commentLayout = (FrameLayout) rootView.findViewById(id);
                                        if (commentLayout != null) {
                                            id = R.id.comment_parent;
                                            LinearLayout commentParent = (LinearLayout) rootView.findViewById(id);
                                            if (commentParent != null) {
                                                id = R.id.exit_ai_help;
                                                LinearLayout exitAiHelp = (LinearLayout) rootView.findViewById(id);
                                                if (exitAiHelp != null) {
                                                    id = R.id.more_comment_num;
                                                    TextView moreCommentNum = (TextView) rootView.findViewById(id);
                                                    if (moreCommentNum != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root is cast to LinearLayout here, so a root of
                                                        // any other type fails with ClassCastException.
                                                        return new LiveCommentWhiteBinding((LinearLayout) rootView, addComment, addCommentLayout, aiCommentList, aiCommentLoading, aiHelpLayout, aiIcon, changeAiComment, comment, commentLayout, commentParent, exitAiHelp, moreCommentNum);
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
            }
        }
        // The message carries the resource name of the stored id, the first required view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
