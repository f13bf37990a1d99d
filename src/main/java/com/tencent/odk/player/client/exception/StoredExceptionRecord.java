/*
 * Mutable record of one stored exception. recordTime stays -1 until set, count starts at 1, and
 * duration starts at 0.
 */
package com.tencent.odk.player.client.exception;

/**
 * 异常记录
 *
 */
public class StoredExceptionRecord {

    public long recordTime = -1;

    public int count = 1;

    public long duration = 0;

    public String content = "";

    public String sessionId = "";

    public long getRecordTime() {
        return recordTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Gives sessionId,content,count, for example s1,err,3. duration and recordTime are left
        // out, and commas inside fields are not escaped.
        return new StringBuilder(sessionId).append(",").append(content).append(",").append(count).toString();
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
