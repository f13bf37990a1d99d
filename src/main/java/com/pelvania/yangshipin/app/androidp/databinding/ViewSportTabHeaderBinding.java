/*
 * Binds the sport tab header layout, giving typed access to nine child views: a title text, logo
 * images and their containers, a search entry with its hot-word flipper, and a top container.
 * inflate attaches the layout's content directly to the given parent and passes that parent to
 * bind, so the parent acts as the root view. bind looks up each child by ID in a fixed order. It
 * constructs the binding only if all nine are present; otherwise it throws, naming the first
 * absent ID. Each method checks PatchRedirectCenter first and, if a redirector is returned,
 * returns the redirector's result instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewSportTabHeaderBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public TextView headTitle;

    @NonNull
    public LiteImageView ivSpecialLogo;

    @NonNull
    public LinearLayout logoContainer;

    @NonNull
    public ImageView logoIv;

    @NonNull
    public LinearLayout optInfoContainer;

    @NonNull
    public LinearLayout searchHomeContainer;

    @NonNull
    public ImageView searchHomeIv;

    /**
     * The declared type of this field matters: the view under search_hot_words must be a
     * SearchHotWordsViewFlipper or a subclass of it, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public SearchHotWordsViewFlipper searchHotWords;

    @NonNull
    public LinearLayout topContainer;

    public ViewSportTabHeaderBinding(@NonNull View rootView,
                                     @NonNull TextView headTitle, @NonNull LiteImageView ivSpecialLogo,
                                     @NonNull LinearLayout logoContainer, @NonNull ImageView logoIv,
                                     @NonNull LinearLayout optInfoContainer,
                                     @NonNull LinearLayout searchHomeContainer, @NonNull ImageView searchHomeIv,
                                     @NonNull SearchHotWordsViewFlipper searchHotWords,
                                     @NonNull LinearLayout topContainer) {
        // The parameter order must match the call in bind. With a redirector present, this
        // constructor leaves every field unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18480, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, headTitle, ivSpecialLogo, logoContainer, logoIv,
                    optInfoContainer, searchHomeContainer, searchHomeIv, searchHotWords, topContainer);
            return;
        }
        this.rootView = rootView;
        this.headTitle = headTitle;
        this.ivSpecialLogo = ivSpecialLogo;
        this.logoContainer = logoContainer;
        this.logoIv = logoIv;
        this.optInfoContainer = optInfoContainer;
        this.searchHomeContainer = searchHomeContainer;
        this.searchHomeIv = searchHomeIv;
        this.searchHotWords = searchHotWords;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is whatever view reached bind, which through inflate is the caller's parent.
        // That is why the return type stays a plain View.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18480, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ViewSportTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18480, (short) 3);
        if (redirector != null) {
            return (ViewSportTabHeaderBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
        }
        // The two-argument inflate attaches the content to parent, and bind then searches the
        // whole parent subtree for the required IDs.
        if (parent != null) {
            inflater.inflate(R.layout.view_sport_tab_header, parent);
            return bind(parent);
        }
        // A null parent cannot take the inflated content, so it is rejected with a
        // NullPointerException carrying the message "parent".
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ViewSportTabHeaderBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18480, (short) 4);
        if (redirector != null) {
            return (ViewSportTabHeaderBinding) redirector.redirect((short) 4, (Object) rootView);
        }
        // The lookups run in constructor-argument order. id always holds the ID currently being
        // searched, so at the throw it names the first lookup that came back null. For example, if
        // logo_iv is missing, the error names logo_iv even when later IDs are missing too.
        int id = R.id.head_title;
        TextView headTitle = rootView.findViewById(R.id.head_title);
        if (headTitle != null) {
            id = R.id.iv_special_logo;
            LiteImageView ivSpecialLogo = rootView.findViewById(R.id.iv_special_logo);
            if (ivSpecialLogo != null) {
                id = R.id.logo_container;
                LinearLayout logoContainer = rootView.findViewById(R.id.logo_container);
                if (logoContainer != null) {
                    id = R.id.logo_iv;
                    ImageView logoIv = rootView.findViewById(R.id.logo_iv);
                    if (logoIv != null) {
                        id = R.id.opt_info_container;
                        LinearLayout optInfoContainer = rootView.findViewById(R.id.opt_info_container);
                        if (optInfoContainer != null) {
                            id = R.id.search_home_container;
                            LinearLayout searchHomeContainer = rootView.findViewById(R.id.search_home_container);
                            if (searchHomeContainer != null) {
                                id = R.id.search_home_iv;
                                ImageView searchHomeIv = rootView.findViewById(R.id.search_home_iv);
                                if (searchHomeIv != null) {
                                    id = R.id.search_hot_words;
                                    SearchHotWordsViewFlipper searchHotWords = rootView.findViewById(R.id.search_hot_words);
                                    if (searchHotWords != null) {
                                        id = R.id.top_container;
                                        LinearLayout topContainer = rootView.findViewById(R.id.top_container);
                                        if (topContainer != null) {
                                            // At this point all nine references are non-null,
                                            // which matches the @NonNull annotations on the
                                            // fields.
                                            return new ViewSportTabHeaderBinding(rootView, headTitle, ivSpecialLogo,
                                                    logoContainer, logoIv, optInfoContainer, searchHomeContainer,
                                                    searchHomeIv, searchHotWords, topContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is "Missing required view with ID: " followed by the full resource name that
        // getResourceName returns for the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
