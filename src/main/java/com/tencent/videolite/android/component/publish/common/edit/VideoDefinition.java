package com.tencent.videolite.android.component.publish.common.edit;

/**
 * Definitions an edited video may be exported at; the editors cap export at 1080p.
 */
public enum VideoDefinition {
    Definition1080P
}
