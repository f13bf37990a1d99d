/*
 * Composite FrameLayout that shows a text digest, an avatar with an intro line, a close button and
 * a "more" button. Every constructor funnels into initView, which inflates the layout, caches the
 * child views and wires the clicks. setData stores the action, fills the text and actor views,
 * then waits a frame to decide whether the "more" button is needed. Tapping the "more" button or
 * the view itself dispatches the stored action. Tapping close forwards to the listener set by
 * setCloseClickListener; clicks go through SafeClickListener.onNoDoubleClick.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.ui.MatchDigestTextView;

import app.image.request.ImageRequestBuilder2;
import app.gesture.TextViewHelper;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;

public class MatchDigestView extends FrameLayout {

    public MatchDigestTextView digestTextView;
    public LiteImageView headImageView;
    public TextView aiHelperTipView;
    /**
     * Set by setData and read by both the "more" button and the whole-view click, so clicks before
     * setData dispatch whatever is stored then.
     */
    public Action action;
    public View moreDigestButton;
    /**
     * May stay null; a close tap then does nothing.
     */
    public View.OnClickListener closeClickListener;

    public MatchDigestView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        initView();
    }

    public MatchDigestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        initView();
    }

    public MatchDigestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // With attachToRoot true, inflate returns this view itself, so view below is this
        // MatchDigestView and the last listener makes the whole view clickable.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_match_digest, this, true);
        ImageView closeView = view.findViewById(R.id.match_digest_close_view);
        headImageView = view.findViewById(R.id.ai_logo_icon_view);
        aiHelperTipView = view.findViewById(R.id.ai_helper_tip_view);
        digestTextView = view.findViewById(R.id.match_digest_text_view);
        moreDigestButton = view.findViewById(R.id.more_digest_btn);
        closeView.setOnClickListener(new SafeClickListener() {
            {
                // This initializer only gives the redirector a look at construction; no work is
                // skipped.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16390, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MatchDigestView.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16390, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Close handling is left to the owner; without a listener the tap is ignored.
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
            }
        });

        moreDigestButton.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16374, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MatchDigestView.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16374, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                ActionUtils.dispatchAction(getContext(), action);
            }
        });

        // A tap anywhere on the view has the same effect as the "more" button.
        view.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16385, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MatchDigestView.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16385, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                ActionUtils.dispatchAction(getContext(), action);
            }
        });

    }

    public void setData(Action action, TextInfo digestTextInfo, ActorItem actorItem, String bgImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, action, digestTextInfo, actorItem, bgImage);
            return;
        }
        // The action is stored first so clicks made after this call use the new one.
        this.action = action;
        // The text view gets the same action, a fixed page name and the background image.
        digestTextView.setData(digestTextInfo, bgImage, "page_game_single", action);
        setActorData(actorItem);
        // Posting defers the check until the text view has laid out the new text, so line count
        // and ellipsis reflect the real text. For example, 6 lines makes the button visible, while
        // 4 lines with no ellipsis hides it.
        digestTextView.post(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16380, (short) 8);
            if (redirector1 != null) {
                redirector1.redirect((short) 8, this);
                return;
            }
            if (moreDigestButton != null) {
                if (TextViewHelper.getLineCount2(digestTextView) > 5 || TextViewHelper.isEllipsized(digestTextView)) {
                    moreDigestButton.setVisibility(View.VISIBLE);
                } else {
                    moreDigestButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setActorData(ActorItem actorItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, actorItem);
            return;
        }
        // A null actor leaves the avatar and intro exactly as a previous call set them.
        if (actorItem == null) {
            return;
        }
        // An empty URL hides the avatar. Otherwise it is loaded centre-cropped, with a stretched
        // placeholder shown while loading and on error.
        if (TextUtils.isEmpty(actorItem.headUrl)) {
            headImageView.setVisibility(GONE);
        } else {
            headImageView.setVisibility(VISIBLE);
            ImageRequestBuilder2.create()
                    .loadStringWithScale(headImageView, actorItem.headUrl, ImageView.ScaleType.CENTER_CROP)
                    .setError(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
        }
        // The intro is bound whether or not the avatar is shown.
        ONAViewHelper.bindTextInfo(aiHelperTipView, actorItem.introduction);
    }

    /**
     * Stores the listener used by the close button's click handler; passing null turns close taps
     * into no-ops.
     */
    public void setCloseClickListener(OnClickListener closeClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16380, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, closeClickListener);
            return;
        }
        this.closeClickListener = closeClickListener;
    }
}
