/*
 * Defines the hooks a paged list calls to parse network or locally cached responses into model
 * lists and to hear about request state, success and failure. It also defines ParseResult, the
 * holder that carries the parse outcome and error details back. Every method here, constructors
 * included, first asks PatchRedirectCenter for a redirector. When one is returned, the method
 * hands it the receiver and arguments, with primitives boxed, and returns its result. With no
 * redirector each boolean hook returns false and each void hook does nothing, so real behaviour
 * comes from subclasses that override these methods.
 */
package app.pagelist.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

/**
 *     -- 用于处理从网络或者缓存获取的回包数据
 * */
public class DataParser {

    /**
     *     -- 用来解析本地数据，默认不处理并返回 false
     * @param rspType 当前的请求类型
     * @param info 原始数据
     * @param dests Model 存放容器
     * @param ret 解析结果
     * @param dataFrom 数据来源
     * @param codec 配置
     */
    public boolean doParseForLocal(int rspType, Object info, List dests, ParseResult ret, RequestBuilder reqContext, int dataFrom, ObjectCodec codec) {
        // The redirector's Object result is cast to Boolean and unboxed for the primitive return,
        // so it must hand back a non-null Boolean or this call throws.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, Integer.valueOf(rspType), info, dests, ret, reqContext,
                    Integer.valueOf(dataFrom), codec);
        }

        // By default the local data is reported as not parsed and dests and ret are left
        // untouched; codec is only seen by a redirector or an override.
        return false;
    };

    /**
     * -- 用来解析网络回包，默认不处理并返回 false
     * @param rspType 当前的请求类型
     * @param info 原始数据
     * @param dests Model 存放容器
     * @param ret 解析结果
     * @param dataFrom 数据来源
     */
    public boolean doParseForNetWork(int rspType, Object info, List dests, ParseResult ret, RequestBuilder reqContext, int dataFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, Integer.valueOf(rspType), info, dests, ret, reqContext,
                    Integer.valueOf(dataFrom));
        }

        // Same default as the local variant, which takes an extra codec argument: false, with
        // dests and ret unchanged.
        return false;
    }

    /**
     * -- 用于处理从缓存获取数据成功之后的通知，默认返回 false
     * @param proxy 列表代理对象
     * @param adaptor 正在使用的列表数据
     * @param itemsAdded 解析得到的数据
     * @param reqType 请求的类型
     * @param info 缓存对应的数据
     */
    public boolean doProcessFromCacheSuccess(ListRefreshHelper proxy, List<?> adaptor,
                                             List<?> itemsAdded, int reqType, Map<String, String> info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, proxy, adaptor, itemsAdded, Integer.valueOf(reqType), info);
        }

        return false;
    }

    /**
     * 通知业务请求状态变化
     */
    public void onSetRequestingCallback(boolean isRunning) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 11);
        if (redirector != null) {
            // isRunning is autoboxed into the redirect arguments; without a redirector the call
            // has no effect.
            redirector.redirect((short) 11, this, isRunning);
        }
    }

    /**
     * 用于处理业务请求回包成功之后的通知
     */
    public boolean processSuccess(ListRefreshHelper proxy, List<?> adaptor, List<?> itemsAdded, int reqType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, proxy, adaptor, itemsAdded, Integer.valueOf(reqType));
        }

        return false;
    }

    /**
     * 用于处理业务请求回包失败之后的通知
     */
    public boolean processFailed(ListRefreshHelper proxy, List<?> adaptor, DataParser.ParseResult ret, int reqType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, proxy, adaptor, ret, Integer.valueOf(reqType));
        }

        return false;
    }

    /**
     * Receives the request builder together with the data source; the default leaves
     * requestBuilder unchanged.
     */
    public void createHttp(RequestBuilder requestBuilder, int dataFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, requestBuilder, dataFrom);
        }
    }

    /**
     * Takes the payload as Object and the models as a plain List, unlike parse, which takes a
     * String and an ArrayList; both return false by default.
     */
    public boolean parseCustom(int pageContext, Object info, List models, ParseResult result, int rspType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, Integer.valueOf(pageContext), info, models, result,
                    Integer.valueOf(rspType));
        }

        return false;
    }

    /**
     * @return 是否成功，true 为成功
     */
    public boolean parse(int pageContext, String info, ArrayList dest, ParseResult result, int what) {
        // what is boxed and forwarded unchanged; by the Javadoc a true return means success, which
        // the default never reports.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(pageContext), info, dest, result,
                    Integer.valueOf(what));
        }

        return false;
    }

    /**
     * Declared synchronized, so calls on one parser are serialized by its monitor, and the
     * redirected path also runs inside that lock.
     */
    public synchronized void dealNewPageDataAfterFilter(List<?> models) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, models);
            return;
        }
    }

    public DataParser() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Plain mutable holder whose fields start as false, 0, null and 0;
     * PageRefreshManager.handleRefreshFailed reads errorMsg and errorType from it and may
     * overwrite an empty errorMsg.
     */
    public static class ParseResult {

        public boolean success;

        public int errorCode;

        public String errorMsg;

        /**
         * Given unchanged to showEmptyOrError as its type, where 1, 2 and 3 select the empty,
         * error and no-network icon and texts.
         */
        public int errorType;

        @Override
        public String toString() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10871, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }

            // Example: success=false, errorCode=5, errorMsg "x", errorType=2 yields
            // Result{success=false, errorCode=5, errorMsg='x, errorType=2}; a null errorMsg prints
            // as null.
            return "Result{" +
                    "success=" + success +
                    ", errorCode=" + errorCode +
                    ", errorMsg='" + errorMsg +
                    ", errorType=" + errorType +
                    '}';
        }

        public ParseResult() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10871, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
