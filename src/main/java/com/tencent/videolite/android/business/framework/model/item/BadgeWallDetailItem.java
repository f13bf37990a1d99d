/*
 * Renders a single badge cell: the badge image and title from mModel.mOriginData, a click that
 * either opens a login dialog or dispatches the badge's action, and "medal_card" impression and
 * click reports. Between attached and detached the item is a subscriber on the default EventBus. A
 * BadgeUpdateEvent whose badge id matches this cell reloads its image into the holder stored in
 * vh. Because vh is only assigned in bindView, that handler relies on bindView having run first.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import app.route2.ActionUtils;
import com.tencent.videolite.android.business.common.event.BadgeUpdateEvent;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.params.ReportDataBuilder;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.reportapi.EventActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class BadgeWallDetailItem extends SimpleItem<BadgeWallDetailModel> {

    /**
     * Holder from the most recent bindView; the update-event runnable loads new images into its
     * ivBadge.
     */
    public ViewHolder vh;

    public BadgeWallDetailItem(BadgeWallDetailModel model) {
        super(model);
        // Every method here first asks PatchRedirectCenter for a redirector keyed by the class id
        // and a per-method index. When one is returned, the call is handed to it, and in the
        // methods that return right after, the local body is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 124;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_badge_detail_single;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Nothing can be bound without a model, so the holder is left as it was.
        if (mModel == null) {
            return;
        }
        vh = (ViewHolder) holder;
        final Context context = vh.itemView.getContext();
        // The image is only requested when the badge carries one. The placeholder and error
        // drawables are the same badge placeholder, stretched with FIT_XY. With no image, the view
        // keeps whatever it showed before.
        if (mModel.mOriginData.image != null) {
            ImageRequestBuilder2.create().setPlaceholder(R.drawable.icon_place_badge, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.icon_place_badge, ImageView.ScaleType.FIT_XY)
                    .loadString(vh.ivBadge, mModel.mOriginData.image.url)
                .execute();
        }
        ONAViewHelper.bindTextInfo(vh.tvBadgeName,
                mModel.mOriginData.title);

        // A new listener is set on each bind, so a recycled holder always acts on the badge it
        // currently shows.
        vh.container.setOnClickListener(new SafeClickListener() {
            {
                // Instance initializer of the anonymous listener; a redirector here receives the
                // outer item and the captured context.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2842, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, BadgeWallDetailItem.this, context);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2842, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, v);
                    return;
                }
                // The login dialog appears only for a logged-out user whose context is an
                // EventActivity. A logged-out user in any other context still gets the action
                // dispatched.
                if (!LoginServer.getInstance().isLoggedIn() && context instanceof EventActivity) {
                    LoginServer.getInstance().login(context,"", 2, LoginPageType.LOGIN_DIALOG, null);
                } else {
                    ActionUtils.dispatchAction(context, mModel.mOriginData.action);
                }
                // The click is reported in both branches above whenever impression data exists.
                if (mModel.mOriginData.impression != null) {
                    ReportUtils.reportClick("medal_card", ReportDataBuilder
                            .build(mModel.mOriginData.impression.reportParams));
                }
            }
        });
        // This runs on every bindView, so each rebinding of the same cell sends another impression
        // report.
        if (mModel.mOriginData.impression != null) {
            ReportUtils.reportImpression("medal_card", ReportDataBuilder
                    .build(mModel.mOriginData.impression.reportParams));
        }
    }


    /**
     * Resolves the image, name and clickable container views once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView ivBadge;
        public TextView tvBadgeName;
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2843, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            ivBadge = itemView.findViewById(R.id.iv_badge);
            tvBadgeName = itemView.findViewById(R.id.tv_badge_name);
            container = itemView.findViewById(R.id.container);
        }
    }


    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, holder);
            return;
        }
        super.attached(holder);
        // Registration here and unregistration in detached must stay paired, because EventBus
        // throws when an object that is already registered registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, holder);
            return;
        }
        super.detached(holder);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Not full span, so in a grid layout the cell takes a single column.
        return false;
    }

    @Subscribe
    public void onBadgeUpdateEvent(BadgeUpdateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2844, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // TextUtils.equals treats two nulls as equal, so an event with a null badge id also
        // matches a badge whose badgeID is null.
        if (TextUtils.equals(event.getBadgeId(), mModel.mOriginData.badgeID)) {
            // The image load is posted to HandlerUtils rather than run on the event's delivery
            // thread.
            HandlerUtils.post(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2844, (short) 10);
                if (redirector1 != null) {
                    redirector1.redirect((short) 10, this, event);
                    return;
                }
                // The URL comes from the event, not from mModel, so the model's stored image is
                // left unchanged.
                ImageRequestBuilder2.create().setPlaceholder(R.drawable.icon_place_badge, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.icon_place_badge, ImageView.ScaleType.FIT_XY)
                        .loadString(vh.ivBadge, event.getImage().getUrl())
                        .execute();
            });
        }
    }
}
