/*
 * Binds the activity_publish layout, exposing a RelativeLayout root and 18 child views found under
 * it by ID, among them the MentionEditText for content, the photo RecyclerView and the title row
 * TextViews. inflate creates the layout and passes the root to bind, which looks up each child in
 * a fixed order and builds the binding only when every one is found; the first missing ID stops
 * the chain and is named in a NullPointerException. Each method first asks PatchRedirectCenter for
 * a redirector under this class's ID and its own index and, when one exists, returns what the
 * redirector returns instead of running its body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.MentionEditText;

public final class ActivityPublishBinding implements ViewBinding {
    @NonNull
    public LinearLayout attachPhoneWrap;
    @NonNull
    public TextView circleDes;
    @NonNull
    public LinearLayout circleDesWrap;
    @NonNull
    public ImageView circleLeft;
    @NonNull
    public ImageView circleRight;
    @NonNull
    public TextView editTextSize;
    @NonNull
    public MentionEditText etContent;
    @NonNull
    public ImageView ivEditTipClose;
    @NonNull
    public LinearLayout llBottom;
    @NonNull
    public LinearLayout llEditTip;
    @NonNull
    public LinearLayout llTopicPublish;
    @NonNull
    public TextView publishTip;
    @NonNull
    public RecyclerView recyclerPhoto;
    @NonNull
    public TextView rlTitleCancel;
    @NonNull
    public TextView rlTitleDes;
    @NonNull
    public TextView rlTitlePublish;
    @NonNull
    public LinearLayout rlTitleWrap;
    /**
     * The layout root as a RelativeLayout; getRoot and getRootView both return it.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public TextView tvTopic;

    /**
     * Takes the root first and then the 18 child views in the same order bind finds them.
     */
    public ActivityPublishBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout attachPhoneWrap, @NonNull TextView circleDes, @NonNull LinearLayout circleDesWrap, @NonNull ImageView circleLeft, @NonNull ImageView circleRight, @NonNull TextView editTextSize, @NonNull MentionEditText etContent, @NonNull ImageView ivEditTipClose, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEditTip, @NonNull LinearLayout llTopicPublish, @NonNull TextView publishTip, @NonNull RecyclerView recyclerPhoto, @NonNull TextView rlTitleCancel, @NonNull TextView rlTitleDes, @NonNull TextView rlTitlePublish, @NonNull LinearLayout rlTitleWrap, @NonNull TextView tvTopic) {
        // When a redirector is returned, it receives this and all 19 views, and none of the fields
        // below are assigned.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16672, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, attachPhoneWrap, circleDes, circleDesWrap, circleLeft, circleRight, editTextSize, etContent, ivEditTipClose, llBottom, llEditTip, llTopicPublish, publishTip, recyclerPhoto, rlTitleCancel, rlTitleDes, rlTitlePublish, rlTitleWrap, tvTopic);
            return;
        }
        // Plain field assignment; the fields are public and non-final, so callers can replace any
        // reference after construction.
        this.rootView = rootView;
        this.attachPhoneWrap = attachPhoneWrap;
        this.circleDes = circleDes;
        this.circleDesWrap = circleDesWrap;
        this.circleLeft = circleLeft;
        this.circleRight = circleRight;
        this.editTextSize = editTextSize;
        this.etContent = etContent;
        this.ivEditTipClose = ivEditTipClose;
        this.llBottom = llBottom;
        this.llEditTip = llEditTip;
        this.llTopicPublish = llTopicPublish;
        this.publishTip = publishTip;
        this.recyclerPhoto = recyclerPhoto;
        this.rlTitleCancel = rlTitleCancel;
        this.rlTitleDes = rlTitleDes;
        this.rlTitlePublish = rlTitlePublish;
        this.rlTitleWrap = rlTitleWrap;
        this.tvTopic = tvTopic;
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16672, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16672, (short) 3);
        if (iPatchRedirector != null) {
            return (ActivityPublishBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Runs the three-argument overload with a null parent and attachment off, so the root is
        // neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16672, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Delegates to getRootView instead of reading the field, so a redirect at either index
        // changes the result.
        return getRootView();
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16672, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityPublishBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false, so the returned view is the layout root; the parent is
        // used only to create its layout params.
        View root = inflater.inflate(R.layout.activity_publish, parent, false);
        if (attachToParent) {
            // Attachment is explicit; calling with attachToParent true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // bind runs after attachment, and findViewById searches only under root, so the parent's
        // other children never affect the lookup.
        return bind(root);
    }

    @NonNull
    public static ActivityPublishBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16672, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityPublishBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // i is reassigned just before each lookup, so when the chain stops it holds the ID that
        // was not found. For example, if circle_left is absent, the lookups for attach_phone_wrap,
        // circle_des and circle_des_wrap succeed, i becomes R.id.circle_left, the nested ifs fall
        // through, and the exception names circle_left.
        int i = R.id.attach_phone_wrap;
        // The cast takes the view at its type in the layout; a view with this ID of another type
        // throws ClassCastException, not the exception below.
        LinearLayout attachPhoneWrap = (LinearLayout) rootView.findViewById(R.id.attach_phone_wrap);
        if (attachPhoneWrap != null) {
            i = R.id.circle_des;
            TextView circleDes = (TextView) rootView.findViewById(R.id.circle_des);
            if (circleDes != null) {
                i = R.id.circle_des_wrap;
                LinearLayout circleDesWrap = (LinearLayout) rootView.findViewById(R.id.circle_des_wrap);
                if (circleDesWrap != null) {
                    i = R.id.circle_left;
                    ImageView circleLeft = (ImageView) rootView.findViewById(R.id.circle_left);
                    if (circleLeft != null) {
                        i = R.id.circle_right;
                        ImageView circleRight = (ImageView) rootView.findViewById(R.id.circle_right);
                        if (circleRight != null) {
                            i = R.id.edit_text_size;
                            TextView editTextSize = (TextView) rootView.findViewById(R.id.edit_text_size);
                            if (editTextSize != null) {
                                i = R.id.et_content;
                                // The content field is a MentionEditText, so the layout must
                                // declare that class for this ID, not a plain EditText.
                                MentionEditText etContent = (MentionEditText) rootView.findViewById(R.id.et_content);
                                if (etContent != null) {
                                    i = R.id.iv_edit_tip_close;
                                    ImageView ivEditTipClose = (ImageView) rootView.findViewById(R.id.iv_edit_tip_close);
                                    if (ivEditTipClose != null) {
                                        i = R.id.ll_bottom;
                                        LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                                        if (llBottom != null) {
                                            i = R.id.ll_edit_tip;
                                            LinearLayout llEditTip = (LinearLayout) rootView.findViewById(R.id.ll_edit_tip);
                                            if (llEditTip != null) {
                                                i = R.id.ll_topic_publish;
                                                LinearLayout llTopicPublish = (LinearLayout) rootView.findViewById(R.id.ll_topic_publish);
                                                if (llTopicPublish != null) {
                                                    i = R.id.publish_tip;
                                                    TextView publishTip = (TextView) rootView.findViewById(R.id.publish_tip);
                                                    if (publishTip != null) {
                                                        i = R.id.recycler_photo;
                                                        // The photo list is bound as a RecyclerView
                                                        // reference only; adapter and layout manager setup
                                                        // are left to the caller.
                                                        RecyclerView recyclerPhoto = (RecyclerView) rootView.findViewById(R.id.recycler_photo);
                                                        if (recyclerPhoto != null) {
                                                            i = R.id.rl_title_cancel;
                                                            TextView rlTitleCancel = (TextView) rootView.findViewById(R.id.rl_title_cancel);
                                                            if (rlTitleCancel != null) {
                                                                i = R.id.rl_title_des;
                                                                TextView rlTitleDes = (TextView) rootView.findViewById(R.id.rl_title_des);
                                                                if (rlTitleDes != null) {
                                                                    i = R.id.rl_title_publish;
                                                                    TextView rlTitlePublish = (TextView) rootView.findViewById(R.id.rl_title_publish);
                                                                    if (rlTitlePublish != null) {
                                                                        i = R.id.rl_title_wrap;
                                                                        LinearLayout rlTitleWrap = (LinearLayout) rootView.findViewById(R.id.rl_title_wrap);
                                                                        if (rlTitleWrap != null) {
                                                                            i = R.id.tv_topic;
                                                                            // The last lookup; a binding is only constructed
                                                                            // once all 18 views are non-null.
                                                                            TextView tvTopic = (TextView) rootView.findViewById(R.id.tv_topic);
                                                                            if (tvTopic != null) {
                                                                                // The root is cast to RelativeLayout only here,
                                                                                // after every child lookup, so a root of another
                                                                                // type throws ClassCastException at this point.
                                                                                return new ActivityPublishBinding((RelativeLayout) rootView, attachPhoneWrap, circleDes, circleDesWrap, circleLeft, circleRight, editTextSize, etContent, ivEditTipClose, llBottom, llEditTip, llTopicPublish, publishTip, recyclerPhoto, rlTitleCancel, rlTitleDes, rlTitlePublish, rlTitleWrap, tvTopic);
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
                }
            }
        }
        // Reached from any failed lookup, and only the first missing ID is reported, because later
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
