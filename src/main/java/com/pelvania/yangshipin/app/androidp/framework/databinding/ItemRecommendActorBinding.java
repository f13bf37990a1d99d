/*
 * Binds the item_recommend_actor layout: a RelativeLayout root plus seven child views found by ID.
 * These are an attention icon, row and text, a frame, a LiteImageView, a name text and a
 * MarkLabelView. inflate builds the view tree and hands it to bind. bind looks up each child in a
 * fixed order and fails on the first one it cannot find; otherwise it passes all of them to the
 * constructor. The constructor and every method can be replaced wholesale by a redirector from
 * PatchRedirectCenter, which then receives the arguments and supplies the result.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemRecommendActorBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView recommendActorAttentionIv;

    @NonNull
    public LinearLayout recommendActorAttentionLl;

    @NonNull
    public TextView recommendActorAttentionTv;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it and rootView refer to
     * the same RelativeLayout.
     */
    @NonNull
    public RelativeLayout recommendActorContainer;

    @NonNull
    public FrameLayout recommendActorFl;

    @NonNull
    public LiteImageView recommendActorIv;

    @NonNull
    public TextView recommendActorNameTv;

    @NonNull
    public MarkLabelView recommendListMlv;

    public ItemRecommendActorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView recommendActorAttentionIv,
            @NonNull LinearLayout recommendActorAttentionLl, @NonNull TextView recommendActorAttentionTv,
            @NonNull RelativeLayout recommendActorContainer, @NonNull FrameLayout recommendActorFl,
            @NonNull LiteImageView recommendActorIv, @NonNull TextView recommendActorNameTv,
            @NonNull MarkLabelView recommendListMlv) {
        // A returned redirector receives this and all nine views, and the constructor then returns
        // without assigning any field here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, recommendActorAttentionIv, recommendActorAttentionLl,
                    recommendActorAttentionTv, recommendActorContainer, recommendActorFl, recommendActorIv,
                    recommendActorNameTv, recommendListMlv);
            return;
        }
        this.rootView = rootView;
        this.recommendActorAttentionIv = recommendActorAttentionIv;
        this.recommendActorAttentionLl = recommendActorAttentionLl;
        this.recommendActorAttentionTv = recommendActorAttentionTv;
        this.recommendActorContainer = recommendActorContainer;
        this.recommendActorFl = recommendActorFl;
        this.recommendActorIv = recommendActorIv;
        this.recommendActorNameTv = recommendActorNameTv;
        this.recommendListMlv = recommendListMlv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1404, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Both getRoot and getRoot_2 consult the redirector separately, so redirecting either one
        // alone changes what the caller sees.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1404, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemRecommendActorBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1404, (short) 3);
        if (redirector != null) {
            return (ItemRecommendActorBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1404, (short) 4);
        if (redirector != null) {
            return (ItemRecommendActorBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The false flag keeps the inflater from attaching the view, while a non-null parent still
        // supplies layout parameters; attaching happens just below.
        View root = inflater.inflate(R.layout.item_recommend_actor, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendActorBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1404, (short) 5);
        if (redirector != null) {
            return (ItemRecommendActorBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id holding the first missing ID. The error below can then name that ID. For example, if
        // recommend_actor_fl is absent, the lookup stops there and the last three views are never
        // searched.
        missingId: {
            // The lookup order sets which view is reported when several are missing; only the
            // first is named.
            id = R.id.recommend_actor_attention_iv;
            ImageView recommendActorAttentionIv = rootView.findViewById(id);
            if (recommendActorAttentionIv == null) {
                break missingId;
            }

            id = R.id.recommend_actor_attention_ll;
            LinearLayout recommendActorAttentionLl = rootView.findViewById(id);
            if (recommendActorAttentionLl == null) {
                break missingId;
            }

            id = R.id.recommend_actor_attention_tv;
            TextView recommendActorAttentionTv = rootView.findViewById(id);
            if (recommendActorAttentionTv == null) {
                break missingId;
            }

            // The container is the root cast to RelativeLayout. The cast throws ClassCastException
            // if the root has another type, and no ID is involved here.
            RelativeLayout recommendActorContainer = (RelativeLayout) rootView;

            id = R.id.recommend_actor_fl;
            FrameLayout recommendActorFl = rootView.findViewById(id);
            if (recommendActorFl == null) {
                break missingId;
            }

            id = R.id.recommend_actor_iv;
            LiteImageView recommendActorIv = rootView.findViewById(id);
            if (recommendActorIv == null) {
                break missingId;
            }

            id = R.id.recommend_actor_name_tv;
            TextView recommendActorNameTv = rootView.findViewById(id);
            if (recommendActorNameTv == null) {
                break missingId;
            }

            id = R.id.recommend_list_mlv;
            MarkLabelView recommendListMlv = rootView.findViewById(id);
            if (recommendListMlv == null) {
                break missingId;
            }

            // Reached only when all seven findViewById calls returned non-null views.
            return new ItemRecommendActorBinding((RelativeLayout) rootView, recommendActorAttentionIv,
                    recommendActorAttentionLl, recommendActorAttentionTv, recommendActorContainer, recommendActorFl,
                    recommendActorIv, recommendActorNameTv, recommendListMlv);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
