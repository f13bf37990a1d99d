/*
 * Lets the user pick a place from a list. A single location fix feeds a signed nearby-places HTTP
 * query, while typing in the search box switches the list to paged keyword suggestions from the
 * map search SDK. Both sources write into the shared addressItems list, whose index 0 holds a
 * blank placeholder row after every reset. isSuggestionData records which source filled the list,
 * so switching sources rebuilds it and resets the other source's page index. Scrolling to the end
 * asks the current source for its next page, with isRequesting blocking overlapping calls and a
 * 200-row cap. A missing permission or a disabled location switch leads through dialogs to system
 * settings, and coming back re-runs whereToGo.
 */
package com.tencent.videolite.android.location;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.titlebar.TextBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.location.PoiInfo;
import app.net.util.NetworkUtil;
import app.ui.util.HashUtils;
import app.ui.util.KeyboardUtil;
import app.ui.util.TaskExecutor;
import app.ai.digest.markdown.PageReporter2;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Registered as the listener of a single fresh location request, so onLocationChanged is where the
 * nearby search starts.
 */
public class SelectLocationActivity extends TitleBarActivity implements TencentLocationListener {

    public static final String TAG = "SelectLocationActivityL";
    public ImageView searchIconIv;
    public RecyclerView addressRecyclerView;
    /**
     * The same list object is handed to AddressAdapter, so every add or remove here changes what
     * the adapter shows. Besides PoiInfo rows it can hold null rows, appended as the bottom
     * loading row or the end-of-list marker.
     */
    public List<PoiInfo> addressItems = new ArrayList<>();
    public CommonTipsView commonTipsView;
    public EditText searchLocationEditText;
    public LinearLayout searchLocationContainer;
    public LinearLayout noPermissionLl;
    public LinearLayout noResultLl;
    public EditText searchLocation;
    public AddressAdapter addressAdapter;
    /**
     * title and address come from the launching intent and are only passed to the adapter when it
     * is first created.
     */
    public String title;
    public String address;
    public TencentLocationManager mLocationManager;
    /**
     * longitude, latitude and city are written only by onLocationChanged. Both coordinates being
     * zero means no fix yet, and searchPoi then sends nothing.
     */
    public double longitude;
    public double latitude;
    public String city;
    /**
     * True while a null loading row sits at the end of addressItems. hideBottomLoadingAnim relies
     * on it to know that the last element is that row.
     */
    public boolean isBottomLoadingViewShowing;
    /**
     * True when the rows after the placeholder came from keyword suggestions, false when they came
     * from the nearby search. Each search checks it to decide whether to reset the list and the
     * other page index.
     */
    public boolean isSuggestionData = false;
    /**
     * Both page indexes are 1-based. The scroll listener increments the index of the current
     * source, and switching sources sets the other one back to 1.
     */
    public int suggestionPageIndex = 1;
    public int addressPageIndex = 1;
    /**
     * Set just before a search request goes out and cleared when it answers. The scroll listener
     * will not start another page while it is set.
     */
    public boolean isRequesting;
    /**
     * Latest search box text. The tips-view refresh uses it to choose between a keyword search and
     * a full restart.
     */
    public String text;
    /**
     * Set once the end-of-list state has been reached, so the scroll listener does not post the
     * end state again. initAddressItems and resetState clear it.
     */
    public boolean isAlreadyGetBottom;

    /**
     * Sent as the key query parameter of the nearby request. It is read from the registered
     * AppInfoProvider service, or left empty when none is registered.
     */
    public static final String API_KEY = ServiceRegistry.getInstance(AppInfoProvider.class) != null ? ServiceRegistry.getInstance(AppInfoProvider.class).getBuildType() : "";
    /**
     * Appended to the encoded path and query before hashing, to build the sig parameter of the
     * nearby request.
     */
    public static final String SECRET_KEY = ServiceRegistry.getInstance(AppInfoProvider.class) != null ? ServiceRegistry.getInstance(AppInfoProvider.class).getAppName() : "";

    public static final int ADD_DATA_DELAY = 500;
    /**
     * Used both as the scroll distance that triggers the next page and, as LOADING_THRESHOLD + 1 =
     * 1, as the list size meaning only the placeholder row is present.
     */
    public static final int LOADING_THRESHOLD = 0;
    public static final String TENCENT_MAP_EXPLORE_PREFIX = "https://apis.map.qq.com/ws/place/v1/explore";
    public static final int PAGE_SIZE = 20;
    /**
     * Upper bound on addressItems.size(), placeholder included. Once it is reached, no more pages
     * are requested.
     */
    public static final int API_MAX_RESPONSE = 200;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public void initTitleBar() {
        // Views are only created when the title bar has none yet, so a title or back view set
        // elsewhere is kept.
        if (titleBar.getTitleView() == null) {
            titleBar.setTitleView(new TitleView(this)
                    .setTitleText(getPageName()));
        }
        if (titleBar.getBackView() == null) {
            TextBackView textBackView = new TextBackView(this);
            textBackView.setText("取消");
            // The cancel button reports its click before closing the page.
            textBackView.setOnBackClickListener(v -> {
                PageReporter2.reportClick("geoinfo_selection_cancel", "page_geoinfo_selection");
                finish();
            });
            titleBar.setBackView(textBackView);
        }
    }

    @Override
    public boolean isShowDivide() {
        return true;
    }

    @Override
    public boolean needResetTitleBarMargin() {
        return true;
    }


    @Override
    public String getPageName() {
        return "添加位置";
    }


    @Override
    public boolean isNeedTitleBar() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both settings dialogs. Coming back from either screen
        // re-checks permission and the location switch.
        if (requestCode == 1) {
            whereToGo();
            LogTools.logVerbose2(TAG, "onActivityResult: 从设置返回页面");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy agreement is set before the location manager instance is obtained.
        TencentMapInitializer.setAgreePrivacy(true);
        mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
        mLocationManager.setDeviceID(this, DeviceInfoHook.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            address = getIntent().getStringExtra("address");
        }
        searchLocationContainer = findViewById(R.id.search_location_container);
        noResultLl = findViewById(R.id.LL_no_result);

        // These init calls must run before getCurrentLocation, which uses commonTipsView,
        // searchLocationContainer and addressRecyclerView. initAddressItems runs before
        // initRecyclerView so the adapter starts with the placeholder row.
        initRestartNoPermission();
        initSearchEditText();
        initCommonTipsView();
        initAddressItems();
        initEditText();
        initRecyclerView();

        // On a fresh start getCurrentLocation runs unconditionally and only logs when permission
        // is missing. On a recreated activity the no-permission panel is shown instead.
        if (savedInstanceState == null) {
            LogTools.logVerbose2(TAG, "onCreate: 正常进入");
            getCurrentLocation();
        } else {
            if (hasFineLocationPermission()) {
                LogTools.logVerbose2(TAG, "onCreate: 重启进入 有权限");
                getCurrentLocation();
            } else {
                LogTools.logVerbose2(TAG, "onCreate: 重启进入 无权限");
                UIHelper.setViewVisibility(noPermissionLl, View.VISIBLE);
            }
        }
        setPageReportParams();
    }

    private void initRestartNoPermission() {
        noPermissionLl = findViewById(R.id.LL_no_permission);
        // Tapping the no-permission panel starts the permission or location-switch check.
        noPermissionLl.setOnClickListener(v -> {
            LogTools.logVerbose2(TAG, "onClick: 点击无权限页面检查权限和开关");
            checkPermissionAndSwitch();
        });

    }

    /**
     * With fine location missing, both location permissions are requested under code 0, and the
     * answer arrives in onRequestPermissionsResult. With permission but the switch off, the
     * settings dialog is shown. With both in place, nothing happens.
     */
    private void checkPermissionAndSwitch() {
        if (!hasFineLocationPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            LogTools.logVerbose2(TAG, "checkPermissionAndSwitch: 无权限 请求权限列表");
        } else if (!AddLocationActivity.isLocServiceEnable(getApplicationContext())) {
            LogTools.logVerbose2(TAG, "checkPermissionAndSwitch: 有权限 位置开关未打开");
            goOpenLocationPage();
        }
    }

    private void initSearchEditText() {
        searchIconIv = findViewById(R.id.search_icon_iv);
        // Tapping the search icon only hides the keyboard; it does not search.
        searchIconIv.setOnClickListener(v -> {
            KeyboardUtil.hideSoftInput(this);
        });
        // searchLocation and searchLocationEditText are looked up by the same id. initEditText
        // runs later and calls setOnClickListener again, so its listener is the one left in place.
        searchLocation = findViewById(R.id.search_location);
        searchLocation.setOnClickListener(v -> {
            KeyboardUtil.showSoftInput2(searchLocation);
        });
    }

    private void initCommonTipsView() {
        commonTipsView = findViewById(R.id.common_tips_view);
        //点击重新刷新界面
        commonTipsView.setOnRefreshCall(isRefresh -> {
            // While offline the refresh does nothing, and the tips view keeps its error state.
            if (!NetworkUtil.isNetworkReady()) {
                return;
            }
            UIHelper.setViewVisibility(searchLocationContainer, View.VISIBLE);
            UIHelper.setViewVisibility(addressRecyclerView, View.VISIBLE);
            // With an empty box, whereToGo re-checks permission and the switch, then restarts
            // location. Otherwise the keyword search is repeated with the current
            // suggestionPageIndex.
            if (TextUtils.isEmpty(text)) {
                whereToGo();
            } else {
                suggestion(text);
            }

            commonTipsView.showLoading();
        });
    }

    /**
     * Clears the list down to the placeholder row and clears isAlreadyGetBottom, so the end marker
     * can be shown again. isBottomLoadingViewShowing is left untouched.
     */
    final void initAddressItems() {
        addressItems.clear();
        isAlreadyGetBottom = false;
        //第一个元素 不显示位置
        addressItems.add(new PoiInfo("", "", 0d, 0d));
        LogTools.logVerbose2(TAG, "初始化位置列表 首个元素是不显示位置");
    }

    private void initEditText() {
        searchLocationEditText = findViewById(R.id.search_location);
        searchLocationEditText.setOnClickListener(v -> {
            PageReporter2.reportClick("geoinfo_input", "page_geoinfo_selection");
            KeyboardUtil.showSoftInput2(searchLocationEditText);
        });
        searchLocationEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is stored before the permission check, so the tips-view refresh still
                // sees it when searching is blocked.
                text = s.toString();
                if (!hasFineLocationPermission()) {
                    return;
                }
                // Clearing the box goes back to nearby results only if the list holds suggestions.
                // The nearby search then uses the stored coordinates and the current
                // addressPageIndex.
                if (TextUtils.isEmpty(text)) {
                    if (isSuggestionData) {
                        searchPoi(latitude, longitude);
                    }
                } else {
                    // Each non-empty keystroke resets the list to the placeholder, restarts at
                    // page 1, refreshes the adapter and sends a new suggestion request.
                    initAddressItems();
                    suggestionPageIndex = 1;
                    updateRecyclerViewData();
                    suggestion(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        addressRecyclerView = findViewById(R.id.address_recyclerView);
        // The list only scrolls vertically.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        addressRecyclerView.setLayoutManager(layoutManager);

        addressRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Kept across scroll events; the layout manager is fetched once and then reused.
            private int lastVisibleItem;
            private LinearLayoutManager linearLayoutManager;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager == null) {
                    linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
                int childCount = recyclerView.getChildCount();
                // Example: 21 items, 10 attached children, last fully visible position 11 gives 21
                // - 11 - 10 = 0, so the next page loads. isRequesting keeps repeated scroll events
                // from firing a second request while one is in flight. Layout passes, which call
                // onScrolled while the list is idle, never load.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                        && totalItemCount - lastVisibleItem - childCount <= LOADING_THRESHOLD && !isRequesting) {
                    // Below the cap, a loading row is appended first, then the page index of the
                    // current source is bumped and its next page is requested. The loading row
                    // counts toward addressItems.size().
                    if (addressItems.size() < API_MAX_RESPONSE) {
                        showBottomLoadingAnim(false);
                        if (isSuggestionData) {
                            suggestionPageIndex++;
                            LogTools.logVerbose2(TAG, "suggestionPageIndex++  " + suggestionPageIndex);
                            suggestion(text);
                        } else {
                            addressPageIndex++;
                            LogTools.logVerbose2(TAG, "addressPageIndex++  " + addressPageIndex);
                            searchPoi(latitude, longitude);
                        }
                    } else if (!isAlreadyGetBottom){
                        isAlreadyGetBottom = true;
                        HandlerUtils.post(() -> {
                            addressAdapter.setHasMoreData(-1);
                        });
                        LogTools.logVerbose2(TAG, "onScrolled: 请求数据条数已到最大值 不在增加条目 显示已经到底部 " + addressItems.size());

                    }
                }
            }
        });
        updateRecyclerViewData();
    }

    /**
     * Posts to the main thread. The first run creates the adapter over the shared list and wires
     * item clicks. Later runs only notify a full change. Every run sets the adapter and jumps back
     * to the first row.
     */
    final void updateRecyclerViewData() {

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (addressAdapter == null) {
                    addressAdapter = new AddressAdapter(addressItems, title, address);
                    // Item clicks go through SelectLocationActivity$AdapterRefresher, which is
                    // built around this activity.
                    addressAdapter.setAddressItemClickListener(new SelectLocationActivity$AdapterRefresher$AddressItemClickListener(new SelectLocationActivity$AdapterRefresher(SelectLocationActivity.this)));
                } else {
                    // 已有adapter时只刷新数据
                    addressAdapter.notifyDataSetChanged();
                }
                // setAdapter is called with the same adapter on every refresh, followed by
                // scrolling to the top.
                addressRecyclerView.setAdapter(addressAdapter);
                addressRecyclerView.scrollToPosition(0);
            }
        });

    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        LogTools.logVerbose2(TAG, "onLocationChanged: 获取到定位 " + error + " " + reason);
        // A network error reason ends handling at the error view. A server-not-location reason is
        // only logged, and the fix is still used when location is non-null.
        if ("ERROR_NETWORK".equals(reason)) {
            showErrorView();
            return;
        }
        if ("ERROR_SERVER_NOT_LOCATION".equals(reason)) {
            LogTools.logVerbose2(TAG, "ERROR_SERVER_NOT_LOCATION 未获取到定位");
        }
        if (location != null) {
            // Clearing the box runs the text watcher with empty text before the new coordinates
            // are stored below.
            searchLocationEditText.setText("");
            city = location.getCity();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            LogTools.logVerbose2(TAG, "onLocationChanged: longitude: " + longitude + "   latitude: " + latitude);
            // The nearby search uses the coordinates just received, with the current
            // addressPageIndex.
            searchPoi(latitude, longitude);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        LogTools.logVerbose2(TAG, "onStatusUpdate: 接收GPS、WiFi、Cell状态码 " + name + " " + status + " " + desc);
    }

    /**
     * 获取当前位置
     */
    private void getCurrentLocation() {
        // Offline, the search box and list are hidden and the tips view shows an error whose
        // refresh button retries.
        if (!NetworkUtil.isNetworkReady()) {
            LogTools.logVerbose2(TAG, "getCurrentLocation: 无网");
            UIHelper.setViewVisibility(searchLocationContainer, View.GONE);
            UIHelper.setViewVisibility(addressRecyclerView, View.GONE);
            commonTipsView.showDefaultError();
        } else {
            // With network but no permission, only a log line is written and the visible UI is
            // left as it is.
            if (!hasFineLocationPermission()) {
                LogTools.logVerbose2(TAG, "getCurrentLocation: 有网 无权限");
            } else {
                LogTools.logVerbose2(TAG, "getCurrentLocation: 有网 有权限");
                UIHelper.setViewVisibility(searchLocationContainer, View.VISIBLE);
                UIHelper.setViewVisibility(addressRecyclerView, View.VISIBLE);
                //获取定位
                mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
                // The loading state is cleared by hideLoadingAnim once a search answers.
                commonTipsView.showLoading();
            }
        }
    }

    /**
     * 关键词搜索
     *
     * @param key 输入的关键词
     */
    public void suggestion(String key) {
        hideEmptyView();
        // Without permission the box is cleared. The watcher then sees empty text and returns at
        // its own permission check.
        if (!hasFineLocationPermission()) {
            searchLocationEditText.setText("");
            return;
        }
        // Moving from nearby results to keywords resets addressPageIndex and puts the adapter back
        // into its neutral footer state.
        if (!isSuggestionData) {
            addressPageIndex = 1;
            addressAdapter.setHasMoreData(0);
            LogTools.logVerbose2(TAG, "suggestion: 此时由周边位置数据转为关键词数据 需要将 addressPageIndex 重置");
        }
        TencentSearch tencentSearch = new TencentSearch(this);
        // The search is scoped to the city of the last fix, which is unset before the first fix
        // arrives.
        SuggestionParam suggestionParam = new SuggestionParam(key, city);
        suggestionParam.pageIndex(suggestionPageIndex);
        suggestionParam.pageSize(PAGE_SIZE);
        LogTools.logVerbose2(TAG, "suggestion: 发送关键词搜索位置请求 " + suggestionPageIndex + " " + city + " " + PAGE_SIZE);
        // Cleared in both callbacks. A null result clears it but returns before the loading rows
        // are hidden.
        isRequesting = true;
        tencentSearch.suggestion(suggestionParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                isRequesting = false;
                hideBottomLoadingAnim();
                hideLoadingAnim();
                UIHelper.setViewVisibility(noPermissionLl, View.GONE);
                showErrorView();
                LogTools.logVerbose2(TAG, "suggestion: 关键词搜索位置列表请求失败" + s + "  " + throwable);
            }

            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                isRequesting = false;
                if (baseObject == null) {
                    return;
                }
                hideBottomLoadingAnim();
                hideLoadingAnim();
                UIHelper.setViewVisibility(noPermissionLl, View.GONE);
                SuggestionResultObject resultObject = (SuggestionResultObject) baseObject;
                if (resultObject.data != null) {
                    LogTools.logVerbose2(TAG, "suggestion: 关键词搜索位置列表请求成功");
                    // If the list held nearby rows, it is cut back to the placeholder before the
                    // suggestions are added.
                    if (!isSuggestionData) {
                        initAddressItems();
                        LogTools.logVerbose2(TAG, "onSuccess: 如果之前是周边位置数据 需要将列表重置");
                    }
                    List<SuggestionResultObject.SuggestionData> suggestionDataList = resultObject.data;
                    LogTools.logVerbose2(TAG, "suggestion: 获取关键词位置列表长度 " + suggestionDataList.size());
                    // Suggestions are added in the order returned. Each one past the limit takes
                    // the end-marker branch instead.
                    for (int k = 0; k < suggestionDataList.size(); k++) {
                        String address = suggestionDataList.get(k).address;
                        // Limit is min(200, count + 1): the placeholder takes a row of its own.
                        // Example: count 35 stops the list at 36 entries, the 35 results plus the
                        // placeholder. Entries without an address are skipped and take no slot.
                        if (addressItems.size() < Math.min(API_MAX_RESPONSE, resultObject.count + 1)) {
                            if (!TextUtils.isEmpty(address)) {
                                addressItems.add(new PoiInfo(suggestionDataList.get(k).title, suggestionDataList.get(k).address, suggestionDataList.get(k).latLng.getLatitude(), suggestionDataList.get(k).latLng.getLongitude()));
                                LogTools.logVerbose2(TAG, "suggestion: 获取到位置加入列表 " + suggestionDataList.get(k).title + "     " + suggestionDataList.get(k).address);
                            }
                        } else {
                            isAlreadyGetBottom = true;
                            showAlreadyBottomView();
                            LogTools.logVerbose2(TAG, "onSuccess: 请求数据条数已到最大值 不在增加条目 " + suggestionDataList.get(k).title + "     " + suggestionDataList.get(k).address);
                        }
                    }
                    // Set after the loop, so the checks above still see the previous source.
                    isSuggestionData = true;
                    LogTools.logVerbose2(TAG, "onSuccess: 标记此时列表中的数据是关键词数据");
                    // Only the placeholder left means no usable suggestion, so the no-result panel
                    // is shown.
                    if (addressItems.size() == LOADING_THRESHOLD + 1) {
                        showEmptyView();
                    }
                    updateRecyclerViewData();
                }
            }
        });

    }
    /**
     * Online, a failure shows the no-result panel. Offline, it shows the tips view error, posted
     * to the main thread.
     */
    final void showErrorView() {
        if (NetworkUtil.isNetworkReady()) {
            showEmptyView();
        } else {
            HandlerUtils.post(() -> {
                commonTipsView.showDefaultError();
            });
        }
    }

    final void showEmptyView() {
        HandlerUtils.post(() -> {
            UIHelper.setViewVisibility(noResultLl, View.VISIBLE);
        });
    }

    private void hideEmptyView() {
        HandlerUtils.post(() -> {
            UIHelper.setViewVisibility(noResultLl, View.GONE);
        });
    }

    /**
     * Puts the adapter into its end state and appends a null row as the end marker, both on the
     * main thread.
     */
    final void showAlreadyBottomView() {
        HandlerUtils.post(() -> {
            addressAdapter.setHasMoreData(-1);
            addressItems.add(null);
            addressAdapter.notifyItemInserted(addressItems.size() - 1);
            LogTools.logVerbose2(TAG, "run: 显示到底部提示 " + addressItems.size());
        });
    }

    /**
     * The flag is checked here but set inside the posted runnable. The runnable appends a null row
     * and switches the adapter to its loading footer.
     */
    final void showBottomLoadingAnim(boolean isPoiOnly) {
        if (!isBottomLoadingViewShowing) {
            HandlerUtils.post(() -> {
                isBottomLoadingViewShowing = true;
                addressItems.add(null);
                addressAdapter.setHasMoreData(1);
                addressAdapter.notifyItemInserted(addressItems.size() - 1);
                LogTools.logVerbose2(TAG, "run: 显示加载动画 " + addressItems.size());
            });
        }
    }

    /**
     * Removes the last element, which is expected to be the loading row, and resets the footer
     * state before a full refresh.
     */
    final void hideBottomLoadingAnim() {
        if (isBottomLoadingViewShowing) {
            HandlerUtils.post(() -> {
                isBottomLoadingViewShowing = false;
                addressItems.remove(addressItems.size() - 1);
                addressAdapter.setHasMoreData(0);
                addressAdapter.notifyDataSetChanged();
                LogTools.logVerbose2(TAG, "run: 隐藏加载动画 " + addressItems.size());
            });
        }
    }

    /**
     * 周边位置搜索
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void searchPoi(double lat, double lng) {
        // The no-result panel is hidden before the permission check, so it is hidden even when
        // nothing is sent.
        hideEmptyView();
        if (!hasFineLocationPermission()) {
            return;
        }

        // Both coordinates being zero means no fix has been stored yet, so no request is made.
        if (lat != 0 || lng != 0) {
            // The HTTP call uses the blocking execute(), so it runs on a background executor
            // instead of the main thread.
            TaskExecutor.getDefault().post(new Runnable() {
                @Override
                public void run() {
                    // Moving from keywords to nearby results resets suggestionPageIndex and the
                    // adapter footer state.
                    if (isSuggestionData) {
                        suggestionPageIndex = 1;
                        addressAdapter.setHasMoreData(0);
                        LogTools.logVerbose2(TAG, "此时由关键词数据转为周边位置数据 需要将 suggestionPageIndex 重置");
                    }
                    OkHttpClient client = new OkHttpClient();
                    // %s on a double gives its plain decimal text; for example, lat 39.9 and lng
                    // 116.4 give nearby(39.9,116.4,1000). The builder below adds it unencoded,
                    // then adds key, orderby, page index and page size in that order.
                    String path = String.format("nearby(%s,%s,1000)", lat, lng);
                    // 创建HttpUrl.Builder
                    HttpUrl.Builder urlBuilder = HttpUrl.parse(TENCENT_MAP_EXPLORE_PREFIX).newBuilder()
                            .addEncodedQueryParameter("boundary", path)
                            .addQueryParameter("key", API_KEY)
                            .addQueryParameter("orderby", "_distance")
                            .addQueryParameter("page_index", String.valueOf(addressPageIndex))
                            .addQueryParameter("page_size", String.valueOf(PAGE_SIZE));

                    HttpUrl tencentMapExploreHttpUrl = urlBuilder.build();
                    // The signed string is the encoded path plus "?" plus the encoded query, in
                    // the order the parameters were added. Changing that order changes the
                    // signature.
                    String getUrl = tencentMapExploreHttpUrl.encodedPath() + "?" + tencentMapExploreHttpUrl.encodedQuery();
                    // sig is added after hashing, so it is not part of the signed string.
                    String sign = HashUtils.stringMd5(getUrl + SECRET_KEY);
                    HttpUrl signUrl = tencentMapExploreHttpUrl.newBuilder()
                            .addQueryParameter("sig", sign)
                            .build();

                    Request request = new Request.Builder()
                            .url(signUrl)
                            .build();
                    LogTools.logVerbose2(TAG, "run: 发送周边位置请求 " + addressPageIndex + "    " + path);
                    // Set only for the duration of the blocking call and cleared as soon as a
                    // response arrives.
                    isRequesting = true;
                    // try-with-resources closes the response whether parsing succeeds or not.
                    try (Response response = client.newCall(request).execute()) {
                        isRequesting = false;
                        if (response.isSuccessful()) {
                            hideBottomLoadingAnim();
                            UIHelper.setViewVisibility(noPermissionLl, View.GONE);
                            // If the list held suggestions, it is cut back to the placeholder
                            // before the nearby rows are added.
                            if (isSuggestionData) {
                                initAddressItems();
                                LogTools.logVerbose2(TAG, "run: 如果此时是关键词数据 需要将列表重置");
                            }
                            LogTools.logVerbose2(TAG, "searchPoi: 周边位置列表请求成功");
                            ResponseBody body = response.body();
                            if (body != null) {
                                // body.string() reads the whole response into memory.
                                String responseBody = body.string();
                                // 将响应解析为JsonObject
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseBody).getAsJsonObject();
                                // Without a data key the list is not rebuilt and the loading state
                                // stays up, though the adapter is still refreshed below.
                                if (jsonObject.has("data")) {
                                    JsonArray dataArray = jsonObject.getAsJsonArray("data");
                                    LogTools.logVerbose2(TAG, "searchPoi: 获取周边地址列表长度 " + dataArray.size());
                                    for (JsonElement element : dataArray) {
                                        // Each element must carry title, address and a location
                                        // object with numeric lat and lng.
                                        String title = element.getAsJsonObject().get("title").getAsString();
                                        String address = element.getAsJsonObject().get("address").getAsString();
                                        JsonObject location = element.getAsJsonObject().get("location").getAsJsonObject();
                                        double lat = location.get("lat").getAsDouble();
                                        double lng = location.get("lng").getAsDouble();
                                        // Limit is min(200, count + 1), the placeholder taking a
                                        // row of its own. If the limit is hit with only the
                                        // placeholder in the list, the empty view is shown;
                                        // otherwise the bottom marker is shown.
                                        if (addressItems.size() < Math.min(API_MAX_RESPONSE, Integer.parseInt(jsonObject.get("count").toString()) + 1)) {
                                            // count is parsed from its JSON text, so it must be a
                                            // plain integer. Example: count 5 gives min(200, 6) =
                                            // 6, so five rows are added after the placeholder.
                                            addressItems.add(new PoiInfo(title, address, lat, lng));
                                            LogTools.logVerbose2(TAG, "searchPoi: 获取到位置加入列表 " + title + "     " + address);
                                        } else {
                                            // Hitting the limit with only the placeholder present
                                            // shows the no-result panel; otherwise the end marker
                                            // is shown.
                                            if (addressItems.size() == LOADING_THRESHOLD + 1) {
                                                showEmptyView();
                                            } else {
                                                isAlreadyGetBottom = true;
                                                showAlreadyBottomView();
                                                LogTools.logVerbose2(TAG, "run: 请求数据条数到达最大值 不在增加条目 " + title + "     " + address);
                                            }
                                        }
                                    }
                                    // Set after the loop, so the reset check above still saw the
                                    // previous source.
                                    isSuggestionData = false;
                                    LogTools.logVerbose2(TAG, "run: 标记此时列表中的数据是周边位置数据");
                                    // Only the placeholder left after parsing means no nearby
                                    // place was returned.
                                    if (addressItems.size() == LOADING_THRESHOLD + 1) {
                                        showEmptyView();
                                    }
                                    hideLoadingAnim();
                                }

                                updateRecyclerViewData();
                            }
                        } else {
                            // A non-2xx status removes any loading rows, hides the loading state
                            // and shows the error or no-result view.
                            hideBottomLoadingAnim();
                            hideLoadingAnim();
                            UIHelper.setViewVisibility(noPermissionLl, View.GONE);
                            showErrorView();
                            LogTools.logVerbose2(TAG, "searchPoi: 周边位置列表请求失败");
                        }
                    } catch (IOException e) {
                        // An IOException from the call or from reading the body is handled the
                        // same way as a non-2xx status.
                        hideBottomLoadingAnim();
                        hideLoadingAnim();
                        UIHelper.setViewVisibility(noPermissionLl, View.GONE);
                        showErrorView();
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Hides the tips view on the main thread; both search paths call it once a result or failure
     * arrives.
     */
    final void hideLoadingAnim() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                commonTipsView.hideView();
            }
        });
    }

    /**
     * Only fine location is checked, so a coarse-only grant counts as no permission everywhere in
     * this class.
     */
    final boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 comes from checkPermissionAndSwitch. The result is judged again through
        // whereToGo, not from grantResults.
        if (requestCode == 0) {
            LogTools.logVerbose2(TAG, "onRequestPermissionsResult: 请求权限结果回调");
            whereToGo();
        }
    }

    /**
     * Checks in a fixed order: permission first, then the system location switch, and only with
     * both in place does it restart the search.
     */
    private void whereToGo() {
        if (!hasFineLocationPermission()) {
            LogTools.logVerbose2(TAG, "whereToGo: 无权限");
            dialogGoPermissionSettings();
        } else if (!AddLocationActivity.isLocServiceEnable(getApplicationContext())) {
            LogTools.logVerbose2(TAG, "whereToGo: 开关未开");
            goOpenLocationPage();
        } else {
            LogTools.logVerbose2(TAG, "whereToGo: 有权限且开关打开 发送请求");
            sendAddressRequest();
        }
    }

    /**
     * State is reset before location is requested, so the new fix starts from page 1 of the nearby
     * source.
     */
    private void sendAddressRequest() {
        resetState();
        getCurrentLocation();
    }

    /**
     * Resets page indexes and flags but leaves addressItems as they are. initEditText looks the
     * box up again and registers its click and text listeners.
     */
    private void resetState() {
        LogTools.logVerbose2(TAG, "resetState: 重置状态");
        addressPageIndex = 1;
        suggestionPageIndex = 1;
        isSuggestionData = false;
        isRequesting = false;
        isAlreadyGetBottom = false;
        isBottomLoadingViewShowing = false;
        initEditText();
    }

    /**
     * "去设置" opens the system location settings under request code 1, and onActivityResult
     * re-checks when the user returns.
     */
    private void goOpenLocationPage() {
        new CommonDialog.Builder(SelectLocationActivity.this)
                .setPriority(6)
                .setMessage("请开启系统定位服务开关")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                    }
                })
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();
        LogTools.logVerbose2(TAG, "onClick: 请开启系统定位服务开关");
    }

    /**
     * "去设置" opens this app's details screen under request code 1, where the permission can be
     * granted.
     */
    private void dialogGoPermissionSettings() {
        new CommonDialog.Builder(SelectLocationActivity.this)
                .setPriority(6)
                .setMessage("请授权位置权限")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 1);
                    }
                })
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();
        LogTools.logVerbose2(TAG, "onClick: 请授权位置权限");
    }

    /**
     * Tags page reports with item_type; any exception from the report provider is ignored.
     */
    private void setPageReportParams() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("item_type", "snapshot_id");
            ReportCenter.getReportProvider().setPageParams(this, params);
        } catch (Exception e) {

        }

    }

    /**
     * isPoi is reported as is_poi with the selection item click.
     */
    final void reportItemClick(int isPoi) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_poi", isPoi);
        PageReporter2.reportClickWithParams("geoinfo_selection_item", "page_geoinfo_selection", params);
    }

    public SelectLocationActivity() {

    }

    /**
     * Matches the page id used in the click reports above.
     */
    @Override
    public String getPageId() {
        return "page_geoinfo_selection";
    }


}
