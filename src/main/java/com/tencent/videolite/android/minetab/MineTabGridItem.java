/*
 * Binds one cell of the four-column "mine" tab grid and routes taps on that cell to the matching
 * destination page. In bindView the title, icon, red-dot badge, click listener and report tags are
 * set from the item's model, and redDotKey, redDotInfo and viewHolder are stored on the item. The
 * click listener, clearRedDot and the static helpers at the end of the class later read that
 * stored state. So bindView must run before a tap or a red-dot clear. Every method first asks
 * PatchRedirectCenter for a redirector; when one exists, the call is handed to it whole and the
 * code below is skipped.
 */
package com.tencent.videolite.android.minetab;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.ai.digest.markdown.RedDotManager;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.dialog.SafeClickListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * A grid cell item; mModel (from SimpleItem) holds mOriginData, whose type decides the icon, the
 * red-dot key and what a tap opens.
 */
public class MineTabGridItem extends SimpleItem<MineTabGridItemModel> {

    /**
     * Key used to look up and clear this cell's red dot. It is set on every bind and stays empty
     * for types that have no dot.
     */
    public String redDotKey;
    /**
     * Red-dot data last read for redDotKey. It is refreshed on each bind and again after a clear.
     */
    public RedDotInfo redDotInfo;
    /**
     * Holder from the most recent bind. clearRedDot reads the dot view through it, so it is null
     * until bindView has run.
     */
    public ViewHolder viewHolder;

    /**
     * Stores the model through SimpleItem. A redirector, when present, is told about the new item
     * after the super call, not instead of it.
     */
    public MineTabGridItem(MineTabGridItemModel data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    /**
     * Returns the holder for this item's layout, so its four child views are looked up once per
     * inflated view.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * Layout inflated for every grid cell; the ViewHolder constructor expects the four ids it
     * finds in it.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return com.example.evvivo.R.layout.item_mine_tab_grid_item;
    }

    /**
     * False makes the cell take one column of the grid rather than a whole row.
     */
    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        return false;
    }

    /**
     * Shared view type, so recycled grid cells can be reused across these items.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this);
        }
        return ItemViewTypes.MINE_TAB_GRID_ITEM;
    }

    /**
     * Fills the cell and records redDotKey, redDotInfo and viewHolder for later use by the click
     * handler and clearRedDot. The steps run in order: title, margins, icon, red dot, click
     * listener, report tags.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder baseHolder, int outPos, List<Object> mPayloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, baseHolder, Integer.valueOf(outPos), mPayloads});
            return;
        }
        // Kept in a field because clearRedDot, reached later from a tap, needs the red-dot view of
        // the bound holder.
        viewHolder = (ViewHolder) baseHolder;
        MineTabGridItem.ViewHolder holder = viewHolder;
        Context context = viewHolder.itemView.getContext();

        ViewHolder.getGridName(holder).setText(mModel.mOriginData.title);

        // Horizontal margins depend on the column in the four-column grid
        if (this.mPos % 4 == 0) {
            // Column 0 gets 12dp on the outer left and none on the right; the inner columns split
            // 8dp and 4dp so gaps stay even. For example, mPos 5 gives 5 % 4 = 1, so the margins
            // are left 8dp, right 4dp, bottom 14dp. A negative mPos matches no branch and leaves
            // the margins as they were.
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(12), 0, AppUIUtils.dip2px(0), AppUIUtils.dip2px(14));
        } else if (this.mPos % 4 == 1) {
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(8), 0, AppUIUtils.dip2px(4), AppUIUtils.dip2px(14));
        } else if (this.mPos % 4 == 2) {
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(4), 0, AppUIUtils.dip2px(8), AppUIUtils.dip2px(14));
        } else if (this.mPos % 4 == 3) {
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(0), 0, AppUIUtils.dip2px(12), AppUIUtils.dip2px(14));
        }

        // Local entries take a bundled drawable chosen by type. A local type outside these nine
        // sets no image here.
        if (mModel.isLocal) {
            if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_SETTING)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_setting);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_FEEDBACK)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_feedback);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_COMMENTS)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_comments);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_FOLLOW)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_follow);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_DOWNLOAD)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_download);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_BOOKMARK)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_collection);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_G_SHOT)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_g_shot);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_MOBILE_POST)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_mobile_post);
            } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_MY_CIRCLE)) {
                ViewHolder.getGridIcon(viewHolder).setImageResource(R.drawable.icon_my_circle);
            }
        } else {
            // Remote icons load from imgUrl with no fade and center crop. A placeholder shows
            // while loading, and a transparent drawable replaces the image on error.
            ImageRequestBuilder2.create()
                    .setFadeDuration(0)
                    .setError(org.cybergarage.R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(ViewHolder.getGridIcon(viewHolder), mModel.mOriginData.imgUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        }

        // Only setting, feedback and g-shot cells have a dot id; the id number is turned into a
        // string key.
        if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_SETTING)) {
            redDotKey = String.valueOf(RedDotManager.DOT_ID_SETTING);
        } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_FEEDBACK)) {
            redDotKey = String.valueOf(RedDotManager.DOT_ID_FEEDBACK);
        } else if (TextUtils.equals(mModel.mOriginData.type, MineTabGridListModel.TYPE_G_SHOT)) {
            redDotKey = String.valueOf(RedDotManager.DOT_ID_G_SHOT);
        } else {
            // All other types get an empty key.
            redDotKey = "";
        }

        // Read before the visibility check, so updateRedDotView sees this key's current data.
        redDotInfo = RedDotManager.getInstance().getDotInfo(redDotKey);

        // When the manager reports the dot visible, both dot views are shown first, and
        // updateRedDotView then hides the one its dot type does not use.
        if (RedDotManager.getInstance().isDotVisible(redDotKey)) {
            UIHelper.setViewVisibility(ViewHolder.getGridRedDot(viewHolder), View.VISIBLE);
            UIHelper.setViewVisibility(ViewHolder.getGridRedDotIcon(viewHolder), View.VISIBLE);
            updateRedDotView(ViewHolder.getGridRedDot(viewHolder), ViewHolder.getGridRedDotIcon(viewHolder));
        } else {
            // No visible dot hides both the text dot and the image dot.
            UIHelper.setViewVisibility(ViewHolder.getGridRedDot(viewHolder), View.GONE);
            UIHelper.setViewVisibility(ViewHolder.getGridRedDotIcon(viewHolder), View.GONE);
        }

        // The listener holds this bind's context. Each tap re-reads the model's type and tests it
        // in a fixed order, and the first match decides the target.
        viewHolder.itemView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16528, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MineTabGridItem.this, context);
                }
            }

            // Setting and feedback open their page and then clear the dot. Comments, follow,
            // drafts and my-circle need a login and show the login dialog otherwise. An unmatched
            // type falls through to the model's own action.
            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16528, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, v);
                    return;
                }
                // Every branch reads mModel through its own static modelFor helper, so each test
                // can be redirected on its own; without a redirector all of them return the same
                // mModel.
                if (TextUtils.equals(((MineTabGridItemModel) modelForSetting(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_SETTING)) {
                    ActionUtils.dispatchAction(context, new Action("zalnetia://pelvania.com/NewSettingActivity"));
                    clearRedDotForItem(MineTabGridItem.this);
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForFeedback(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_FEEDBACK)) {
                    ActionUtils.dispatchAction(context, new Action("zalnetia://pelvania.com/FeedBackActivity"));
                    clearRedDotForItem(MineTabGridItem.this);
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForComments(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_COMMENTS)) {
                    if (LoginServer.getInstance().isLoggedIn()) {
                        ActionUtils.dispatchAction(context, new Action("zalnetia://pelvania.com/PersonCommentActivity"));
                    } else {
                        // Shows the login dialog only; no callback is passed, so the comments page
                        // is not opened after a successful login.
                        LoginServer.getInstance().login(context, "", 1, LoginPageType.LOGIN_DIALOG);
                    }
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForFollow(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_FOLLOW)) {
                    if (LoginServer.getInstance().isLoggedIn()) {
                        // The follow list is opened for the user id read from KvConfig at tap
                        // time.
                        ActionUtils.dispatchAction(context, new Action("zalnetia://pelvania.com/FollowListActivity?vuid=" + KvConfig.userId.get()));
                    } else {
                        LoginServer.getInstance().login(context, "", 1, LoginPageType.LOGIN_DIALOG);
                    }
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForDownload(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_DOWNLOAD)) {
                    // The cache page opens without a login check.
                    openCache(MineTabGridItem.this, context);
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForBookmark(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_BOOKMARK)) {
                    // Favorites checks the login itself and, after a login, opens the page through
                    // its callback.
                    openFavoritesPage(context);
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForGShot(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_G_SHOT)) {
                    // Drafts also clears this cell's red dot, but only when the user is logged in.
                    openDraftsForItem(MineTabGridItem.this, context);
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForMobilePost(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_MOBILE_POST)) {
                    // The target URL comes from remote config group "creator_entry", key
                    // "motu_url", and is an empty string when unset.
                    String motuUrl = RemoteConfig.getStringOr("creator_entry", "motu_url", "");
                    ActionUtils.dispatchAction(context, new Action(motuUrl));
                } else if (TextUtils.equals(((MineTabGridItemModel) modelForMyCircle(MineTabGridItem.this)).mOriginData.type, MineTabGridListModel.TYPE_MY_CIRCLE)) {
                    openMyCircleForItem(MineTabGridItem.this, context);
                } else {
                    // Types with no branch of their own use the action carried in the model's
                    // origin data.
                    ActionUtils.dispatchAction(context, ((MineTabGridItemModel) modelForDefault(MineTabGridItem.this)).mOriginData.action);
                }
            }
        });

        // The cell is tagged for element reporting only when origin data and its impression are
        // both present; reportParams are parsed into an object map first.
        if (mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            ReportCenter.getReportProvider().setElementId(viewHolder.itemView, mModel.mOriginData.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.impression.reportParams));
        }
    }

    /**
     * Builds the circle page URL from the account's vuid with pageId=1. Logged in without account
     * info does nothing, and logged out shows the login dialog with no follow-up action.
     */
    private void openMyCircle(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
            return;
        }

        if (LoginServer.getInstance().isLoggedIn()) {
            AccountUserInfoWrapper accountUserInfoWrapper = AccountManager.getInstance().getAccountUserInfo();

            String vuid;
            // Both the wrapper and its inner accountUserInfo must be present; otherwise no page is
            // opened.
            if (null != accountUserInfoWrapper && accountUserInfoWrapper.accountUserInfo != null) {
                vuid = String.valueOf(accountUserInfoWrapper.accountUserInfo.vuid);

                Action action = new Action();
                action.url = "zalnetia://pelvania.com/CircleActivity" +
                        "?vuid=" + vuid +
                        "&pageId=1";
                ActionUtils.dispatchAction(context, action);
            }
        } else {
            LoginServer.getInstance().login(context, "", 1, LoginPageType.LOGIN_DIALOG);
        }
    }

    /**
     * Opens the cache page with no login or red-dot handling.
     */
    private void openMyCache(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context);
            return;
        }
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/MyCacheActivity";
        ActionUtils.dispatchAction(context, action);
    }

    /**
     * After a successful dispatch the g-shot dot is cleared. When logged out only the login dialog
     * shows and the dot stays.
     */
    private void openDrafts(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            // The URL comes from ActionUtils' base builder with the page name, not a fixed string.
            ActionUtils.dispatchAction(context, new Action(ActionUtils.createBaseUrlBuilder("DraftsActivity").build()));
            clearRedDot();
        } else {
            LoginServer.getInstance().login(context, "", 1, LoginPageType.LOGIN_DIALOG);
        }
    }

    /**
     * Static, so it needs no bound item. Logged in, it opens favorites at once; logged out, it
     * opens the login dialog and retries from the callback.
     */
    public static void openFavorites(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, context);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/MyFavoriteActivity";
            ActionUtils.dispatchAction(context, action);
        } else {
            LoginServer.getInstance().login(
                    context,
                    "",
                    1,
                    LoginPageType.LOGIN_DIALOG,
                    new LoginResultCallback() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16518, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, context);
                            }
                        }

                        @Override
                        public void onSuccess(LoginType loginType) {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16518, (short) 2);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 2, this, loginType);
                                return;
                            }
                            Action action = new Action();
                            action.url = "zalnetia://pelvania.com/MyFavoriteActivity";
                            ActionUtils.dispatchAction(context, action);
                        }
                    });
        }
    }

    /**
     * Tags the given dot view with element id "dot" and params type and e_id; e_id is the dot's
     * tabId as a string. redDotInfo must be non-null, which updateRedDotView ensures.
     */
    private void reportDotExposure(RedDotInfo redDotInfo, String type, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, redDotInfo, type, view);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, "dot");
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("e_id", "" + redDotInfo.tabId);
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * Draws the badge for redDotInfo's reddotType. Red, number and text use the text view and hide
     * the image view; icon does the reverse. A null redDotInfo changes nothing.
     */
    private void updateRedDotView(TextView tvRedDot, LiteImageView ivRedDot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, tvRedDot, ivRedDot);
            return;
        }
        if (redDotInfo != null) {
            // A plain dot; the exposure is always reported.
            if (redDotInfo.reddotType == RedDotManager.TYPE_RED) {
                RedDotManager.getInstance().showRedDot(tvRedDot, 26, 0);
                reportDotExposure(redDotInfo, "red", tvRedDot);

                UIHelper.setViewVisibility(tvRedDot, View.VISIBLE);
                UIHelper.setViewVisibility(ivRedDot, View.GONE);
            } else if (redDotInfo.reddotType == RedDotManager.TYPE_NUMBER) {
                // A count badge drawn from num, reported as "number".
                RedDotManager.getInstance().showCountBadge(tvRedDot, redDotInfo.num, 19, 0);
                reportDotExposure(redDotInfo, "number", tvRedDot);

                UIHelper.setViewVisibility(tvRedDot, View.VISIBLE);
                UIHelper.setViewVisibility(ivRedDot, View.GONE);
            } else if (redDotInfo.reddotType == RedDotManager.TYPE_TEXT) {
                RedDotManager.getInstance().showTextDot(tvRedDot, redDotInfo.text, 19, 0);
                // Text and icon dots are reported only when their text or image URL is non-empty,
                // though the manager is still asked to draw them.
                if (!TextUtils.isEmpty(redDotInfo.text)) {
                    reportDotExposure(redDotInfo, "text", tvRedDot);
                }

                UIHelper.setViewVisibility(tvRedDot, View.VISIBLE);
                UIHelper.setViewVisibility(ivRedDot, View.GONE);
            } else if (redDotInfo.reddotType == RedDotManager.TYPE_ICON) {
                RedDotManager.getInstance().showImageDot(ivRedDot, redDotInfo.imageUrl, 19, 0);
                if (!TextUtils.isEmpty(redDotInfo.imageUrl)) {
                    reportDotExposure(redDotInfo, "icon", ivRedDot);
                }

                UIHelper.setViewVisibility(tvRedDot, View.GONE);
                UIHelper.setViewVisibility(ivRedDot, View.VISIBLE);
            }
        }
    }

    /**
     * Marks this cell's dot as clicked through the manager and re-reads redDotInfo so later binds
     * see the new state. It needs viewHolder from a prior bindView, and it does nothing when the
     * dot is not visible.
     */
    private void clearRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (RedDotManager.getInstance().isDotVisible(redDotKey)) {
            // The text dot view is passed along with the key, so the manager can act on the view
            // that shows the dot.
            RedDotManager.getInstance().onDotClickedById(redDotKey, ViewHolder.getGridRedDot(viewHolder));
            redDotInfo = RedDotManager.getInstance().getDotInfo(redDotKey);
        }
    }

    /**
     * No impression object is supplied; reporting is set on the view in bindView instead.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 12);
        if (redirector != null) {
            return redirector.redirect((short) 12, this);
        }
        return null;
    }

    /**
     * Caches the name, icon and two red-dot views of one cell. The static getters are how the item
     * reads them, so each access can be redirected.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGridName;
        public LiteImageView ivGridIcon;
        public TextView tvGridRedDot;
        public LiteImageView ivGridRedDot;

        public static TextView getGridName(ViewHolder holder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16524, (short) 2);
            if (redirector != null) {
                return (TextView) redirector.redirect((short) 2, holder);
            }
            return holder.tvGridName;
        }

        public static LiteImageView getGridIcon(ViewHolder holder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16524, (short) 3);
            if (redirector != null) {
                return (LiteImageView) redirector.redirect((short) 3, holder);
            }
            return holder.ivGridIcon;
        }

        public static TextView getGridRedDot(ViewHolder holder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16524, (short) 4);
            if (redirector != null) {
                return (TextView) redirector.redirect((short) 4, holder);
            }
            return holder.tvGridRedDot;
        }

        public static LiteImageView getGridRedDotIcon(ViewHolder holder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16524, (short) 5);
            if (redirector != null) {
                return (LiteImageView) redirector.redirect((short) 5, holder);
            }
            return holder.ivGridRedDot;
        }

        /**
         * When a redirector exists the constructor returns before the lookups, so the four fields
         * are not assigned here.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16524, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tvGridName = itemView.findViewById(com.example.evvivo.R.id.tv_grid_name);
            ivGridIcon = itemView.findViewById(com.example.evvivo.R.id.iv_grid_icon);
            tvGridRedDot = itemView.findViewById(com.example.evvivo.R.id.tv_grid_red_dot);
            ivGridRedDot = itemView.findViewById(com.example.evvivo.R.id.iv_grid_red_dot);
        }
    }

    /**
     * Static entry used by the click listener to reach the private cache opener of the given item.
     */
    public static void openCache(MineTabGridItem mineTabGridItem, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, mineTabGridItem, context);
            return;
        }
        mineTabGridItem.openMyCache(context);
    }

    /**
     * Returns the item's model for the bookmark test; the caller casts it to MineTabGridItemModel.
     */
    public static Object modelForBookmark(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 22);
        if (redirector != null) {
            return redirector.redirect((short) 22, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    /**
     * Static entry from the click listener to openFavorites.
     */
    public static void openFavoritesPage(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, context);
            return;
        }
        openFavorites(context);
    }

    public static Object modelForGShot(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 24);
        if (redirector != null) {
            return redirector.redirect((short) 24, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    /**
     * Reaches the private drafts opener, which also clears the item's dot.
     */
    public static void openDraftsForItem(MineTabGridItem mineTabGridItem, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, mineTabGridItem, context);
            return;
        }
        mineTabGridItem.openDrafts(context);
    }

    public static Object modelForMobilePost(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 26);
        if (redirector != null) {
            return redirector.redirect((short) 26, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    public static Object modelForMyCircle(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 27);
        if (redirector != null) {
            return redirector.redirect((short) 27, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    /**
     * Reaches the private my-circle opener for the given item.
     */
    public static void openMyCircleForItem(MineTabGridItem mineTabGridItem, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, mineTabGridItem, context);
            return;
        }
        mineTabGridItem.openMyCircle(context);
    }

    /**
     * Model used to read the fallback action when no type branch matches.
     */
    public static Object modelForDefault(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 29);
        if (redirector != null) {
            return redirector.redirect((short) 29, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    public static Object modelForSetting(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 15);
        if (redirector != null) {
            return redirector.redirect((short) 15, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    /**
     * Static entry to the private clearRedDot, used after opening setting or feedback.
     */
    public static void clearRedDotForItem(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, mineTabGridItem);
            return;
        }
        mineTabGridItem.clearRedDot();
    }

    public static Object modelForFeedback(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 17);
        if (redirector != null) {
            return redirector.redirect((short) 17, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    public static Object modelForComments(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 18);
        if (redirector != null) {
            return redirector.redirect((short) 18, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    public static Object modelForFollow(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 19);
        if (redirector != null) {
            return redirector.redirect((short) 19, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }

    /**
     * Returns the item's model for the download test in the click listener.
     */
    public static Object modelForDownload(MineTabGridItem mineTabGridItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16519, (short) 20);
        if (redirector != null) {
            return redirector.redirect((short) 20, mineTabGridItem);
        }
        return mineTabGridItem.mModel;
    }
}
