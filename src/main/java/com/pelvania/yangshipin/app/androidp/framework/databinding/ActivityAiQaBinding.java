/*
 * Binds the views of a screen layout whose root is a ConstraintLayout with fifteen required
 * children. These include two ImpressionRecyclerViews, an EditTextWithScrollView input, a
 * CommonEmptyView, a LiteImageView icon, several ImageView buttons and containers, and two
 * TextViews. The inflate methods build the tree and call bind, which looks up each child in a
 * fixed order and passes them to the constructor. The root fills two fields, rootView and
 * aiQaContainer, so both refer to the same object. Every method hands its call to a
 * PatchRedirectCenter redirector when one is registered and then skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.ui.view.EditTextWithScrollView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ActivityAiQaBinding implements ViewBinding {

    @NonNull
    public Button aiAddComment;

    @NonNull
    public EditTextWithScrollView aiComment;

    @NonNull
    public ImpressionRecyclerView aiMsgRv;

    @NonNull
    public ImageView aiQaBtnBack;

    /**
     * Filled by bind with the root view itself rather than a child lookup, so it is the same
     * object as rootView.
     */
    @NonNull
    public ConstraintLayout aiQaContainer;

    @NonNull
    public ImageView aiQaVoiceBtn;

    @NonNull
    public LinearLayout bottomContainer;

    @NonNull
    public LinearLayout commentLl;

    @NonNull
    public CommonEmptyView emptyOrErrorView;

    @NonNull
    public LiteImageView iconAiQa;

    @NonNull
    public ImageView qiQaShareBtn;

    @NonNull
    public ImpressionRecyclerView quickMsgRv;

    @NonNull
    public RelativeLayout sendContainer;

    /**
     * Returned by getRoot and getRootLayout.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView titleAiQa;

    @NonNull
    public RelativeLayout topContainer;

    @NonNull
    public TextView tvTooMuch;

    @NonNull
    public static ActivityAiQaBinding bind(@NonNull View view) {
        // When a redirector exists for this key, it supplies the binding and the lookups are
        // skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(990, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityAiQaBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // id tracks the lookup in progress. The fifteen lookups are nested, so the first null
        // stops the chain and the exception below reports that ID.
        int id = R.id.ai_add_comment;
        Button aiAddComment = (Button) view.findViewById(id);
        if (aiAddComment != null) {
            id = R.id.ai_comment;
            EditTextWithScrollView aiComment = (EditTextWithScrollView) view.findViewById(id);
            if (aiComment != null) {
                id = R.id.ai_msg_rv;
                ImpressionRecyclerView aiMsgRv = (ImpressionRecyclerView) view.findViewById(id);
                if (aiMsgRv != null) {
                    id = R.id.ai_qa_btn_back;
                    ImageView aiQaBtnBack = (ImageView) view.findViewById(id);
                    if (aiQaBtnBack != null) {
                        // The root is cast once here, after the first four children were found. If
                        // it is not a ConstraintLayout, ClassCastException is thrown at this point
                        // instead of the missing-view error.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.ai_qa_voice_btn;
                        ImageView aiQaVoiceBtn = (ImageView) view.findViewById(id);
                        if (aiQaVoiceBtn != null) {
                            id = R.id.bottom_container;
                            LinearLayout bottomContainer = (LinearLayout) view.findViewById(id);
                            if (bottomContainer != null) {
                                id = R.id.comment_ll;
                                LinearLayout commentLl = (LinearLayout) view.findViewById(id);
                                if (commentLl != null) {
                                    id = R.id.empty_or_error_view;
                                    CommonEmptyView emptyOrErrorView = (CommonEmptyView) view.findViewById(id);
                                    if (emptyOrErrorView != null) {
                                        id = R.id.icon_ai_qa;
                                        LiteImageView iconAiQa = (LiteImageView) view.findViewById(id);
                                        if (iconAiQa != null) {
                                            // The lookup uses qi_qa_share_btn, and the layout must
                                            // define that exact ID.
                                            id = R.id.qi_qa_share_btn;
                                            ImageView qiQaShareBtn = (ImageView) view.findViewById(id);
                                            if (qiQaShareBtn != null) {
                                                id = R.id.quick_msg_rv;
                                                ImpressionRecyclerView quickMsgRv = (ImpressionRecyclerView) view.findViewById(id);
                                                if (quickMsgRv != null) {
                                                    id = R.id.send_container;
                                                    RelativeLayout sendContainer = (RelativeLayout) view.findViewById(id);
                                                    if (sendContainer != null) {
                                                        id = R.id.title_ai_qa;
                                                        TextView titleAiQa = (TextView) view.findViewById(id);
                                                        if (titleAiQa != null) {
                                                            id = R.id.top_container;
                                                            RelativeLayout topContainer = (RelativeLayout) view.findViewById(id);
                                                            if (topContainer != null) {
                                                                id = R.id.tv_too_much;
                                                                TextView tvTooMuch = (TextView) view.findViewById(id);
                                                                if (tvTooMuch != null) {
                                                                    // The same constraintLayout is passed twice, first
                                                                    // as rootView and again as aiQaContainer, in the
                                                                    // constructor's parameter order.
                                                                    return new ActivityAiQaBinding(constraintLayout, aiAddComment, aiComment, aiMsgRv, aiQaBtnBack, constraintLayout, aiQaVoiceBtn, bottomContainer, commentLl, emptyOrErrorView, iconAiQa, qiQaShareBtn, quickMsgRv, sendContainer, titleAiQa, topContainer, tvTooMuch);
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
                }
            }
        }
        // For example, if send_container is missing, the twelve lookups before it succeed, the
        // chain stops there, and the message names send_container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAiQaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(990, (short) 3);
        if (iPatchRedirector != null) {
            return (ActivityAiQaBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(990, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Defers to getRootLayout, so the root comes from the rootView field unless either method
        // is redirected.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(990, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public ActivityAiQaBinding(@NonNull ConstraintLayout rootView, @NonNull Button aiAddComment, @NonNull EditTextWithScrollView aiComment, @NonNull ImpressionRecyclerView aiMsgRv, @NonNull ImageView aiQaBtnBack, @NonNull ConstraintLayout aiQaContainer, @NonNull ImageView aiQaVoiceBtn, @NonNull LinearLayout bottomContainer, @NonNull LinearLayout commentLl, @NonNull CommonEmptyView emptyOrErrorView, @NonNull LiteImageView iconAiQa, @NonNull ImageView qiQaShareBtn, @NonNull ImpressionRecyclerView quickMsgRv, @NonNull RelativeLayout sendContainer, @NonNull TextView titleAiQa, @NonNull RelativeLayout topContainer, @NonNull TextView tvTooMuch) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(990, (short) 1);
        if (iPatchRedirector != null) {
            // The redirector receives this and all seventeen arguments, and the assignments below
            // are skipped on this path.
            iPatchRedirector.redirect((short) 1, this, rootView, aiAddComment, aiComment, aiMsgRv, aiQaBtnBack, aiQaContainer, aiQaVoiceBtn, bottomContainer, commentLl, emptyOrErrorView, iconAiQa, qiQaShareBtn, quickMsgRv, sendContainer, titleAiQa, topContainer, tvTooMuch);
            return;
        }
        // When bind is used, rootView and aiQaContainer are assigned the same object.
        this.rootView = rootView;
        this.aiAddComment = aiAddComment;
        this.aiComment = aiComment;
        this.aiMsgRv = aiMsgRv;
        this.aiQaBtnBack = aiQaBtnBack;
        this.aiQaContainer = aiQaContainer;
        this.aiQaVoiceBtn = aiQaVoiceBtn;
        this.bottomContainer = bottomContainer;
        this.commentLl = commentLl;
        this.emptyOrErrorView = emptyOrErrorView;
        this.iconAiQa = iconAiQa;
        this.qiQaShareBtn = qiQaShareBtn;
        this.quickMsgRv = quickMsgRv;
        this.sendContainer = sendContainer;
        this.titleAiQa = titleAiQa;
        this.topContainer = topContainer;
        this.tvTooMuch = tvTooMuch;
    }

    @NonNull
    public static ActivityAiQaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(990, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityAiQaBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false, letting the parent supply only layout params, and
        // attaches manually below if requested. A null viewGroup with attachToParent true makes
        // addView throw NullPointerException.
        View view = layoutInflater.inflate(R.layout.activity_ai_qa, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind throws if the inflated layout lacks any of the fifteen required IDs.
        return bind(view);
    }
}
