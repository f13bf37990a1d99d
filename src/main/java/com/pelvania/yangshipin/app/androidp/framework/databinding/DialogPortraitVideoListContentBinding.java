/*
 * Binds the views of the dialog_portrait_video_list_content layout to typed fields. inflate builds
 * the layout from XML, bind finds each required child by ID under the root and passes them to the
 * constructor, and getRoot returns the root LinearLayout. The constructor and every method first
 * ask PatchRedirectCenter for a redirector under this class's key and the method's own short
 * index. When one is returned, the call is handed to it and its result is used instead of the
 * body. bind can also wrap a view that was inflated elsewhere.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * The fields are assigned once by the constructor; when the instance comes from bind, each one has
 * already been found non-null.
 */
public final class DialogPortraitVideoListContentBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView rightTitleTv;
    @NonNull
    public TextView secondTitle;
    @NonNull
    public ImageView titleCloseIv;
    @NonNull
    public RelativeLayout titleContainer;
    @NonNull
    public TextView titleTv;
    @NonNull
    public FrameLayout videoListContainer;

    public DialogPortraitVideoListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView rightTitleTv, @NonNull TextView secondTitle, @NonNull ImageView titleCloseIv, @NonNull RelativeLayout titleContainer, @NonNull TextView titleTv, @NonNull FrameLayout videoListContainer) {
        // A non-null redirector receives this and every argument, and the assignments below are
        // then skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1096, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, rightTitleTv, secondTitle, titleCloseIv, titleContainer, titleTv, videoListContainer);
            return;
        }
        this.rootView = rootView;
        this.rightTitleTv = rightTitleTv;
        this.secondTitle = secondTitle;
        this.titleCloseIv = titleCloseIv;
        this.titleContainer = titleContainer;
        this.titleTv = titleTv;
        this.videoListContainer = videoListContainer;
    }

    /**
     * view must be the layout's root LinearLayout, because it is cast directly once all six
     * children are found; any other root type ends in ClassCastException rather than the
     * NullPointerException below.
     */
    @NonNull
    public static DialogPortraitVideoListContentBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1096, (short) 5);
        if (iPatchRedirector != null) {
            return (DialogPortraitVideoListContentBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // id holds the last looked-up view ID, reported if that view is missing
        int id = R.id.right_title_tv;
        // findViewById searches view and its descendants, so a child may sit at any depth. The
        // lookups run in this fixed order and stop at the first null.
        TextView rightTitleTv = (TextView) view.findViewById(id);
        if (rightTitleTv != null) {
            id = R.id.second_title;
            TextView secondTitle = (TextView) view.findViewById(id);
            if (secondTitle != null) {
                id = R.id.title_close_iv;
                ImageView titleCloseIv = (ImageView) view.findViewById(id);
                if (titleCloseIv != null) {
                    id = R.id.title_container;
                    RelativeLayout titleContainer = (RelativeLayout) view.findViewById(id);
                    if (titleContainer != null) {
                        id = R.id.title_tv;
                        TextView titleTv = (TextView) view.findViewById(id);
                        if (titleTv != null) {
                            id = R.id.video_list_container;
                            FrameLayout videoListContainer = (FrameLayout) view.findViewById(id);
                            if (videoListContainer != null) {
                                return new DialogPortraitVideoListContentBinding((LinearLayout) view, rightTitleTv, secondTitle, titleCloseIv, titleContainer, titleTv, videoListContainer);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup. If both second_title and title_tv are absent, id is
        // still R.id.second_title, because title_tv is never searched, and getResourceName adds it
        // in package:id/second_title form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogPortraitVideoListContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1096, (short) 3);
        if (iPatchRedirector != null) {
            return (DialogPortraitVideoListContentBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // A null parent means the XML root's layout_ attributes produce no LayoutParams, and the
        // result is attached nowhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Goes through getRootView instead of reading the field, so a redirector for getRootView also
     * changes what getRoot returns.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1096, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1096, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static DialogPortraitVideoListContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1096, (short) 4);
        if (iPatchRedirector != null) {
            return (DialogPortraitVideoListContentBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed with attachToRoot false so that the inflater builds LayoutParams
        // suited to it, yet still returns the layout's own root, which bind needs for its cast.
        View inflate = layoutInflater.inflate(R.layout.dialog_portrait_video_list_content, viewGroup, false);
        // viewGroup may be null only when attachToParent is false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
