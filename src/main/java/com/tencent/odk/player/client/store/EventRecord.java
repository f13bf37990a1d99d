/*
 * In-memory copy of one events row: event_id, content, type, send_count and timestamp. It also has
 * two fields that the constructor does not take. The task classes read status as the key into the
 * store's pending-id map. extra starts as an empty string.
 */
package com.tencent.odk.player.client.store;

import android.text.TextUtils;

public class EventRecord
{

    public EventRecord(long eventId, String content, int type, int sendCount, long timestamp)
    {
        // These defaults come first, so status is always 0 and extra always "" right after
        // construction, and sendCount is then replaced by the argument.
        this.sendCount = 0;
        status = 0;
        extra = "";
        this.eventId = eventId;
        this.content = content;
        this.type = type;
        this.sendCount = sendCount;
        this.timestamp = timestamp;
    }

    public int getStatus()
    {
        return status;
    }

    public long getEventId()
    {
        return eventId;
    }

    public String getContent()
    {
        return content;
    }

    public int getType()
    {
        return type;
    }

    public int getSendCount()
    {
        return sendCount;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setSendCount(int sendCount)
    {
        this.sendCount = sendCount;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    /**
     * Null or empty input is ignored and the previous value is kept. For example, setExtra("a")
     * followed by setExtra("") leaves "a".
     */
    public void setExtra(String extra)
    {
        if (TextUtils.isEmpty(extra))
        {
            return;
        } else
        {
            this.extra = extra;
            return;
        }
    }

    public long eventId;
    public String content;
    public long timestamp;
    public int type;
    public int sendCount;
    public int status;
    public String extra;
}
