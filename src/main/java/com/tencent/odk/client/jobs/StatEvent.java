/*
 * Holds one event record: its row id, content string, send count, type and timestamp, plus an
 * index and a record id that start at -1 until set. Jobs treat an eventId of -1 as having no row
 * id and then look up the index in the sender's index map.
 */
package com.tencent.odk.client.jobs;

public class StatEvent {
	/**
	 * eventId, content, sendCount and index are volatile, so a value written on one thread is
	 * visible to other threads that read it.
	 */
	public volatile long eventId = -1L;
	public volatile String content;
	public volatile int sendCount;
	public int type = 0;
	public volatile int index = -1;
	public long timestamp;
	public long recordId = -1;

	/**
	 * 用于承载从本地取出的事件数据
	 */
	public StatEvent(long eventId, String content, int sendCount,
			final int type, long timestamp) {
		this.eventId = eventId;
		this.content = content;
		this.sendCount = sendCount;
		this.type = type;
		this.timestamp = timestamp;
	}

	public int getIndex() {
		return index;
	}

	public long getEventId() {
		return eventId;
	}

	public String getContent() {
		return content;
	}

	public int getSendCount() {
		return sendCount;
	}

	public int getType() {
		return type;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getRecordId() {
		return recordId;
	}

	@Override
	public String toString() {
		return content;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSendCount(int sendCount) {
		this.sendCount = sendCount;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}

	private long duration;

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
