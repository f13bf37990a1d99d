/*
 * Plain mutable holder for one event: a name, a priority, a content string, a time and a realtime
 * flag, all public and also reachable through getters and setters.
 */
package com.tencent.odk.client.repository.vo;

/**
 * 表示一个事件的数据结构。
 *
 */
public class EventRecord {

    /**
     * 事件名称
     */
    public String name;
    /**
     * 事件优先级
     */
    public int priority;

    /**
     * 事件的内容
     */
    public String content;

    /**
     * 产生这个事件的时间
     */
    public long time;

    /**
     * 事件是否是实时的
     */
    public boolean realtime = false;

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public void setName(String eventName) {
        this.name = eventName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    /**
     * Sets every field from the arguments, so the false default of realtime only holds for objects
     * whose realtime field is later reset or never set through this constructor.
     */
    public EventRecord(String name, int priority, String content, long time, boolean realtime) {
        this.name = name;
        this.priority = priority;
        this.content = content;
        this.time = time;
        this.realtime = realtime;
    }
}
