/*
 * Renders one tab of the home bottom bar as a RecyclerView item, picking one of three layouts and
 * view holders from the model's type. Type 1 shows only an icon. Type 0 shows an icon and a label,
 * with icons loaded by URL through HomeTabIconCache and the image loader. Any other type uses
 * local drawable resources. bindView sizes the tab to an equal share of the screen's short side,
 * applies selected or normal styling, and calls updateRedDot for badges. Between attached and
 * detached the item is registered on EventBus, so that FlagHolder events can resize the type 1
 * icon through the holder saved by bindView.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.home.cache.HomeTabIconCache;
import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.RedDotManager;
import app.welsaren.FlagHolder;
import n.z.h0.a.v2.report.ReportCenter;

import org.cybergarage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * List item wrapping a HomeTabModel. The model's type field decides the layout, the holder class
 * and the bind path, and all three must stay in step.
 */
public class HomeTabItem extends SimpleItem<HomeTabModel> {

    /**
     * Log tag used by every LogTools call in this class.
     */
    public static final String TAG = "HomeTabItem";

    /**
     * Returns no impression object for this item.
     */
    @Override
    public Object getImpression() {
        return null;
    }

    public HomeTabItem(HomeTabModel model) {
        super(model);
    }

    /**
     * Item actions are not taken from the action map; clicks are wired directly in bindView with
     * getOnItemClickListener().
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actionBin) {
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.HOME_TAB;
    }

    /**
     * Registers with the default EventBus only while the view is attached, so the FlagHolder
     * handler does not run for items that are off screen.
     */
    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with attached; every attach registers, so each detach must unregister to keep the bus
     * from holding this item.
     */
    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        super.detached(holder);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same type mapping as getLayoutId: 0 gives ViewHolderTwo, 1 gives ViewHolderThree, anything
     * else gives ViewHolder. bindView casts the holder using this mapping, so a change here must
     * be made in all three places.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        if (mModel.type == 0) {
            return new ViewHolderTwo(convertView);
        } else if (mModel.type == 1) {
            return new ViewHolderThree(convertView);
        } else {
            return new ViewHolder(convertView);
        }
    }

    /**
     * Layout chosen by the same type test as createHolder. Each layout must contain the view ids
     * that the matching holder looks up.
     */
    @Override
    public int getLayoutId() {
        if (mModel.type == 0) {
            return com.pelvania.yangshipin.app.androidp.R.layout.item_home_tab_config;
        } else if (mModel.type == 1) {
            return com.pelvania.yangshipin.app.androidp.R.layout.item_home_tab_ai_config;
        } else {
            return com.pelvania.yangshipin.app.androidp.R.layout.item_home_tab;
        }
    }

    /**
     * EventBus subscriber that resizes the type 1 icon when a FlagHolder is posted. It does
     * nothing for other types, or before bindView has stored threeHolder.
     */
    @Subscribe
    public void onWelsaRenOperateViewVisibleChangeEvent(FlagHolder flagHolder) {
        if (mModel.type == 1) {
            if (threeHolder != null) {

                // The flag picks between two sizes: true gives a 52dp square icon with -2dp passed
                // as the first margin, false gives 70dp with -11dp. Both are converted to pixels
                // by dip2px.
                int imageSize = 0;
                int imageRight = 0;
                if (flagHolder.flag) {
                    imageSize = AppUtils.dip2px(52.0F);
                    imageRight = AppUtils.dip2px(-2.0F);
                } else {
                    imageSize = AppUtils.dip2px(70.0F);
                    imageRight = AppUtils.dip2px(-11.0F);
                }
                // Width and height are set to the same value, so the icon stays square.
                UIHelper.setLayoutSize(threeHolder.homeTabImageView, imageSize, imageSize);
                // Only the first margin argument changes; the other three always get the same -100
                // argument.
                UIHelper.setMargins(threeHolder.homeTabImageView, imageRight, -100, -100, -100);
            }
        }
    }

    /**
     * Holder from the latest type 1 bind, kept so the event handler can reach the icon view. It
     * stays null until bindView has run for a type 1 model.
     */
    public ViewHolderThree threeHolder;

    /**
     * Binds the holder by model type. Types 0 and 1 look up the icon in HomeTabIconCache and fall
     * back to a network load whose result is saved to that cache. The default type uses local
     * resource ids. Each path sets the tab width and the click listener.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder vh, int position, List payloads) {
        // A null holder or model returns early with nothing bound.
        if (vh == null) {
            return;
        }
        if (mModel == null) {
            return;
        }

        // Both icons are preloaded, not only the one the current state needs, so the other state's
        // icon is already requested when the selection changes.
        HomeTabIconCache.getInstance().preload(mModel.selectedImageIdStr);
        HomeTabIconCache.getInstance().preload(mModel.normalImageIdStr);

        // Type 1 holds only an icon. Its holder is stored for
        // onWelsaRenOperateViewVisibleChangeEvent before any view is changed.
        if (mModel.type == 1) {
            ViewHolderThree viewHolder = (ViewHolderThree) vh;
            threeHolder = viewHolder;
            Context context = viewHolder.itemView.getContext();
            // Width is the screen's short side split evenly by tabCount, using integer division.
            // For example, 1080 px over 5 tabs gives 216 px each. tabCount must be positive.
            int tabWidth = UIHelper.getContextShortSide(context);
            LogTools.logDebug2(TAG, "onConfigurationChanged：hometabitem bindView:" + tabWidth + " mModel.tabCount " + mModel.tabCount);
            UIHelper.setLayoutSize(viewHolder.itemView, tabWidth / mModel.tabCount, -100);
            viewHolder.itemView.setOnClickListener(getOnItemClickListener());
            // The selected flag decides which URL is shown, and that same URL is also the cache
            // key.
            String iconUrl = mModel.isSelected ? mModel.selectedImageIdStr : mModel.normalImageIdStr;

            // A cached bitmap is used only if it exists and has not been recycled; otherwise the
            // icon is loaded over the network.
            Bitmap bitmap = HomeTabIconCache.getInstance().getBitmap(iconUrl);
            if (bitmap != null && !bitmap.isRecycled()) {
                setBitmapToView(bitmap, viewHolder.homeTabImageView);
                LogTools.logDebug2(TAG, "type1 setBitmapToHomeTabView " + iconUrl + ",isSelected " + mModel.isSelected);
            } else {
                // Final copy of the chosen URL, so the listener saves the result under the exact
                // key that was looked up.
                final String iconUrl2 = iconUrl;
                // A transparent drawable serves as both placeholder and error image, so a failed
                // load leaves an empty slot. The loader's disk cache is turned off because
                // HomeTabIconCache keeps the bitmap instead.
                ImageRequestBuilder2.create()
                        .loadString(viewHolder.homeTabImageView, iconUrl)
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setDisableDiskCache(true)
                        .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                            @Override
                            public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                                LogTools.logDebug2(TAG, " type1 onStart:  position : " + position );
                            }

                            @Override
                            public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                                LogTools.logDebug2(TAG, "type1 onSuccess:  position : " + position);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    // A copy of the loaded bitmap, with the same config and
                                    // mutability, is saved rather than the loader's own instance.
                                    Bitmap temp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                                    HomeTabIconCache.getInstance().saveToDisk(iconUrl2, temp);
                                    LogTools.logDebug2(TAG, " onSuccess: setIndicatorBitmapCache iconUrl " + iconUrl2);
                                }
                            }

                            // Nothing happens on failure; the transparent error drawable stays and
                            // nothing is cached, so the next bind tries again.
                            @Override
                            public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            }
                        }).execute();
            }

        } else if (mModel.type == 0) {
            // Type 0 tab: a URL icon with a text label, with colours taken from the model when it
            // provides them.
            ViewHolderTwo viewHolder = (ViewHolderTwo) vh;
            Context context = viewHolder.itemView.getContext();
            int tabWidth = UIHelper.getContextShortSide(context);
            LogTools.logDebug2(TAG, "onConfigurationChanged：hometabitem bindView:" + tabWidth + " mModel.tabCount " + mModel.tabCount);
            UIHelper.setLayoutSize(viewHolder.itemView, tabWidth / mModel.tabCount, -100);
            // The label is set before the circle tip logic below, which may hide it.
            viewHolder.homeTabTextView.setText(mModel.text);

            if (mModel.isSelected) {
                //优先从缓存取 bitmap
                Bitmap bitmap = HomeTabIconCache.getInstance().getBitmap(mModel.selectedImageIdStr);
                if (bitmap != null && !bitmap.isRecycled()) {
                    setBitmapToView(bitmap, viewHolder.homeTabImageView);
                    LogTools.logDebug2(TAG, "isSelected setBitmapToHomeTabView " + mModel.selectedImageIdStr);
                } else {
                    // Cache miss for the selected icon: loads the URL with bg_place_holder_tab as
                    // placeholder and error image, and saves a copy to HomeTabIconCache on
                    // success.
                    ImageRequestBuilder2.create()
                            .setError(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                            .loadString(viewHolder.homeTabImageView, mModel.selectedImageIdStr)
                            .setDisableDiskCache(true)
                            .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                                @Override
                                public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                                    LogTools.logDebug2(TAG, " isSelected onStart:  position : " + position);
                                }

                                @Override
                                public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                                    LogTools.logDebug2(TAG, "isSelected onSuccess:  position : " + position);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        Bitmap temp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                                        HomeTabIconCache.getInstance().saveToDisk(mModel.selectedImageIdStr, temp);
                                        LogTools.logDebug2(TAG, " onSuccess: setIndicatorBitmapCache iconUrl " + mModel.selectedImageIdStr);
                                    }
                                }

                                @Override
                                public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                                }
                            })
                            .execute();
                }

                // A configured colour string goes through Color.parseColor, which throws on text
                // it cannot parse. An empty or null string falls back to the cb1 resource.
                if (!TextUtils.isEmpty(mModel.selectedTextColor)) {
                    viewHolder.homeTabTextView.setTextColor(Color.parseColor(mModel.selectedTextColor));
                } else {
                    // Default selected colour is cb1, the same one the default type uses for a
                    // selected label.
                    viewHolder.homeTabTextView.setTextColor(context.getResources().getColor(R.color.cb1));
                }
            } else {
                //优先从缓存取 bitmap
                Bitmap bitmap = HomeTabIconCache.getInstance().getBitmap(mModel.normalImageIdStr);
                if (bitmap != null && !bitmap.isRecycled()) {
                    setBitmapToView(bitmap, viewHolder.homeTabImageView);
                    LogTools.logDebug2(TAG, "unSelected setBitmapToHomeTabView " + mModel.selectedImageIdStr);
                } else {
                    // Same load as the selected case, but for normalImageIdStr, which is also the
                    // cache key.
                    ImageRequestBuilder2.create()
                            .setError(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                            .loadString(viewHolder.homeTabImageView, mModel.normalImageIdStr)
                            .setDisableDiskCache(true)
                            .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                                @Override
                                public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                                    LogTools.logDebug2(TAG, " !isSelected onStart:  position : " + position);
                                }

                                @Override
                                public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                                    LogTools.logDebug2(TAG, "! isSelected onSuccess:  position : " + position);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        Bitmap temp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                                        HomeTabIconCache.getInstance().saveToDisk(mModel.normalImageIdStr, temp);
                                        LogTools.logDebug2(TAG, "channelIdIcon onSuccess: setIndicatorBitmapCache iconUrl " + mModel.normalImageIdStr);
                                    }
                                }

                                @Override
                                public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                                }
                            })
                            .execute();
                }
                // An unselected label uses normalTextColor when it is set, otherwise the c1
                // resource.
                if (!TextUtils.isEmpty(mModel.normalTextColor)) {
                    viewHolder.homeTabTextView.setTextColor(Color.parseColor(mModel.normalTextColor));
                } else {
                    viewHolder.homeTabTextView.setTextColor(context.getResources().getColor(R.color.c1));
                }
            }

            //处理圆形提标
            if (mModel.isShowCircleTip && !TextUtils.isEmpty(mModel.circleTipUrl)) {
                // A circle tip is shown only when the flag is on and a URL exists. It is loaded
                // with a circle crop and is not written to HomeTabIconCache.
                ImageRequestBuilder2.create()
                        .setError(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.homeTabIv, mModel.circleTipUrl)
                        .setCircleCrop()
                        .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                            @Override
                            public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                                LogTools.logInfo2(TAG, "load circleTipUrl onStart,type = 1,url = " + mModel.circleTipUrl);
                            }

                            @Override
                            public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap resource) {
                                LogTools.logInfo2(TAG, "load circleTipUrl onSuccess,type = 1,url = " + mModel.circleTipUrl);
                            }

                            @Override
                            public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                                LogTools.logInfo2(TAG, "load circleTipUrl onFailure,type = 1,url = " + mModel.circleTipUrl);
                            }
                        })
                        .execute();
                // While the circle tip is shown it replaces the tab: the icon and the label are
                // hidden.
                UIHelper.setViewVisibility(viewHolder.homeTabIv, View.VISIBLE);
                UIHelper.setViewVisibility(viewHolder.homeTabImageView, View.GONE);
                UIHelper.setViewVisibility(viewHolder.homeTabTextView, View.GONE);
            } else {
                // Without a circle tip, the visibility is set back to icon and label. This is
                // needed because a recycled view may still hold the hidden state from an earlier
                // bind.
                UIHelper.setViewVisibility(viewHolder.homeTabIv, View.GONE);
                UIHelper.setViewVisibility(viewHolder.homeTabImageView, View.VISIBLE);
                UIHelper.setViewVisibility(viewHolder.homeTabTextView, View.VISIBLE);
            }

            // Badges are updated after the icon and label, whether or not the circle tip is shown.
            updateRedDot(viewHolder.homeTabRedDot, viewHolder.homeTabRedDotImg);

            viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        } else {
            // Default type: icon and colours come from local resources (selectedImageId or
            // normalImageId, cb1 or c1) instead of URLs.
            ViewHolder viewHolder = (ViewHolder) vh;
            Context context = viewHolder.itemView.getContext();
            int tabWidth = UIHelper.getContextShortSide(context);
            UIHelper.setLayoutSize(viewHolder.itemView, tabWidth / mModel.tabCount, -100);
            LogTools.logDebug2(TAG, "onConfigurationChanged：hometabitem bindView: type = 0" + tabWidth + " mModel.tabCount " + mModel.tabCount);


            viewHolder.homeTabTexView.setText(mModel.text);
            if (mModel.isSelected) {
                // The image ids from the model are set directly, with no cache or network step.
                viewHolder.homeTabImageView.setImageResource(mModel.selectedImageId);
                viewHolder.homeTabTexView.setTextColor(context.getResources().getColor(R.color.cb1));
            } else {
                viewHolder.homeTabImageView.setImageResource(mModel.normalImageId);
                viewHolder.homeTabTexView.setTextColor(context.getResources().getColor(R.color.c1));
            }

            //处理红点和未读信息
            updateRedDot(viewHolder.homeTabRedDot, viewHolder.homeTabRedDotImg);

            //处理圆形提标
            if (mModel.isShowCircleTip && !TextUtils.isEmpty(mModel.circleTipUrl)) {
                // Same circle tip load and visibility swap as type 0; only the logged type value
                // differs.
                ImageRequestBuilder2.create()
                        .setError(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(com.pelvania.yangshipin.app.androidp.R.drawable.bg_place_holder_tab, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.homeTabIv, mModel.circleTipUrl)
                        .setCircleCrop()
                        .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                            @Override
                            public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                                LogTools.logInfo2(TAG, "load circleTipUrl onStart,type = 0,url = " + mModel.circleTipUrl);
                            }

                            @Override
                            public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap resource) {
                                LogTools.logInfo2(TAG, "load circleTipUrl onSuccess,type = 0,url = " + mModel.circleTipUrl);
                            }

                            @Override
                            public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                                LogTools.logInfo2(TAG, "load circleTipUrl onFailure,type = 0,url = " + mModel.circleTipUrl);
                            }
                        })
                        .execute();
                UIHelper.setViewVisibility(viewHolder.homeTabIv, View.VISIBLE);
                UIHelper.setViewVisibility(viewHolder.homeTabImageView, View.GONE);
                UIHelper.setViewVisibility(viewHolder.homeTabTexView, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.homeTabIv, View.GONE);
                UIHelper.setViewVisibility(viewHolder.homeTabImageView, View.VISIBLE);
                UIHelper.setViewVisibility(viewHolder.homeTabTexView, View.VISIBLE);
            }
            // The click listener is set last in this branch, as it is in the other two.
            viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        }
    }

    /**
     * 更新红点展示逻辑
     */
    private void updateRedDot(TextView redDotTextView, LiteImageView redDotImageView) {
        // Two modes. When isShowRedDotActive is on, redDotInfo decides the badge style: red dot,
        // number, text or icon. Otherwise the older noticeCount and isPoint fields decide. The
        // text view is made visible and the image view hidden first, and the branches then adjust
        // them.
        if (mModel.isShowRedDotActive) {
            UIHelper.setViewVisibility(redDotTextView, View.VISIBLE);
            UIHelper.setViewVisibility(redDotImageView, View.GONE);

            if (mModel.redDotInfo != null) {
                // For the TAB_MY tab, a plain red dot shows only when RedDotManager reports a
                // visible dot anywhere. Other tabs always show it.
                if (mModel.redDotInfo.reddotType == RedDotManager.TYPE_RED) {
                    if (mModel.redDotInfo.tabId == RedDotManager.TAB_MY) {
                        if (RedDotManager.getInstance().hasAnyVisibleDot()) {
                            RedDotManager.getInstance().showRedDot(redDotTextView, -6, 3);
                            // The exposure report is attached only when a badge is actually drawn.
                            reportRedDotExposure(mModel.redDotInfo, "red", redDotTextView);
                            UIHelper.setViewVisibility(redDotTextView, View.VISIBLE);
                        } else {
                            UIHelper.setViewVisibility(redDotTextView, View.GONE);
                        }
                    } else {
                        RedDotManager.getInstance().showRedDot(redDotTextView, -6, 3);
                        reportRedDotExposure(mModel.redDotInfo, "red", redDotTextView);
                    }
                } else if (mModel.redDotInfo.reddotType == RedDotManager.TYPE_NUMBER) {
                    // For TAB_MY the number is RedDotManager's total visible count. For example, a
                    // total of 3 draws a badge showing 3, and 0 hides the view.
                    if (mModel.redDotInfo.tabId == RedDotManager.TAB_MY) {
                        int totalCount = RedDotManager.getInstance().getVisibleCount();
                        if (totalCount > 0) {
                            RedDotManager.getInstance().showCountBadge(redDotTextView, totalCount, -14, 3);
                            reportRedDotExposure(mModel.redDotInfo, "number", redDotTextView);
                            UIHelper.setViewVisibility(redDotTextView, View.VISIBLE);
                        } else {
                            UIHelper.setViewVisibility(redDotTextView, View.GONE);
                        }
                    } else {
                        // Tabs other than TAB_MY always draw a count badge of 1.
                        RedDotManager.getInstance().showCountBadge(redDotTextView, 1, -14, 3);
                        reportRedDotExposure(mModel.redDotInfo, "number", redDotTextView);
                    }
                } else if (mModel.redDotInfo.reddotType == RedDotManager.TYPE_TEXT) {
                    // The text badge is drawn in every case, but it is reported only when the text
                    // is not empty.
                    RedDotManager.getInstance().showTextDot(redDotTextView, mModel.redDotInfo.text, -14, 3);
                    if (!TextUtils.isEmpty(mModel.redDotInfo.text)) {
                        reportRedDotExposure(mModel.redDotInfo, "text", redDotTextView);
                    }
                } else if (mModel.redDotInfo.reddotType == RedDotManager.TYPE_ICON) {
                    // Icon badges use the image view, so the text view is hidden. The report is
                    // tied to the image view and sent only when imageUrl is set.
                    RedDotManager.getInstance().showImageDot(redDotImageView, mModel.redDotInfo.imageUrl, -14, 3);
                    UIHelper.setViewVisibility(redDotTextView, View.GONE);
                    if (!TextUtils.isEmpty(mModel.redDotInfo.imageUrl)) {
                        reportRedDotExposure(mModel.redDotInfo, "icon", redDotImageView);
                    }
                } else {
                    // An unknown badge type hides the image view; the text view keeps the VISIBLE
                    // state set above.
                    UIHelper.setViewVisibility(redDotImageView, View.GONE);
                }
            }

        } else {
            // Older mode: both badge views are hidden first, then the text view is shown again
            // only if there are unread notices.
            UIHelper.setViewVisibility(redDotTextView, View.GONE);
            UIHelper.setViewVisibility(redDotImageView, View.GONE);

            if (mModel.noticeCount > 0) {
                UIHelper.setViewVisibility(redDotTextView, View.VISIBLE);

                // isPoint 1 draws a plain dot and 2 draws a count. Any other value leaves the text
                // view visible without calling RedDotManager.
                if (mModel.isPoint == 1) {
                    RedDotManager.getInstance().showRedDot(redDotTextView, -6, 3);
                } else if (mModel.isPoint == 2) {
                    //显示未读数
                    if (mModel.noticeCount > 99) {
                        // Counts are capped at 99: 150 unread shows 99, and 42 shows 42. The cast
                        // to int is safe because the value is at most 99 here.
                        RedDotManager.getInstance().showCountBadge(redDotTextView, 99, -14, 3);
                    } else {
                        RedDotManager.getInstance().showCountBadge(redDotTextView, (int) mModel.noticeCount, -14, 3);
                    }
                }
            } else {
                UIHelper.setViewVisibility(redDotTextView, View.GONE);
            }
        }
    }

    /**
     * 上报红点展示
     */
    private void reportRedDotExposure(RedDotInfo redDotInfo, String type, View view) {
        // Tags the badge view as element "dot" so that ReportCenter's provider can report its
        // exposure.
        ReportCenter.getReportProvider().setElementId(view, "dot");
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The parameters carry the badge type label and the tab id converted to a string, under
        // the key e_id.
        map.put("e_id", redDotInfo.tabId + "");
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * 默认首页 tab
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views for the default layout. The icon is a plain ImageView, because this type only sets
         * resource ids.
         */
        public RelativeLayout rlTab;
        public TextView homeTabRedDot;
        public LiteImageView homeTabRedDotImg;
        public ImageView homeTabImageView;
        public TextView homeTabTexView;
        public LiteImageView homeTabIv;

        /**
         * Looks up every child by id once, when the holder is created. The item_home_tab layout
         * must contain each of these ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rlTab = (RelativeLayout) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_tab);
            homeTabRedDot = (TextView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_red_dot);
            homeTabRedDotImg = (LiteImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_red_dot_img);
            homeTabImageView = (ImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_image_view);
            homeTabTexView = (TextView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_text_view);
            homeTabIv = (LiteImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_iv);
        }
    }

    /**
     * 配置化首页 tab（type 0）
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {

        public RelativeLayout rlTab;
        public TextView homeTabRedDot;
        public LiteImageView homeTabRedDotImg;
        /**
         * Unlike the default holder, the icon is a LiteImageView, because type 0 loads it by URL
         * and through setBitmapToView.
         */
        public LiteImageView homeTabImageView;
        public TextView homeTabTextView;
        public LiteImageView homeTabIv;

        /**
         * Looks up the views of item_home_tab_config. It shares the id names with the default
         * holder, but the icon view has a different class.
         */
        public ViewHolderTwo(View itemView) {
            super(itemView);
            rlTab = (RelativeLayout) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.rl_tab);
            homeTabRedDot = (TextView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_red_dot);
            homeTabRedDotImg = (LiteImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_red_dot_img);
            homeTabImageView = (LiteImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_image_view);
            homeTabTextView = (TextView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_text_view);
            homeTabIv = (LiteImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_iv);
        }
    }

    /**
     * 配置化首页 tab（type 1）
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        /**
         * The only view that type 1 binds. It is also the view that the FlagHolder event resizes.
         */
        public LiteImageView homeTabImageView;

        /**
         * Looks up the icon in item_home_tab_ai_config, which must define home_tab_image_view.
         */
        public ViewHolderThree(View itemView) {
            super(itemView);
            homeTabImageView = (LiteImageView) itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_image_view);
        }
    }

    /**
     * Puts a bitmap from HomeTabIconCache on the icon view. Callers pass only bitmaps they have
     * checked to be non-null and not recycled.
     */
    private void setBitmapToView(Bitmap bitmap, LiteImageView liteImageView) {
        liteImageView.setImageBitmap(bitmap);
    }
}
