/*
 * Describes a page visit with its id and stay duration; the second constructor also takes start
 * type, action name, referrer and extra properties from a PageInfo. toJsonString writes these
 * under short keys and then adds the common BaseEvent fields.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.client.service.core.data.PageInfo;
import com.tencent.odk.client.utils.OdkLogger;

import java.util.Map;

import org.json.JSONObject;

/**
 * 页面访问事件。
 */
public class PageViewEvent extends BaseEvent {

    /**
     * 页面启动类型
     */
    public int pageStartType;
    /**
     * 页面唯一id
     */
    public String pageId;
    /**
     * 页面停留时间
     */
    public long duration;
    /**
     * 引用，上一个页面
     */
    public String referrer;
    /**
     * action名称
     */
    public String actionName;

    /**
     * 自定义参数
     */
    public JSONObject kvs;

    /**
     * @param context
     * @param pageId
     * @param duration
     */
    public PageViewEvent(Context context, String pageId, long duration) {
        // This constructor leaves pageStartType at 0 and referrer, actionName and kvs null, so of
        // those only "pst" appears in the JSON.
        super(context);
        this.eventType = EventType.PAGE_VIEW.getCode();
        this.pageId = pageId;
        this.duration = duration;
    }

    /**
     * 通用构造函数
     * 
     * @param context
     * @param pageInfo
     * @param duration
     * @param kvs
     */
    public PageViewEvent(Context context, PageInfo pageInfo, long duration, Map kvs) {
        // Delegates first, so eventType, pageId and duration are set as in the short constructor;
        // pageInfo must be non-null.
        this(context, pageInfo.getPageId(), duration);
        this.pageStartType = pageInfo.getPageStartType();
        this.actionName = pageInfo.getActionName();
        this.referrer = pageInfo.getReferrer();
        // A null or empty map leaves kvs null, which putOpt skips, so no "kv" key is sent.
        if(kvs != null && kvs.size() != 0){
            this.kvs = new JSONObject(kvs);
        }
    }

 
    public String toJsonString() {
        JSONObject jsObject = new JSONObject();
        try {

            jsObject.putOpt("pi", pageId);
            jsObject.putOpt("du", duration);
            jsObject.putOpt("rf", referrer);
            jsObject.putOpt("kv", kvs);
            jsObject.putOpt("pst", pageStartType);
            jsObject.putOpt("atn", actionName);
            putCommonFields(jsObject, eventType);

        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        return jsObject.toString();

    }



}
