/*
 * Binds the filter header layout, a FrameLayout root with twenty-one required children. They
 * include an ad header and ad icon, back and share buttons, a title, an image view, the main,
 * first, second, time line and dialog filter views, their divider lines and edge gradient views,
 * and a LinearLayout container. inflate builds the layout and hands it to bind, which looks up
 * each child by id in a fixed order. bind constructs the binding only once all children are found,
 * and otherwise throws with the name of the first missing id. Each method first checks
 * PatchRedirectCenter for a redirector under class number 16656 and its own short code and, if one
 * exists, delegates the entire call to it.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.peltavio.view.PeltaVioAdHeadView;
import com.tencent.videolite.android.peltavio.view.PeltaVioAdIcon;
import com.tencent.videolite.android.peltavio.view.PeltaVioDialogFilterView;
import com.tencent.videolite.android.peltavio.view.PeltaVioFirstFilterView;
import com.tencent.videolite.android.peltavio.view.PeltaVioMainFilterView;
import com.tencent.videolite.android.peltavio.view.PeltaVioSecondFilterView;
import com.tencent.videolite.android.peltavio.view.PeltaVioTimeLineFilterView;

public final class PeltaVioFilterViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public PeltaVioAdHeadView adHeadView;

    /**
     * Typed as plain View because bind applies no cast to this lookup, so any View subclass under
     * dialog_filter_line satisfies it; the same holds for the other line and gradient fields.
     */
    @NonNull
    public View dialogFilterLine;

    @NonNull
    public PeltaVioDialogFilterView dialogFilterView;

    /**
     * bind casts the view found under filter_ll to LinearLayout, so the layout must declare that
     * class or a subclass there.
     */
    @NonNull
    public LinearLayout filterLl;

    @NonNull
    public PeltaVioFirstFilterView firstFilterView;

    @NonNull
    public View firstLeftGradient;

    @NonNull
    public View firstRightGradient;

    @NonNull
    public PeltaVioMainFilterView mainFilterView;

    /**
     * bind casts the view under match_ai_logo_entrance to this image loader class, so a plain
     * ImageView in the layout would throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public LiteImageView matchAiLogoEntrance;

    @NonNull
    public ImageView peltaVioBackBtn;

    @NonNull
    public PeltaVioAdIcon peltaVioHeadAdIcon;

    @NonNull
    public View peltaVioHeadGradient;

    @NonNull
    public ImageView peltaVioShareBtn;

    @NonNull
    public TextView peltaVioTitle;

    @NonNull
    public View secondFilterLine;

    @NonNull
    public PeltaVioSecondFilterView secondFilterView;

    @NonNull
    public View secondLeftGradient;

    @NonNull
    public View secondRightGradient;

    @NonNull
    public View timeLineFilterLine;

    @NonNull
    public PeltaVioTimeLineFilterView timeLineFilterView;

    @NonNull
    public View timeLineRightGradient;

    public PeltaVioFilterViewBinding(@NonNull FrameLayout rootView,
            @NonNull PeltaVioAdHeadView adHeadView, @NonNull View dialogFilterLine,
            @NonNull PeltaVioDialogFilterView dialogFilterView, @NonNull LinearLayout filterLl,
            @NonNull PeltaVioFirstFilterView firstFilterView, @NonNull View firstLeftGradient,
            @NonNull View firstRightGradient, @NonNull PeltaVioMainFilterView mainFilterView,
            @NonNull LiteImageView matchAiLogoEntrance, @NonNull ImageView peltaVioBackBtn,
            @NonNull PeltaVioAdIcon peltaVioHeadAdIcon,
            @NonNull View peltaVioHeadGradient, @NonNull ImageView peltaVioShareBtn,
            @NonNull TextView peltaVioTitle, @NonNull View secondFilterLine,
            @NonNull PeltaVioSecondFilterView secondFilterView, @NonNull View secondLeftGradient,
            @NonNull View secondRightGradient, @NonNull View timeLineFilterLine,
            @NonNull PeltaVioTimeLineFilterView timeLineFilterView,
            @NonNull View timeLineRightGradient) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16656, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, adHeadView, dialogFilterLine, dialogFilterView, filterLl,
                    firstFilterView, firstLeftGradient, firstRightGradient, mainFilterView, matchAiLogoEntrance,
                    peltaVioBackBtn, peltaVioHeadAdIcon, peltaVioHeadGradient, peltaVioShareBtn,
                    peltaVioTitle, secondFilterLine, secondFilterView, secondLeftGradient, secondRightGradient,
                    timeLineFilterLine, timeLineFilterView, timeLineRightGradient);
            // When a redirector handles construction, this return leaves all twenty-two fields
            // null on the new object unless the redirector assigns them.
            return;
        }
        this.rootView = rootView;
        this.adHeadView = adHeadView;
        this.dialogFilterLine = dialogFilterLine;
        this.dialogFilterView = dialogFilterView;
        this.filterLl = filterLl;
        this.firstFilterView = firstFilterView;
        this.firstLeftGradient = firstLeftGradient;
        this.firstRightGradient = firstRightGradient;
        this.mainFilterView = mainFilterView;
        this.matchAiLogoEntrance = matchAiLogoEntrance;
        this.peltaVioBackBtn = peltaVioBackBtn;
        this.peltaVioHeadAdIcon = peltaVioHeadAdIcon;
        this.peltaVioHeadGradient = peltaVioHeadGradient;
        this.peltaVioShareBtn = peltaVioShareBtn;
        this.peltaVioTitle = peltaVioTitle;
        this.secondFilterLine = secondFilterLine;
        this.secondFilterView = secondFilterView;
        this.secondLeftGradient = secondLeftGradient;
        this.secondRightGradient = secondRightGradient;
        this.timeLineFilterLine = timeLineFilterLine;
        this.timeLineFilterView = timeLineFilterView;
        this.timeLineRightGradient = timeLineRightGradient;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16656, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRootLayout instead of reading rootView, so a redirect of getRootLayout
        // also changes what getRoot returns when getRoot itself is not redirected.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16656, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16656, (short) 3);
        if (redirector != null) {
            return (PeltaVioFilterViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16656, (short) 4);
        if (redirector != null) {
            return (PeltaVioFilterViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing the parent lets the inflater derive layout params for the root without attaching
        // it; attaching happens below through addView, which throws a NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.match_center_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root itself, so the lookups search only this layout even after
        // it has been added to the parent.
        return bind(root);
    }

    @NonNull
    public static PeltaVioFilterViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16656, (short) 5);
        if (redirector != null) {
            return (PeltaVioFilterViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup stores its id here first, so a null result that breaks out of the labelled
        // block leaves id naming the view that was missing.
        int id;
        missingId: {
            id = R.id.ad_head_view;
            PeltaVioAdHeadView adHeadView = (PeltaVioAdHeadView) rootView.findViewById(id);
            if (adHeadView == null) {
                break missingId;
            }

            id = R.id.dialog_filter_line;
            View dialogFilterLine = rootView.findViewById(id);
            if (dialogFilterLine == null) {
                break missingId;
            }

            id = R.id.dialog_filter_view;
            // The custom filter views are cast on lookup, so a view of another class under this id
            // throws ClassCastException instead of reaching the missing-view message.
            PeltaVioDialogFilterView dialogFilterView = (PeltaVioDialogFilterView) rootView.findViewById(id);
            if (dialogFilterView == null) {
                break missingId;
            }

            id = R.id.filter_ll;
            LinearLayout filterLl = (LinearLayout) rootView.findViewById(id);
            if (filterLl == null) {
                break missingId;
            }

            id = R.id.first_filter_view;
            PeltaVioFirstFilterView firstFilterView = (PeltaVioFirstFilterView) rootView.findViewById(id);
            if (firstFilterView == null) {
                break missingId;
            }

            id = R.id.first_left_gradient;
            View firstLeftGradient = rootView.findViewById(id);
            if (firstLeftGradient == null) {
                break missingId;
            }

            id = R.id.first_right_gradient;
            View firstRightGradient = rootView.findViewById(id);
            if (firstRightGradient == null) {
                break missingId;
            }

            id = R.id.main_filter_view;
            PeltaVioMainFilterView mainFilterView = (PeltaVioMainFilterView) rootView.findViewById(id);
            if (mainFilterView == null) {
                break missingId;
            }

            id = R.id.match_ai_logo_entrance;
            LiteImageView matchAiLogoEntrance = (LiteImageView) rootView.findViewById(id);
            if (matchAiLogoEntrance == null) {
                break missingId;
            }

            // From here, the resource ids use a match_center prefix while the fields use peltaVio:
            // back button, head ad icon, head gradient, share button and title. A search of the
            // layout for the field names will not find them.
            id = R.id.match_center_back_btn;
            ImageView peltaVioBackBtn = (ImageView) rootView.findViewById(id);
            if (peltaVioBackBtn == null) {
                break missingId;
            }

            id = R.id.match_center_head_ad_icon;
            PeltaVioAdIcon peltaVioHeadAdIcon = (PeltaVioAdIcon) rootView.findViewById(id);
            if (peltaVioHeadAdIcon == null) {
                break missingId;
            }

            id = R.id.match_center_head_gradient;
            View peltaVioHeadGradient = rootView.findViewById(id);
            if (peltaVioHeadGradient == null) {
                break missingId;
            }

            id = R.id.match_center_share_btn;
            ImageView peltaVioShareBtn = (ImageView) rootView.findViewById(id);
            if (peltaVioShareBtn == null) {
                break missingId;
            }

            id = R.id.match_center_title;
            TextView peltaVioTitle = (TextView) rootView.findViewById(id);
            if (peltaVioTitle == null) {
                break missingId;
            }

            id = R.id.second_filter_line;
            View secondFilterLine = rootView.findViewById(id);
            if (secondFilterLine == null) {
                break missingId;
            }

            id = R.id.second_filter_view;
            PeltaVioSecondFilterView secondFilterView = (PeltaVioSecondFilterView) rootView.findViewById(id);
            if (secondFilterView == null) {
                break missingId;
            }

            id = R.id.second_left_gradient;
            View secondLeftGradient = rootView.findViewById(id);
            if (secondLeftGradient == null) {
                break missingId;
            }

            id = R.id.second_right_gradient;
            View secondRightGradient = rootView.findViewById(id);
            if (secondRightGradient == null) {
                break missingId;
            }

            id = R.id.time_line_filter_line;
            View timeLineFilterLine = rootView.findViewById(id);
            if (timeLineFilterLine == null) {
                break missingId;
            }

            id = R.id.time_line_filter_view;
            PeltaVioTimeLineFilterView timeLineFilterView = (PeltaVioTimeLineFilterView) rootView.findViewById(id);
            if (timeLineFilterView == null) {
                break missingId;
            }

            id = R.id.time_line_right_gradient;
            View timeLineRightGradient = rootView.findViewById(id);
            if (timeLineRightGradient == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the root must itself be a
            // FrameLayout, or this cast throws ClassCastException.
            return new PeltaVioFilterViewBinding((FrameLayout) rootView, adHeadView,
                    dialogFilterLine, dialogFilterView, filterLl, firstFilterView,
                    firstLeftGradient, firstRightGradient, mainFilterView, matchAiLogoEntrance,
                    peltaVioBackBtn, peltaVioHeadAdIcon, peltaVioHeadGradient,
                    peltaVioShareBtn, peltaVioTitle, secondFilterLine, secondFilterView,
                    secondLeftGradient, secondRightGradient, timeLineFilterLine, timeLineFilterView,
                    timeLineRightGradient);
        }
        // getResourceName gives the full resource name of the stored id; for example, a layout
        // without the title view reports the name of match_center_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
