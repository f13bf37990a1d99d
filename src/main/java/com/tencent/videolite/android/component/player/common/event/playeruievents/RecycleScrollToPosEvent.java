/*
 * Event naming a tab by a string code, with MATCH_SCHEDULE and MATCH_SCORE defined; teamLogoUrl
 * stays null until assigned.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

public class RecycleScrollToPosEvent {

    public static final String MATCH_SCHEDULE = "1";
    public static final String MATCH_SCORE = "2";

    public String identifyTabType;

    public String teamLogoUrl;

    public RecycleScrollToPosEvent(String identifyTabType) {
        this.identifyTabType = identifyTabType;
    }
}
