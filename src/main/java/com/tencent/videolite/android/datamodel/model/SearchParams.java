/*
 * Serializable search request state: keyword, scene, vertical id, the int action code that started
 * the search, a correction flag and a request type, plus bundle and history key constants. All
 * action codes share one int field. Each listed value is distinct and they range from -204 to 112.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SearchParams implements Serializable {

    public static final String KEY_SEARCH_PARAMS_TO_FRAGMENT = "key_search_params_to_fragment";
    public static final String KEY_TAB_RESULT_TO_FRAGMENT = "key_tab_result_to_fragment";

    public static final int SEARCH_ACTION_SEARCH = 0;
    public static final int SEARCH_ACTION_CORRECTION = -202;//自动纠错搜索
    public static final int SEARCH_ACTION_CORRECTION_STILL_SEARCH = 1;//搜索原关键字
    public static final int SEARCH_ACTION_FROM_SMART_BOX = 2;//联想词
    public static final int SEARCH_ACTION_NEXT_PAGE = 3;//搜索下一页
    public static final int SEARCH_ACTION_HOT_WORD = 7;
    public static final int SEARCH_ACTION_SEARCH_FROM_KEYBOARD = -200;//点击键盘上的搜索触发
    public static final int SEARCH_ACTION_SEARCH_FROM_BUTTON = -201;//点击搜索框后面的搜索按钮触发
    public static final int SEARCH_ACTION_SHOW_RANK = -203;//显示榜单
    public static final int SEARCH_ACTION_SMART_BOX = -204;//显示联想词

    public static final int SEARCH_ACTION_RANK = 101;//点击搜索榜单触发
    public static final int SEARCH_ACTION_HISTORY = 102;//点击历史词触发
    public static final int SEARCH_ACTION_GUESS_YOU_WANT = 112;//猜你想搜
    public static final int SEARCH_ACTION_VOICE = 103;//点击语音词触发

    public String keyWord; // 搜索关键字
    public String scene;//搜索来源
    public int action;//点击触发搜索的来源
    public String verticalId; // 搜索垂直领域Id
    public boolean needCorrection;//是否需要纠错

    public int requestType;

    /**
     * Unless a redirector for class id 11432, index 1, takes over, needCorrection starts true and
     * requestType 0. action stays 0, which equals SEARCH_ACTION_SEARCH, and the strings stay null.
     */
    public SearchParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11432, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        needCorrection = true;
        requestType = 0;
    }

    /**
     * Copies five fields from src, strings by reference. requestType is not copied, so this object
     * keeps its own value. A null src throws NullPointerException on the first field read.
     */
    public void copySearchParams(SearchParams src) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11432, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, src);
            return;
        }
        keyWord = src.keyWord;
        scene = src.scene;
        action = src.action;
        verticalId = src.verticalId;
        needCorrection = src.needCorrection;
    }

    //-------------------------------搜索历史---------------------------------
    public static final String KEY_SEARCH_RESULT_BUNDLE_BEAN = "key_search_result_bundle_bean";
    public static final String KEY_SEARCH_HISTORY = "key_search_history";
    public static final String KEY_SEARCH_HISTORY_SPLIT = "8_=_8";
}
