package com.tencent.videolite.android.ui.thematic;

/**
 * The sub-channel scenes a thematic page can show: a topic page (zhuanti) or a community topic.
 */
public enum ThematicSupportChannelType {
    ZHUANTI("zhuanti"),
    COMMUNITY_TOPIC("community_topic");

    private final String value;

    ThematicSupportChannelType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
