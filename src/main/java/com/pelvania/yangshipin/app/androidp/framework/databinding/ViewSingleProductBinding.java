/*
 * Binds a product card layout with a LinearLayout root and nine required children: price views,
 * two text lines, a JumpVipView, two poster containers, a mark label and a LiteImageView poster.
 * inflate builds the root from view_single_product and passes it to bind. bind resolves each child
 * by id in a fixed order and passes all of them, plus the cast root, to the constructor. Every
 * method first asks the redirect center for a redirector under class key 1910 with its own index,
 * 1 to 5, and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.pay.ui.view.JumpVipView;
import com.tencent.videolite.android.business.pay.ui.view.LineTextVIew;
import com.tencent.videolite.android.business.pay.ui.view.PriceTextView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewSingleProductBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public PriceTextView currentPrice;

    @NonNull
    public TextView firstLine;

    @NonNull
    public JumpVipView jumpVipView;

    /**
     * A LinearLayout found by its own id, separate from posterContainer, which is a FrameLayout
     * looked up by a different id.
     */
    @NonNull
    public LinearLayout llPosterContainer;

    @NonNull
    public LineTextVIew oldPrice;

    /**
     * This is a distinct view from llPosterContainer; bind fails if either id is absent.
     */
    @NonNull
    public FrameLayout posterContainer;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView productPoster;

    @NonNull
    public TextView secondLine;

    public ViewSingleProductBinding(@NonNull LinearLayout rootView,
            @NonNull PriceTextView currentPrice, @NonNull TextView firstLine,
            @NonNull JumpVipView jumpVipView, @NonNull LinearLayout llPosterContainer,
            @NonNull LineTextVIew oldPrice, @NonNull FrameLayout posterContainer,
            @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView productPoster,
            @NonNull TextView secondLine) {
        // An installed hot patch takes over the method when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1910, (short) 1);
        // All ten constructor arguments are forwarded with this, and the field assignments below
        // are skipped on this path.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, currentPrice, firstLine, jumpVipView, llPosterContainer,
                    oldPrice, posterContainer, posterMarklabel, productPoster, secondLine);
            return;
        }
        this.rootView = rootView;
        this.currentPrice = currentPrice;
        this.firstLine = firstLine;
        this.jumpVipView = jumpVipView;
        this.llPosterContainer = llPosterContainer;
        this.oldPrice = oldPrice;
        this.posterContainer = posterContainer;
        this.posterMarklabel = posterMarklabel;
        this.productPoster = productPoster;
        this.secondLine = secondLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1910, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1910, (short) 3);
        if (redirector != null) {
            return (ViewSingleProductBinding) redirector.redirect((short) 3, inflater);
        }
        // This delegates with a null parent and false, so the card is returned without parent
        // layout params and without being attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSingleProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1910, (short) 4);
        if (redirector != null) {
            // attachToParent is boxed as a Boolean inside the Object array, because the redirect
            // call takes Object arguments only.
            return (ViewSingleProductBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // inflate returns the card's own root here, not parent, because attachToRoot is false.
        View root = inflater.inflate(R.layout.view_single_product, parent, false);
        // Attaching by hand after inflation requires a non-null parent; a null parent with true
        // would fail at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSingleProductBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1910, (short) 5);
        if (redirector != null) {
            return (ViewSingleProductBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The nine lookups run in the order of the fields, and the first null breaks out with id
        // set to it. For example, if product_poster is missing, the seven earlier lookups succeed,
        // second_line is never checked, and the message names product_poster.
        missingId: {
            id = R.id.current_price;
            // findViewById is generic, so each local's declared type sets the expected view class.
            // A view with this id but a different class would fail with a cast error, not the
            // missing-view exception.
            PriceTextView currentPrice = rootView.findViewById(id);
            if (currentPrice == null) {
                break missingId;
            }

            id = R.id.first_line;
            TextView firstLine = rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.jump_vip_view;
            JumpVipView jumpVipView = rootView.findViewById(id);
            if (jumpVipView == null) {
                break missingId;
            }

            id = R.id.ll_poster_container;
            LinearLayout llPosterContainer = rootView.findViewById(id);
            if (llPosterContainer == null) {
                break missingId;
            }

            id = R.id.old_price;
            LineTextVIew oldPrice = rootView.findViewById(id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.poster_container;
            FrameLayout posterContainer = rootView.findViewById(id);
            if (posterContainer == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.product_poster;
            LiteImageView productPoster = rootView.findViewById(id);
            if (productPoster == null) {
                break missingId;
            }

            id = R.id.second_line;
            TextView secondLine = rootView.findViewById(id);
            if (secondLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine children are found, so a
            // missing child is reported before a wrong root type.
            return new ViewSingleProductBinding((LinearLayout) rootView, currentPrice, firstLine,
                    jumpVipView, llPosterContainer, oldPrice, posterContainer, posterMarklabel,
                    productPoster, secondLine);
        }
        // This code is reached only through a break, so id names the first required view that
        // findViewById did not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
