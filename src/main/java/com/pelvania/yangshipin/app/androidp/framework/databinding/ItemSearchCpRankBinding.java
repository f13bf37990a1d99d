/*
 * Holds direct references to the views of the item_search_cp_rank layout, so a ranking row can be
 * filled without repeated lookups. Instances come from bind, which takes an already inflated
 * LinearLayout root and finds its seven required children by id, or from the two inflate
 * overloads, which inflate the layout and then pass the root to bind. Every method, the
 * constructor included, first asks PatchRedirectCenter for a redirector for that method; when one
 * is returned, the call is handed to it and its result is used instead of the code that follows.
 * getRoot and getRootLayout both return the root LinearLayout stored at construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchCpRankBinding implements ViewBinding {
    /**
     * When built by bind this is the same LinearLayout object as rootView, because bind passes the
     * root for both.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LottieAnimationView livingAnim;
    @NonNull
    public TextView rankCpDesc;
    @NonNull
    public TextView rankCpName;
    @NonNull
    public LiteImageView rankCpPosterView;
    @NonNull
    public TextView rankNum;
    @NonNull
    public SimpleDraweeView rankNumImage;
    @NonNull
    public SimpleDraweeView rankState;

    /**
     * Stores the views as given, without checking them. When a redirector is returned for this
     * constructor, the call goes to it and every assignment below is skipped.
     */
    public ItemSearchCpRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull final LottieAnimationView livingAnim, @NonNull final TextView rankCpDesc, @NonNull final TextView rankCpName, @NonNull final LiteImageView rankCpPosterView, @NonNull final TextView rankNum, @NonNull final SimpleDraweeView rankNumImage, @NonNull final SimpleDraweeView rankState) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1421, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, rootView, container, livingAnim, rankCpDesc, rankCpName, rankCpPosterView, rankNum, rankNumImage, rankState);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.livingAnim = livingAnim;
        this.rankCpDesc = rankCpDesc;
        this.rankCpName = rankCpName;
        this.rankCpPosterView = rankCpPosterView;
        this.rankNum = rankNum;
        this.rankNumImage = rankNumImage;
        this.rankState = rankState;
    }

    /**
     * The root is cast to LinearLayout first, so a root of another type fails with
     * ClassCastException before any lookup. Children are looked up in a fixed order, and id always
     * holds the id of the latest lookup, so the exception names the first missing view. For
     * example, if living_anim is found but rank_cp_desc is not, the message ends with the resource
     * name of rank_cp_desc and the remaining ids are never tried.
     */
    @androidx.annotation.NonNull
    public static ItemSearchCpRankBinding bind(@NonNull final View view) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1421, (short)5);
        if (patchRedirector != null) {
            return (ItemSearchCpRankBinding)patchRedirector.redirect((short)5, view);
        }
        final LinearLayout linearLayout = (LinearLayout)view;
        int id;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)view.findViewById(id = R.id.living_anim);
        if (lottieAnimationView != null) {
            id = R.id.rank_cp_desc;
            final TextView textView = (TextView)view.findViewById(id);
            if (textView != null) {
                id = R.id.rank_cp_name;
                final TextView textView2 = (TextView)view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.rank_cp_poster_view;
                    final LiteImageView liteImageView = (LiteImageView)view.findViewById(id);
                    if (liteImageView != null) {
                        id = R.id.rank_num;
                        final TextView textView3 = (TextView)view.findViewById(id);
                        if (textView3 != null) {
                            id = R.id.rank_num_image;
                            final SimpleDraweeView simpleDraweeView = (SimpleDraweeView)view.findViewById(id);
                            if (simpleDraweeView != null) {
                                id = R.id.rank_state;
                                final SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView)view.findViewById(id);
                                if (simpleDraweeView2 != null) {
                                    // All seven lookups succeeded; the root is passed twice, as
                                    // rootView and as container.
                                    return new ItemSearchCpRankBinding(linearLayout, linearLayout, lottieAnimationView, textView, textView2, liteImageView, textView3, simpleDraweeView, simpleDraweeView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried id into
        // its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @androidx.annotation.NonNull
    public static ItemSearchCpRankBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1421, (short)3);
        if (patchRedirector != null) {
            return (ItemSearchCpRankBinding)patchRedirector.redirect((short)3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true the root is added
     * afterwards with addView, so true with a null viewGroup throws NullPointerException there.
     * Passing a parent with false still lets the inflater build layout params from it.
     */
    @androidx.annotation.NonNull
    public static ItemSearchCpRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1421, (short)4);
        if (patchRedirector != null) {
            return (ItemSearchCpRankBinding)patchRedirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        final View inflate = layoutInflater.inflate(R.layout.item_search_cp_rank, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Delegates to getRootLayout, so both methods return the same rootView unless a redirector
     * takes over either call.
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1421, (short)6);
        if (patchRedirector != null) {
            return (View)patchRedirector.redirect((short)6, this);
        }
        return getRootLayout();
    }

    /**
     * Returns rootView as set by the constructor, typed as LinearLayout for callers that need the
     * concrete class.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1421, (short)2);
        if (patchRedirector != null) {
            return (LinearLayout)patchRedirector.redirect((short)2, this);
        }
        return this.rootView;
    }
}
