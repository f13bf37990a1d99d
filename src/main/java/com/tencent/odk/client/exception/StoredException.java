/*
 * Mutable record of one captured exception: summary, stack trace, type, time and row id. Each
 * field starts with a non-null default.
 */
package com.tencent.odk.client.exception;

public class StoredException {
    /**
     * Stays at -1 until setRowId is called.
     */
    private long rowId = -1;
    private int type = 1;
    private long time = 0;
    private String stackTrace = "";
    private String summary = "";

    public long getRowId() {
        return rowId;
    }

    public long getTime() {
        return time;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    /**
     * Joins summary, stackTrace and type with commas and no escaping. For example, summary "boom",
     * stackTrace "at X" and type 1 give "boom,at X,1". If summary was set to null, new
     * StringBuilder(null) throws NullPointerException.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(summary);
        sb.append(",").append(stackTrace).append(",").append(type);
        return sb.toString();
    }


    /**
     * ********  below are setters ********
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }


}
