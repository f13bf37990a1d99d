package com.tencent.videolite.android.component.publish.common.edit;

/**
 * Definitions an edited video may be exported at; the editors cap export at 1080p.
 */
public enum VideoDefinition {
    Definition1080P(1080, 1920);

    private final int smallerParam;
    private final int largerParam;

    VideoDefinition(int smallerParam, int largerParam) {
        this.smallerParam = smallerParam;
        this.largerParam = largerParam;
    }

    public int getSmallerParam() {
        return smallerParam;
    }

    public int getLargerParam() {
        return largerParam;
    }
}
