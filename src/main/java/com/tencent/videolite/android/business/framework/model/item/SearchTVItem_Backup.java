/*
 * Renders one search-result row for a TV channel: three text lines, a bordered poster and a
 * reservation button whose label and click behaviour follow mModel.mOriginData.status. bindView
 * fills the TextViewHolder. For statuses 1 and 2 it hands titleDecorUrl to addIconToTextView,
 * which loads the image in the background and later swaps the title for an HTML spanned version
 * with the icon drawn before the text. For statuses 3 and 4 a click either opens the login dialog
 * or calls book. book posts a BookActionRequest and, on success, flips status between 3 and 4 and
 * redraws the button through refreshReservationUI. The status field on the shared model is the
 * state that binding, clicks and network callbacks all read and write.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.share.image.ImageRequest;
import com.tencent.qqlive.share.image.ImageRequestListener;
import com.tencent.qqlive.share.image.ImageRequestManager;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import com.tencent.videolite.android.basicapi.view.toast.ToastUtils;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.resources.LayoutRes;
import com.tencent.videolite.android.business.framework.utils.BookPermissionUtils;
import com.tencent.videolite.android.business.framework.utils.LabelAttrUtils;
import com.tencent.videolite.android.business.protocol.jce.JceProtocol;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginManager;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.network.NetworkManager;
import com.tencent.videolite.android.component.network.api.NetworkCallback;
import com.tencent.videolite.android.component.network.api.NetworkRequest;
import com.tencent.videolite.android.component.network.api.NetworkResponse;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import app.config.flags.AppContextHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Every method reads mModel.mOriginData, and book's callback writes status back into it, so the
 * next bind shows the new reservation state.
 */
public class SearchTVItem_Backup extends SimpleItem<SearchTVItemModel> {

    private static final String TAG = "SearchTVItem";

    public SearchTVItem_Backup(SearchTVItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_search_tv;
    }

    @Override
    public Object getImpression() {
        // The impression is read straight from mOriginData, so both mModel and mOriginData must be
        // non-null when the framework asks for it.
        return mModel.mOriginData.impression;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new SearchTVItem_Backup.TextViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder rootHolder, int position, List datas) {
        // The cast relies on the holder having been built by createHolder for this item type.
        SearchTVItem_Backup.TextViewHolder holder = (SearchTVItem_Backup.TextViewHolder) rootHolder;
        // A null model stops binding here, leaving whatever the recycled holder showed before.
        if (mModel == null)
        {
            return;
        }
        // The plain title is set first so the row shows text at once; for statuses 1 and 2 it is
        // replaced later, once the icon has loaded.
        LabelAttrUtils.setTextInfo(holder.firstLine, mModel.mOriginData.titleInfo);
        if (holder.firstLine != null) {
            // The tag records which decoration URL this holder currently belongs to.
            // addIconToTextView compares it with the loaded image's URL, so a late image is
            // dropped if the view has since been rebound to another row.
            holder.firstLine.setTag(mModel.mOriginData.titleDecorUrl);
        }
        // Only statuses 1 and 2 get the leading icon, and refreshReservationUI hides the button
        // for these same statuses.
        if (mModel.mOriginData.status == 1 || mModel.mOriginData.status == 2) {
            TextInfo textInfo = mModel.mOriginData.titleInfo;
            TextInfo tmpInfo =
                    new TextInfo(
                            textInfo.text,
                            textInfo.textSize,
                            textInfo.textColor,
                            textInfo.maxLines,
                            textInfo.textStyle,
                            textInfo.bgColor,
                            textInfo.bgConnor,
                            textInfo.innerLayoutInfo,
                            textInfo.impression,
                            textInfo.fontName,
                            textInfo.textShadowSize,
                            textInfo.textShadowColor,
                            textInfo.lineMargin);
            // The HTML puts an img tag before the title: decoration URL "u" and title "News" give
            // "<img src='u'/> News". The ImageGetter in addIconToTextView supplies the drawable
            // for that tag.
            tmpInfo.text =
                    "<img src='"
                            + mModel.mOriginData.titleDecorUrl
                            + "'/>"
                            + " "
                            + textInfo.text;
            // Only the text string of tmpInfo is passed on. Size, color and other styling already
            // applied by setTextInfo stay on the view, because the later update only calls
            // setText.
            addIconToTextView(tmpInfo.text, holder.firstLine, mModel.mOriginData.titleDecorUrl);
        }
        LabelAttrUtils.setTextInfo(holder.secondLine, mModel.mOriginData.channelInfo);
        LabelAttrUtils.setTextInfo(holder.thirdLine, mModel.mOriginData.timeInfo);
        // The poster loads channelImageUrl with the placeholder shown while loading and on error,
        // framed by a 1 dp light grey border.
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .border(
                        Color.parseColor("#ffe6e6e6"),
                        ViewUtils.dpToPx(holder.poster.getContext(), 1.0f))
                .loadString(holder.poster, mModel.mOriginData.channelImageUrl)
                .execute();
        // This runs on every bind, so a recycled button gets the label and visibility for this
        // row's status.
        refreshReservationUI(holder.playNowBtn);
        // The listener reads status at click time, not bind time. One listener therefore handles
        // both reserving (status 3) and cancelling (status 4) after book flips the value.
        if (mModel.mOriginData.status == 3 || mModel.mOriginData.status == 4) {
            holder.playNowBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A logged-out user gets the login dialog instead of a reservation,
                            // and the cast needs the Activity context to be a FragmentActivity. If
                            // the context is not an Activity, book runs even when the user is
                            // logged out.
                            if (!LoginManager.getInstance().isLogin() && view.getContext() instanceof Activity) {
                                LoginManager.getInstance()
                                        .login(
                                                (FragmentActivity) view.getContext(),
                                                "",
                                                1,
                                                LoginPageType.LOGIN_DIALOG);
                            } else {
                                book(holder.playNowBtn);
                            }
                            // 数据上报
                            EventCollector.getInstance().onViewClicked(view);
                        }
                    });
        }
    }

    /**
     * Sets button visibility and label from status: 1, 2 and any unlisted value hide it, 3 shows
     * the reserve label and 4 shows the already-reserved label. With no reservationInfo or no
     * button it returns without touching the view.
     */
    private void refreshReservationUI(TextView playNowBtn) {
        if (mModel.mOriginData.reservationInfo == null || playNowBtn == null) {
            return;
        }
        switch (mModel.mOriginData.status) {
            case 1:
            case 2:
                ViewUtils.setVisibility(playNowBtn, View.GONE);
                break;
            case 3: // 未预约
                ViewUtils.setVisibility(playNowBtn, View.VISIBLE);
                playNowBtn.setText("预约");
                break;
            case 4: // 已预约
                ViewUtils.setVisibility(playNowBtn, View.VISIBLE);
                playNowBtn.setText("已预约");
                break;
            default:
                ViewUtils.setVisibility(playNowBtn, View.GONE);
                break;
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // The container click action is registered only when the action has a non-empty URL; rows
        // without one add no entry to the map.
        if (mModel.mOriginData.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
            actionMap.put(R.id.container, mModel.mOriginData.action);
        }
    }

    @Override
    public void bindElement(View v, HashMap<View, String> elementMap) {
        super.bindElement(v, elementMap);
        // The root view is mapped to the impression's reportKey after the parent's entries are
        // added, which needs a non-null impression.
        elementMap.put(v, mModel.mOriginData.impression.reportKey);
    }

    @Override
    public int getViewType() {
        return 58;
    }

    /**
     * Sends a reserve or cancel request for reservationInfo.dataKey and its channel, chosen from
     * the current status. For status 3 without booking permission it only asks for permission and
     * sends nothing, so the user must click again after granting it.
     */
    private void book(final TextView btn) {
        if (mModel.mOriginData.status == 3 && !BookPermissionUtils.hasPermission()) {
            // The cast needs the button's context to be an Activity.
            BookPermissionUtils.requestPermission((Activity) btn.getContext(), null);
            return;
        }
        final BookActionRequest request = new BookActionRequest();
        request.type = 0;
        // State 0 asks to cancel (current status 4). Any other status sends 1 to reserve, so a
        // status-3 click becomes state 1.
        request.state = mModel.mOriginData.status == 4 ? 0 : 1;
        request.dataKey = mModel.mOriginData.reservationInfo.dataKey;
        request.belong_channel = mModel.mOriginData.reservationInfo.channel;
        NetworkManager.create(JceProtocol.class)
                .setRequest(request)
                .post()
                .setCallback(
                        new NetworkCallback.SimpleCallback() {

                            @Override
                            public void onSuccess(
                                    int errCode,
                                    NetworkRequest info,
                                    NetworkResponse response) {
                                super.onSuccess(errCode, info, response);
                                // A missing body ends the callback silently, leaving status and
                                // button unchanged.
                                BookActionResponse bookActionResponse = (BookActionResponse) response.getBody();
                                if (bookActionResponse == null) {
                                    return;
                                }
                                // A non-zero errCode is logged and its errMsg shown as a toast,
                                // and status is not changed.
                                if (bookActionResponse.errCode != 0 && btn != null) {
                                    LogTools.logError(TAG, "BookActionRequest errCode:" + bookActionResponse.errCode);
                                    ToastUtils.show(btn.getContext(), bookActionResponse.errMsg);
                                    return;
                                }
                                // The request's own state decides the new status: a successful
                                // cancel sets 3 and a successful reserve sets 4. The button is
                                // then redrawn from the updated model.
                                if (request.state == 0) {
                                    mModel.mOriginData.status = 3;
                                    ToastUtils.show(btn.getContext(), "取消预约成功");
                                } else {
                                    mModel.mOriginData.status = 4;
                                    ToastUtils.show(btn.getContext(), "预约成功");
                                }
                                refreshReservationUI(btn);
                            }

                            @Override
                            public void onFailure(
                                    int reason,
                                    NetworkRequest info,
                                    NetworkResponse response,
                                    Throwable throwable) {
                                // Only failure reason -800 shows the network-error toast; other
                                // failures show nothing here.
                                super.onFailure(reason, info, response, throwable);
                                // 用户网络异常的提示
                                if (reason == -800 && btn != null) {
                                    ToastUtils.show(btn.getContext(), "网络错误，请检查您的网络");
                                }
                            }
                        })
                .execute();
    }

    /**
     * Loads the image at url through ImageRequestManager and, once it has loaded, renders text as
     * HTML into title with that image drawn inline. An empty url returns at once, and a failed or
     * cancelled request also leaves title unchanged. The title's tag must already hold url,
     * because the swap happens only when the tag equals the request's URL.
     */
    public static void addIconToTextView(String text, TextView title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequestManager.getInstance()
                .request(
                        url,
                        new ImageRequestListener() {

                            @Override
                            public void requestCompleted(ImageRequest request) {
                                LogTools.logDebug("jdoe", "title is? null:" + (title == null));
                                if (title != null) {
                                    LogTools.logDebug("jdoe", "title post ---->");
                                    // Posting to the view runs the text update on the UI thread,
                                    // whichever thread delivered the load callback.
                                    title.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogTools.logDebug("jdoe", "title  .getTag():" + title.getTag());
                                                    LogTools.logDebug(
                                                            "jdoe",
                                                            "request.getUrl():" + request.getUrl());
                                                    // Rebinding the row to another item changes the tag,
                                                    // so this check drops an image that no longer
                                                    // matches the decoration URL the view belongs to.
                                                    if ((title != null
                                                            && title.getTag()
                                                                    .equals(request.getUrl()))) {
                                                        // Html.fromHtml calls the ImageGetter for each img
                                                        // tag in text. The loaded bitmap is used for any
                                                        // non-empty source, and an empty source gets null.
                                                        Spanned sp =
                                                                Html.fromHtml(
                                                                        text,
                                                                        new Html.ImageGetter() {
                                                                            @Override
                                                                            public Drawable
                                                                                    getDrawable(
                                                                                            String
                                                                                                    source) {
                                                                                LogTools.logDebug(
                                                                                        "jdoe",
                                                                                        "getDrawable():"
                                                                                                + source);
                                                                                LogTools.logDebug(
                                                                                        "jdoe",
                                                                                        "request.mBitmap:"
                                                                                                + request
                                                                                                        .mBitmap);
                                                                                if (!TextUtils
                                                                                        .isEmpty(
                                                                                                source)) {

                                                                                    // The bitmap is wrapped unchanged; only its drawn
                                                                                    // bounds are scaled below.
                                                                                    Drawable d =
                                                                                            new BitmapDrawable(
                                                                                                    request
                                                                                                            .mBitmap);
                                                                                    // 设置期望的绘图高度
                                                                                    int
                                                                                            targetHpx =
                                                                                                    ScreenUtils
                                                                                                            .dpToPx(19);
                                                                                    // 宽度=originW
                                                                                    // *
                                                                                    // targetHpx
                                                                                    // / originH
                                                                                    // 这里注意先乘再除法(否则因为int型数据问题会出现精度问题)
                                                                                    int
                                                                                            imageWidth =
                                                                                                    d
                                                                                                            .getIntrinsicWidth();
                                                                                    int
                                                                                            imageHeight =
                                                                                                    d
                                                                                                            .getIntrinsicHeight();
                                                                                    LogTools.logDebug(
                                                                                            "jdoe",
                                                                                            "targetHeight:"
                                                                                                    + targetHpx
                                                                                                    + ",imageWidth:"
                                                                                                    + imageWidth
                                                                                                    + ","
                                                                                                    + "imageHeight:"
                                                                                                    + imageHeight);
                                                                                    // The bounds keep the aspect ratio at a height of 19
                                                                                    // dp: width is imageWidth * targetHpx / imageHeight,
                                                                                    // multiplied before dividing so integer division
                                                                                    // does not truncate early. With targetHpx 57, a
                                                                                    // 45x30 image gives 2565 / 30 = 85, whereas 45 / 30
                                                                                    // * 57 would give 57. A zero height divides by 16 dp
                                                                                    // in pixels instead.
                                                                                    d.setBounds(
                                                                                            0,
                                                                                            0,
                                                                                            (imageWidth
                                                                                                            * targetHpx)
                                                                                                    / (imageHeight
                                                                                                                    == 0
                                                                                                            ? ViewUtils
                                                                                                                    .dpToPx(
                                                                                                                            AppContextHolder
                                                                                                                                    .getContext(),
                                                                                                                            16f)
                                                                                                            : imageHeight),
                                                                                            targetHpx);
                                                                                    return d;
                                                                                }

                                                                                return null;
                                                                            }
                                                                        },
                                                                        null);
                                                        // This replaces the plain title set during bind;
                                                        // invalidate asks for a redraw with the new spans.
                                                        title.setText(sp);
                                                        title.invalidate();
                                                    }
                                                }
                                            });
                                }
                            }

                            // The empty cancel and failure handlers leave the plain title from
                            // bindView in place.
                            public void requestCancelled(String url) {}

                            @Override
                            public void requestFailed(String url) {}
                        });
    }

    /**
     * Holds the five child views of the item layout, looked up once per inflated view so that each
     * rebind only updates them.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        private LiteImageView poster;
        private TextView firstLine;
        private TextView secondLine;
        private TextView thirdLine;
        private TextView playNowBtn;

        public TextViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.poster);
            firstLine = itemView.findViewById(R.id.first_line);
            secondLine = itemView.findViewById(R.id.second_line);
            thirdLine = itemView.findViewById(R.id.third_line);
            playNowBtn = itemView.findViewById(R.id.play_now_btn);
            // The button's corners are rounded to 6 dp once at holder creation, and every later
            // bind reuses that shape.
            ViewUtils.setCornerRadius(
                    playNowBtn,
                    ViewUtils.dpToPx(
                            itemView.getContext(),
                            6f));
        }
    }
}
