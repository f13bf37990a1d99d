/*
 * Gives typed access to every view of the item_chat_msg layout: IDs prefixed ai_, usr_ and user_,
 * plus hyperlink_tv and tv_ai_summary, all under a LinearLayout root. Both inflate overloads build
 * the layout and pass its root to bind. bind finds each child by ID in a fixed order and hands the
 * results to the constructor, which only stores them in public fields. getRoot goes through
 * getRootLayout to the stored root. Every method first asks PatchRedirectCenter for a redirector
 * under this class's key and its own short value; when one is returned, the call is forwarded to
 * it and the local body is skipped.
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.ui.AIDigestTextView;
import com.tencent.videolite.android.ui.AIMsgHyperLinkView;

public final class ItemChatMsgBinding implements ViewBinding {
    @NonNull
    public LiteImageView aiIcon;
    @NonNull
    public LinearLayout aiIconContainer;
    @NonNull
    public LinearLayout aiMsgContainer;
    @NonNull
    public LinearLayout aiMsgErrorLl;
    @NonNull
    public TextView aiMsgErrorText;
    @NonNull
    public LoadingFlashView aiMsgLoadingAni;
    @NonNull
    public LinearLayout aiMsgLoadingLl;
    @NonNull
    public TextView aiMsgRetryText;
    @NonNull
    public TextView aiMsgText;
    @NonNull
    public TextView aiMsgTime;
    @NonNull
    public TextView aiName;
    /**
     * Not found by ID: bind sets this to the layout root itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public LinearLayout aiQaBaseContainer;
    /**
     * Returned by getRootLayout and therefore by getRoot; bind fills it with the same root object
     * as aiQaBaseContainer.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public AIMsgHyperLinkView hyperlinkTv;
    @NonNull
    public AIDigestTextView tvAiSummary;
    @NonNull
    public LiteImageView userLoading;
    @NonNull
    public LiteImageView usrIcon;
    @NonNull
    public LinearLayout usrIconContainer;
    @NonNull
    public LinearLayout usrMsgContainer;
    @NonNull
    public TextView usrMsgText;
    @NonNull
    public TextView usrName;

    /**
     * Does nineteen findViewById calls, one per child, each nested inside the previous non-null
     * check, so a lookup runs only when all earlier ones succeeded. On full success the views go
     * to the constructor. On the first null, that view's ID is stored in i and control falls
     * through to the throw. rootView must be an inflated item_chat_msg root, and it must be a
     * LinearLayout for the root cast to pass.
     */
    @NonNull
    public static ItemChatMsgBinding bind(@NonNull View rootView) {
        // When a redirector exists, it gets rootView and its return value is used as the binding,
        // so none of the lookups below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1188, (short) 5);
        if (redirector != null) {
            return (ItemChatMsgBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the ID of the first view found missing, so the exception after the nested checks
        // can name it.
        int i;
        LiteImageView aiIcon = (LiteImageView) rootView.findViewById(R.id.ai_icon);
        if (aiIcon != null) {
            LinearLayout aiIconContainer = (LinearLayout) rootView.findViewById(R.id.ai_icon_container);
            if (aiIconContainer != null) {
                LinearLayout aiMsgContainer = (LinearLayout) rootView.findViewById(R.id.ai_msg_container);
                if (aiMsgContainer != null) {
                    LinearLayout aiMsgErrorLl = (LinearLayout) rootView.findViewById(R.id.ai_msg_error_ll);
                    if (aiMsgErrorLl != null) {
                        TextView aiMsgErrorText = (TextView) rootView.findViewById(R.id.ai_msg_error_text);
                        if (aiMsgErrorText != null) {
                            LoadingFlashView aiMsgLoadingAni = (LoadingFlashView) rootView.findViewById(R.id.ai_msg_loading_ani);
                            if (aiMsgLoadingAni != null) {
                                LinearLayout aiMsgLoadingLl = (LinearLayout) rootView.findViewById(R.id.ai_msg_loading_ll);
                                if (aiMsgLoadingLl != null) {
                                    TextView aiMsgRetryText = (TextView) rootView.findViewById(R.id.ai_msg_retry_text);
                                    if (aiMsgRetryText != null) {
                                        TextView aiMsgText = (TextView) rootView.findViewById(R.id.ai_msg_text);
                                        if (aiMsgText != null) {
                                            TextView aiMsgTime = (TextView) rootView.findViewById(R.id.ai_msg_time);
                                            if (aiMsgTime != null) {
                                                TextView aiName = (TextView) rootView.findViewById(R.id.ai_name);
                                                if (aiName != null) {
                                                    // The root is taken directly, with no lookup and so
                                                    // no null check, but the cast throws
                                                    // ClassCastException if the root is not a
                                                    // LinearLayout. It is reached only after the eleven
                                                    // ai_ lookups above have succeeded.
                                                    LinearLayout aiQaBaseContainer = (LinearLayout) rootView;
                                                    AIMsgHyperLinkView hyperlinkTv = (AIMsgHyperLinkView) rootView.findViewById(R.id.hyperlink_tv);
                                                    if (hyperlinkTv != null) {
                                                        AIDigestTextView tvAiSummary = (AIDigestTextView) rootView.findViewById(R.id.tv_ai_summary);
                                                        if (tvAiSummary != null) {
                                                            LiteImageView userLoading = (LiteImageView) rootView.findViewById(R.id.user_loading);
                                                            if (userLoading != null) {
                                                                LiteImageView usrIcon = (LiteImageView) rootView.findViewById(R.id.usr_icon);
                                                                if (usrIcon != null) {
                                                                    LinearLayout usrIconContainer = (LinearLayout) rootView.findViewById(R.id.usr_icon_container);
                                                                    if (usrIconContainer != null) {
                                                                        LinearLayout usrMsgContainer = (LinearLayout) rootView.findViewById(R.id.usr_msg_container);
                                                                        if (usrMsgContainer != null) {
                                                                            TextView usrMsgText = (TextView) rootView.findViewById(R.id.usr_msg_text);
                                                                            if (usrMsgText != null) {
                                                                                TextView usrName = (TextView) rootView.findViewById(R.id.usr_name);
                                                                                if (usrName != null) {
                                                                                    // The root fills two slots: the first becomes
                                                                                    // rootView and the thirteenth becomes
                                                                                    // aiQaBaseContainer. Many parameters share the
                                                                                    // TextView or LinearLayout type, so a swapped
                                                                                    // argument would still compile but bind the wrong
                                                                                    // view; the order must match the constructor
                                                                                    // exactly.
                                                                                    return new ItemChatMsgBinding(aiQaBaseContainer, aiIcon, aiIconContainer, aiMsgContainer, aiMsgErrorLl, aiMsgErrorText, aiMsgLoadingAni, aiMsgLoadingLl, aiMsgRetryText, aiMsgText, aiMsgTime, aiName, aiQaBaseContainer, hyperlinkTv, tvAiSummary, userLoading, usrIcon, usrIconContainer, usrMsgContainer, usrMsgText, usrName);
                                                                                }
                                                                                // Reached only when every earlier view was found and
                                                                                // usr_name alone was missing.
                                                                                i = R.id.usr_name;
                                                                            } else {
                                                                                i = R.id.usr_msg_text;
                                                                            }
                                                                        } else {
                                                                            i = R.id.usr_msg_container;
                                                                        }
                                                                    } else {
                                                                        i = R.id.usr_icon_container;
                                                                    }
                                                                } else {
                                                                    i = R.id.usr_icon;
                                                                }
                                                            } else {
                                                                i = R.id.user_loading;
                                                            }
                                                        } else {
                                                            i = R.id.tv_ai_summary;
                                                        }
                                                    } else {
                                                        i = R.id.hyperlink_tv;
                                                    }
                                                } else {
                                                    i = R.id.ai_name;
                                                }
                                            } else {
                                                i = R.id.ai_msg_time;
                                            }
                                        } else {
                                            i = R.id.ai_msg_text;
                                        }
                                    } else {
                                        i = R.id.ai_msg_retry_text;
                                    }
                                } else {
                                    i = R.id.ai_msg_loading_ll;
                                }
                            } else {
                                i = R.id.ai_msg_loading_ani;
                            }
                        } else {
                            i = R.id.ai_msg_error_text;
                        }
                    } else {
                        i = R.id.ai_msg_error_ll;
                    }
                } else {
                    i = R.id.ai_msg_container;
                }
            } else {
                i = R.id.ai_icon_container;
            }
        } else {
            // Example: if ai_icon is missing, no other lookup runs and the message names ai_icon,
            // even if later views are also absent. Only the first gap in lookup order is reported.
            i = R.id.ai_icon;
        }
        // getResourceName turns i into the full package:type/entry name for the message. Any
        // missing view fails the whole bind with this NullPointerException; no partly filled
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment by delegating to the three-argument overload. The
     * layout root therefore gets no LayoutParams generated by a parent.
     */
    @NonNull
    public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1188, (short) 3);
        if (redirector != null) {
            return (ItemChatMsgBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Satisfies ViewBinding by calling getRootLayout, so the two methods return the same view
     * unless a redirector intercepts one of them.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1188, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    /**
     * Inflates item_chat_msg with attachToRoot false, so LayoutInflater returns the layout root
     * rather than parent. A non-null parent then only supplies LayoutParams. When attachToParent
     * is true, the root is added to parent afterwards, so parent must be non-null in that case.
     * The root is then passed to bind, which may throw if the layout lacks any required view.
     */
    @NonNull
    public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1188, (short) 4);
        if (redirector != null) {
            return (ItemChatMsgBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_chat_msg, parent, false);
        // Adding the view after inflation keeps root as the view handed to bind. Passing true to
        // inflate would return parent instead, and bind would search from the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the stored root typed as LinearLayout, the narrower form of getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1188, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public ItemChatMsgBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView aiIcon, @NonNull LinearLayout aiIconContainer, @NonNull LinearLayout aiMsgContainer, @NonNull LinearLayout aiMsgErrorLl, @NonNull TextView aiMsgErrorText, @NonNull LoadingFlashView aiMsgLoadingAni, @NonNull LinearLayout aiMsgLoadingLl, @NonNull TextView aiMsgRetryText, @NonNull TextView aiMsgText, @NonNull TextView aiMsgTime, @NonNull TextView aiName, @NonNull LinearLayout aiQaBaseContainer, @NonNull AIMsgHyperLinkView hyperlinkTv, @NonNull AIDigestTextView tvAiSummary, @NonNull LiteImageView userLoading, @NonNull LiteImageView usrIcon, @NonNull LinearLayout usrIconContainer, @NonNull LinearLayout usrMsgContainer, @NonNull TextView usrMsgText, @NonNull TextView usrName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1188, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, aiIcon, aiIconContainer, aiMsgContainer, aiMsgErrorLl,
                    aiMsgErrorText, aiMsgLoadingAni, aiMsgLoadingLl, aiMsgRetryText, aiMsgText, aiMsgTime, aiName,
                    aiQaBaseContainer, hyperlinkTv, tvAiSummary, userLoading, usrIcon, usrIconContainer,
                    usrMsgContainer, usrMsgText, usrName);
            return;
        }
        this.rootView = rootView;
        this.aiIcon = aiIcon;
        this.aiIconContainer = aiIconContainer;
        this.aiMsgContainer = aiMsgContainer;
        this.aiMsgErrorLl = aiMsgErrorLl;
        this.aiMsgErrorText = aiMsgErrorText;
        this.aiMsgLoadingAni = aiMsgLoadingAni;
        this.aiMsgLoadingLl = aiMsgLoadingLl;
        this.aiMsgRetryText = aiMsgRetryText;
        this.aiMsgText = aiMsgText;
        this.aiMsgTime = aiMsgTime;
        this.aiName = aiName;
        this.aiQaBaseContainer = aiQaBaseContainer;
        this.hyperlinkTv = hyperlinkTv;
        this.tvAiSummary = tvAiSummary;
        this.userLoading = userLoading;
        this.usrIcon = usrIcon;
        this.usrIconContainer = usrIconContainer;
        this.usrMsgContainer = usrMsgContainer;
        this.usrMsgText = usrMsgText;
        this.usrName = usrName;
    }
}
