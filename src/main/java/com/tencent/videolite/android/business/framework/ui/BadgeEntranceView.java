/*
 * A LinearLayout that inflates a badge entrance layout holding an icon and a label, then shows or
 * hides itself from a BadgeBean. Each constructor and method first asks PatchRedirectCenter for a
 * redirector for this class id and method index. When one is returned, the call is handed to it
 * with the same arguments and the body below is skipped. Otherwise the constructors call initView,
 * which fills badgeIcon and badgeText, and setBadgeData later writes to both.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeBean;

import app.image.request.ImageRequestBuilder2;

/**
 * 徽章墙入口
 */
public class BadgeEntranceView extends LinearLayout {

    /**
     * Assigned only in initView, so they stay null when a redirector takes over the constructor.
     */
    public LiteImageView badgeIcon;
    public TextView badgeText;

    public BadgeEntranceView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4263, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public BadgeEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4263, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public BadgeEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4263, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4263, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // attachToRoot is true, so the layout's children are added under this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_badge_entrance, this, true);
        badgeIcon = findViewById(R.id.badge_entrance_icon);
        badgeText = findViewById(R.id.badge_entrance_tv);
    }

    /**
     * badgeNum only chooses the label: 3 gives "勋章·3", while 0 or any negative number gives "勋章墙".
     */
    public void setBadgeData(BadgeBean badge, int badgeNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4263, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, badge, badgeNum);
            return;
        }
        // A null badge or canShow() false hides the whole view and leaves the children untouched.
        // The visible branch sets this view back to VISIBLE, so a view hidden by an earlier call
        // appears again.
        if (badge != null && badge.canShow()){
            UIHelper.setViewVisibility(this, VISIBLE);
            UIHelper.setViewVisibility(badgeIcon, VISIBLE);
            UIHelper.setViewVisibility(badgeText, VISIBLE);
            // Loads the badge's getIconRed() image into the icon, with a transparent placeholder,
            // both scaled FIT_XY. Nothing is fetched until start() is called.
            ImageRequestBuilder2.create().placeholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .into(badgeIcon, badge.getIconRed(), ImageView.ScaleType.FIT_XY)
                    .start();
            if (badgeNum > 0){
                badgeText.setText("勋章·" + badgeNum);
            } else {
                badgeText.setText("勋章墙");
            }
        }else{
            UIHelper.setViewVisibility(this, GONE);
        }

    }

}
