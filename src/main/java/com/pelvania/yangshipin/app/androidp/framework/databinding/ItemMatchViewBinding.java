/*
 * Binds the item_match_view layout, whose root is a LinearLayout, to 23 public fields of one
 * ItemMatchViewBinding: 21 are filled by id lookups and two by the root itself. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * child by its R.id in a fixed order and passes them all, plus the root, to the constructor, which
 * only stores them. Every method first asks PatchRedirectCenter for a redirector under key 1328
 * and its own index (constructor 1, getRoot_2 2, the inflate overloads 3 and 4, bind 5, getRoot
 * 6), and a non-null redirector takes over the call.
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
import com.tencent.videolite.android.basiccomponent.ui.marquee.MatchMarqueeTextView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMatchViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView ivMatchContentBg;

    @NonNull
    public LiteImageView ivMatchTitleBg;

    @NonNull
    public LiteImageView ivOwgViewCountryOne;

    @NonNull
    public LiteImageView ivOwgViewCountryTwo;

    @NonNull
    public LiteImageView ivOwgViewLive;

    @NonNull
    public LinearLayout llMatch;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public LinearLayout llMatchContent;

    @NonNull
    public LinearLayout llOwgViewBtn;

    @NonNull
    public LinearLayout llOwgViewCountryOne;

    @NonNull
    public LinearLayout llOwgViewCountryTwo;

    @NonNull
    public MarkLabelView mlvMatchIcon;

    @NonNull
    public RelativeLayout rlMatchContent;

    @NonNull
    public RelativeLayout rlMatchTitle;

    @NonNull
    public MatchMarqueeTextView tvMatchTitle;

    @NonNull
    public TextView tvOwgViewBtn;

    @NonNull
    public TextView tvOwgViewContent;

    @NonNull
    public TextView tvOwgViewCountryNameOne;

    @NonNull
    public TextView tvOwgViewCountryNameTwo;

    @NonNull
    public TextView tvOwgViewNumber;

    @NonNull
    public TextView tvOwgViewScoreOne;

    @NonNull
    public TextView tvOwgViewScoreTwo;

    @NonNull
    public TextView tvOwgViewTime;

    public ItemMatchViewBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView ivMatchContentBg,
            @NonNull LiteImageView ivMatchTitleBg, @NonNull LiteImageView ivOwgViewCountryOne,
            @NonNull LiteImageView ivOwgViewCountryTwo, @NonNull LiteImageView ivOwgViewLive,
            @NonNull LinearLayout llMatch, @NonNull LinearLayout llMatchContent,
            @NonNull LinearLayout llOwgViewBtn, @NonNull LinearLayout llOwgViewCountryOne,
            @NonNull LinearLayout llOwgViewCountryTwo, @NonNull MarkLabelView mlvMatchIcon,
            @NonNull RelativeLayout rlMatchContent, @NonNull RelativeLayout rlMatchTitle,
            @NonNull MatchMarqueeTextView tvMatchTitle, @NonNull TextView tvOwgViewBtn,
            @NonNull TextView tvOwgViewContent, @NonNull TextView tvOwgViewCountryNameOne,
            @NonNull TextView tvOwgViewCountryNameTwo, @NonNull TextView tvOwgViewNumber,
            @NonNull TextView tvOwgViewScoreOne, @NonNull TextView tvOwgViewScoreTwo,
            @NonNull TextView tvOwgViewTime) {
        // The redirector receives this plus all 23 views, and the stores below run only when it is
        // null; parameter order must match the call at the end of bind.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1328, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivMatchContentBg, ivMatchTitleBg, ivOwgViewCountryOne, ivOwgViewCountryTwo, ivOwgViewLive, llMatch, llMatchContent, llOwgViewBtn, llOwgViewCountryOne, llOwgViewCountryTwo, mlvMatchIcon, rlMatchContent, rlMatchTitle, tvMatchTitle, tvOwgViewBtn, tvOwgViewContent, tvOwgViewCountryNameOne, tvOwgViewCountryNameTwo, tvOwgViewNumber, tvOwgViewScoreOne, tvOwgViewScoreTwo, tvOwgViewTime);
            return;
        }
        this.rootView = rootView;
        this.ivMatchContentBg = ivMatchContentBg;
        this.ivMatchTitleBg = ivMatchTitleBg;
        this.ivOwgViewCountryOne = ivOwgViewCountryOne;
        this.ivOwgViewCountryTwo = ivOwgViewCountryTwo;
        this.ivOwgViewLive = ivOwgViewLive;
        this.llMatch = llMatch;
        this.llMatchContent = llMatchContent;
        this.llOwgViewBtn = llOwgViewBtn;
        this.llOwgViewCountryOne = llOwgViewCountryOne;
        this.llOwgViewCountryTwo = llOwgViewCountryTwo;
        this.mlvMatchIcon = mlvMatchIcon;
        this.rlMatchContent = rlMatchContent;
        this.rlMatchTitle = rlMatchTitle;
        this.tvMatchTitle = tvMatchTitle;
        this.tvOwgViewBtn = tvOwgViewBtn;
        this.tvOwgViewContent = tvOwgViewContent;
        this.tvOwgViewCountryNameOne = tvOwgViewCountryNameOne;
        this.tvOwgViewCountryNameTwo = tvOwgViewCountryNameTwo;
        this.tvOwgViewNumber = tvOwgViewNumber;
        this.tvOwgViewScoreOne = tvOwgViewScoreOne;
        this.tvOwgViewScoreTwo = tvOwgViewScoreTwo;
        this.tvOwgViewTime = tvOwgViewTime;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        // Returns the root typed as LinearLayout; getRoot widens it to View for the ViewBinding
        // interface.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1328, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1328, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Because of this delegation, a redirector for index 2 also changes what getRoot returns
        // when index 6 has none.
        return getRoot_2();
    }

    @NonNull
    public static ItemMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1328, (short) 3);
        if (redirector != null) {
            return (ItemMatchViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for inflate(inflater, null, false): the root is made with no parent and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1328, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so all three arguments fit in one Object array.
            return (ItemMatchViewBinding) redirector.redirect((short) 4, new Object[]{
                inflater,
                parent,
                Boolean.valueOf(attachToParent)
            });
        }
        // Passing parent with attachRoot false lets it supply layout params without adding the
        // view; attachToParent true therefore needs a non-null parent, as addView is called on it.
        View root = inflater.inflate(R.layout.item_match_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported only after the root may
        // already sit in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemMatchViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1328, (short) 5);
        if (redirector != null) {
            return (ItemMatchViewBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before findViewById, so a break leaves id naming the first absent view
        // in this order; if iv_match_title_bg is missing, the first lookup succeeds, the second
        // breaks, and the message names iv_match_title_bg.
        missingId: {
            id = R.id.iv_match_content_bg;
            LiteImageView ivMatchContentBg = rootView.findViewById(id);
            if (ivMatchContentBg == null) {
                break missingId;
            }

            id = R.id.iv_match_title_bg;
            LiteImageView ivMatchTitleBg = rootView.findViewById(id);
            if (ivMatchTitleBg == null) {
                break missingId;
            }

            id = R.id.iv_owg_view_country_one;
            LiteImageView ivOwgViewCountryOne = rootView.findViewById(id);
            if (ivOwgViewCountryOne == null) {
                break missingId;
            }

            id = R.id.iv_owg_view_country_two;
            LiteImageView ivOwgViewCountryTwo = rootView.findViewById(id);
            if (ivOwgViewCountryTwo == null) {
                break missingId;
            }

            id = R.id.iv_owg_view_live;
            LiteImageView ivOwgViewLive = rootView.findViewById(id);
            if (ivOwgViewLive == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants, so each of these ids only has to
            // exist somewhere under the root.
            id = R.id.ll_match;
            LinearLayout llMatch = rootView.findViewById(id);
            if (llMatch == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast straight to LinearLayout, the
            // same cast used for rootView at the constructor call.
            LinearLayout llMatchContent = (LinearLayout) rootView;

            id = R.id.ll_owg_view_btn;
            LinearLayout llOwgViewBtn = rootView.findViewById(id);
            if (llOwgViewBtn == null) {
                break missingId;
            }

            id = R.id.ll_owg_view_country_one;
            LinearLayout llOwgViewCountryOne = rootView.findViewById(id);
            if (llOwgViewCountryOne == null) {
                break missingId;
            }

            id = R.id.ll_owg_view_country_two;
            LinearLayout llOwgViewCountryTwo = rootView.findViewById(id);
            if (llOwgViewCountryTwo == null) {
                break missingId;
            }

            // The lookup's return type is taken from the variable, so a view of another class
            // under this id fails with ClassCastException at the assignment rather than with a
            // break.
            id = R.id.mlv_match_icon;
            MarkLabelView mlvMatchIcon = rootView.findViewById(id);
            if (mlvMatchIcon == null) {
                break missingId;
            }

            id = R.id.rl_match_content;
            RelativeLayout rlMatchContent = rootView.findViewById(id);
            if (rlMatchContent == null) {
                break missingId;
            }

            id = R.id.rl_match_title;
            RelativeLayout rlMatchTitle = rootView.findViewById(id);
            if (rlMatchTitle == null) {
                break missingId;
            }

            // tvMatchTitle is typed as MatchMarqueeTextView, not TextView, so the layout must hold
            // that class under tv_match_title.
            id = R.id.tv_match_title;
            MatchMarqueeTextView tvMatchTitle = rootView.findViewById(id);
            if (tvMatchTitle == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_btn;
            TextView tvOwgViewBtn = rootView.findViewById(id);
            if (tvOwgViewBtn == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_content;
            TextView tvOwgViewContent = rootView.findViewById(id);
            if (tvOwgViewContent == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_country_name_one;
            TextView tvOwgViewCountryNameOne = rootView.findViewById(id);
            if (tvOwgViewCountryNameOne == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_country_name_two;
            TextView tvOwgViewCountryNameTwo = rootView.findViewById(id);
            if (tvOwgViewCountryNameTwo == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_number;
            TextView tvOwgViewNumber = rootView.findViewById(id);
            if (tvOwgViewNumber == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_score_one;
            TextView tvOwgViewScoreOne = rootView.findViewById(id);
            if (tvOwgViewScoreOne == null) {
                break missingId;
            }

            id = R.id.tv_owg_view_score_two;
            TextView tvOwgViewScoreTwo = rootView.findViewById(id);
            if (tvOwgViewScoreTwo == null) {
                break missingId;
            }

            // Last lookup; control reaches the constructor call only after all 21 lookups succeed.
            id = R.id.tv_owg_view_time;
            TextView tvOwgViewTime = rootView.findViewById(id);
            if (tvOwgViewTime == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which is alphabetical by field
            // name after the root; since many share a type, swapping two of them would still
            // compile.
            return new ItemMatchViewBinding((LinearLayout) rootView, ivMatchContentBg, ivMatchTitleBg, ivOwgViewCountryOne, ivOwgViewCountryTwo, ivOwgViewLive, llMatch, llMatchContent, llOwgViewBtn, llOwgViewCountryOne, llOwgViewCountryTwo, mlvMatchIcon, rlMatchContent, rlMatchTitle, tvMatchTitle, tvOwgViewBtn, tvOwgViewContent, tvOwgViewCountryNameOne, tvOwgViewCountryNameTwo, tvOwgViewNumber, tvOwgViewScoreOne, tvOwgViewScoreTwo, tvOwgViewTime);
        }
        // Reached only by a break; getResourceName turns the int id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
