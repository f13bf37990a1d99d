/*
 * A horizontal comment entry bar that inflates a layout with a user avatar and an "add comment"
 * text, and exposes a click hook on that text. While it is being built, it loads the current
 * account's avatar into the icon. If there is no signed-in account, it shows a local resource
 * image instead. loadUserIcon is public and can be called again to refresh the avatar after the
 * account changes.
 */
package com.tencent.videolite.android.business.circlepage.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.account.AccountManager;
import app.image.request.ImageRequestBuilder2;

public class CommentBoxView extends LinearLayout {

    public LiteImageView userIcon;
    public TextView addCommentText;

    public CommentBoxView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2168, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CommentBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2168, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public CommentBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2168, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2168, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this as the parent attaches the layout directly, so view is this layout
        // and the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_comment_box_view, this);
        // Both views must exist by the time loadUserIcon runs at the end of this method.
        userIcon = view.findViewById(R.id.user_icon);
        addCommentText = view.findViewById(R.id.add_comment);
        loadUserIcon();
    }

    public void setAddCommentClickListener(OnClickListener l) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2168, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, l);
            return;
        }
        // Only the text is clickable through this hook; the avatar gets no listener here.
        addCommentText.setOnClickListener(l);
    }

    public void loadUserIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2168, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The account is read at call time, so it reflects whoever is signed in when the view is
        // built or refreshed.
        UserAccount account = AccountManager.getInstance().getCurrentUserAccount();
        if (account != null) {
            // The rounded outline, with an 18dp corner radius, is applied only in this branch, so
            // the fallback image keeps the view's existing outline.
            UIHelper.setRoundRectOutline(userIcon, AppUtils.dip2px(18));
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.icon_unlogin, ImageView.ScaleType.CENTER_CROP)
                    .setError(R.drawable.icon_unlogin, ImageView.ScaleType.CENTER_CROP)
                    .loadString(userIcon, account.getHeadImgUrl())
                    .execute();
        } else {
            // The fallback loads the local drawable through a "res" URI whose path is the
            // drawable's integer resource id written as a string.
            ImageRequestBuilder2.create()
                    .loadUri(userIcon, new Uri.Builder()
                            .scheme("res")
                            .path((String.valueOf(R.drawable.icon_unlogin)))
                            .build())
                    .execute();
        }
    }
}
