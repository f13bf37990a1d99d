/*
 * Lets a page, such as the Activity that PageRequestCache checks, supply its current request JSON.
 */
package app.webview.jsapi;

/**
 * 提供当前页面请求的requestJson
 */
public interface CurPageRequestProvider {

    String getCurPageRequestJson();
}
