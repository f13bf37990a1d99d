/*
 * Writes one tagged line to the logger for each recognised player event. onEvent looks up the
 * event code in the static EVENT_DUMPERS table and passes the call, with this object, to the
 * matching EventDumper; codes missing from the table are ignored. GenericEventDumper writes only a
 * fixed label, while the other handlers cast obj to their payload type and add an error code, a
 * definition or seek positions. The handler instances are static and shared by every dumper
 * object, so they keep no per-player state and reach the logger through the dumper argument.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.common;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKError;
import com.tencent.qqlive.tvkplayer.d.a_2;
import com.tencent.qqlive.tvkplayer.tools.d.b_2;
import com.tencent.qqlive.tvkplayer.tools.utils.ad;

import java.util.HashMap;
import java.util.Map;

public class TVKPlayerMainEventDumper
    implements a_2, com.tencent.qqlive.tvkplayer.event.a_2 {

    public static final String LOG_TAG = "TVKPlayerEventDumper";

    public static final String PLAYER_MAIN_EVENT_TAG = "[TVKPlayerMainEvent]";

    /**
     * Keys are event codes and values are their handlers, filled once in the static block below.
     * Handling another event means adding an entry there.
     */
    public static final Map<Integer, EventDumper> EVENT_DUMPERS = new HashMap<>();

    static {
        EVENT_DUMPERS.put(10108, new PlayErrorDumper());
        EVENT_DUMPERS.put(10800, new SwitchDefinitionStartDumper());
        EVENT_DUMPERS.put(10109, new SeekStartDumper());
        EVENT_DUMPERS.put(10802, new GenericEventDumper("DefinitionSwitchCompleted"));
        EVENT_DUMPERS.put(10005, new GenericEventDumper("PlayerOpened"));
        EVENT_DUMPERS.put(10200, new GenericEventDumper("VinfoRequestStarted"));
        EVENT_DUMPERS.put(10201, new GenericEventDumper("VinfoRequestCompleted"));
        EVENT_DUMPERS.put(10100, new GenericEventDumper("PreparationStarted"));
        EVENT_DUMPERS.put(10102, new GenericEventDumper("PreparationCompleted"));
        EVENT_DUMPERS.put(10103, new GenericEventDumper("PlaybackStarted"));
        EVENT_DUMPERS.put(10104, new GenericEventDumper("PlaybackPaused"));
        EVENT_DUMPERS.put(10107, new GenericEventDumper("PlaybackStopped"));
        EVENT_DUMPERS.put(10113, new GenericEventDumper("PlaybackCompleted"));
        EVENT_DUMPERS.put(10110, new GenericEventDumper("SeekCompleted"));
        EVENT_DUMPERS.put(10111, new GenericEventDumper("BufferingStarted"));
        EVENT_DUMPERS.put(10112, new GenericEventDumper("BufferingEnded"));
        EVENT_DUMPERS.put(16201, new GenericEventDumper("FirstVideoFrameRendered"));
        EVENT_DUMPERS.put(16202, new GenericEventDumper("FirstAudioFrameRendered"));
    }

    @NonNull
    public final com.tencent.qqlive.tvkplayer.c.a_2 mTvkContext;

    @NonNull
    public final com.tencent.qqlive.tvkplayer.tools.d.a_2 mLogger;

    public TVKPlayerMainEventDumper(@NonNull com.tencent.qqlive.tvkplayer.c.a_2 tvkContext) {
        mTvkContext = tvkContext;
        // The logger is bound to this context and tagged with LOG_TAG.
        mLogger = new b_2(mTvkContext, LOG_TAG);
    }

    /**
     * Does nothing, so the final mTvkContext set in the constructor stays in use.
     */
    @Override // a_2
    public void updateTVKContext(@NonNull com.tencent.qqlive.tvkplayer.c.a_2 tvkContext) {

    }

    @Override // com.tencent.qqlive.tvkplayer.event.a_2
    public void onEvent(int event, int i1, int i2, String param3, Object obj) {
        // obj is passed on unchanged, so the handler's cast decides which payload type each code
        // must carry.
        EventDumper dumper = EVENT_DUMPERS.get(event);
        if (dumper != null) {
            dumper.handle(this, i1, i2, param3, obj);
        }
    }

    /**
     * Passes this object to the context's a() object through a(); onUnload passes it through b().
     */
    public void onLoad() {
        mTvkContext.a().a(this);
    }

    public void onUnload() {
        mTvkContext.a().b(this);
    }

    /**
     * Used by the static handler classes, which receive the dumper as an argument.
     */
    @NonNull
    private com.tencent.qqlive.tvkplayer.tools.d.a_2 getLogger() {
        return mLogger;
    }

    /**
     * Receives the outer dumper and the onEvent arguments, apart from the event code.
     */
    public interface EventDumper {

        void handle(TVKPlayerMainEventDumper dumper, int i1, int i2, String param3, Object obj);
    }

    public static class PlayErrorDumper implements EventDumper {

        /**
         * Only code inside TVKPlayerMainEventDumper can create this; the static table holds one
         * instance.
         */
        private PlayErrorDumper() {}

        @Override
        public void handle(TVKPlayerMainEventDumper dumper, int i1, int i2, String param3, Object obj) {
            com.tencent.qqlive.tvkplayer.event.b_2.l playErrorInfo = (com.tencent.qqlive.tvkplayer.event.b_2.l) obj;
            // The error code is built as in TVKPlayFlowInfoDumper: from a, and from b passed
            // through ad.a with 0.
            String errorCode = new TVKError(playErrorInfo.a, ad.a(playErrorInfo.b, 0)).getFullErrorCode();
            dumper.getLogger().b(PLAYER_MAIN_EVENT_TAG + "[player event:PlaybackError][error code:" + errorCode + "]");
        }
    }

    public static class SwitchDefinitionStartDumper implements EventDumper {

        private SwitchDefinitionStartDumper() {}

        @Override
        public void handle(TVKPlayerMainEventDumper dumper, int i1, int i2, String param3, Object obj) {
            com.tencent.qqlive.tvkplayer.event.b_2.u_2 switchingDefnInfo = (com.tencent.qqlive.tvkplayer.event.b_2.u_2) obj;
            // Field c is logged as is; a null value prints as null through string concatenation.
            String definition = switchingDefnInfo.c;
            dumper.getLogger().b(PLAYER_MAIN_EVENT_TAG + "[player event:DefinitionSwitchStarted][definition:" + definition + "]");
        }
    }

    public static class SeekStartDumper implements EventDumper {

        private SeekStartDumper() {}

        @Override
        public void handle(TVKPlayerMainEventDumper dumper, int i1, int i2, String param3, Object obj) {
            com.tencent.qqlive.tvkplayer.event.b_2.p_2 seekParam = (com.tencent.qqlive.tvkplayer.event.b_2.p_2) obj;
            // For example, a = 1000 and b = 5000 give [TVKPlayerMainEvent][player
            // event:SeekStarted][seekFromPositionMs:1000][seekToPositionMs:5000].
            dumper.getLogger().b(PLAYER_MAIN_EVENT_TAG + "[player event:SeekStarted]" + "[seekFromPositionMs:" + seekParam.a + "]" + "[seekToPositionMs:" + seekParam.b + "]");
        }
    }

    public static class AdEventDumper implements EventDumper {

        @Override
        public void handle(TVKPlayerMainEventDumper dumper, int i1, int i2, String param3, Object obj) {
            com.tencent.qqlive.tvkplayer.event.b_2.d adInfo = (com.tencent.qqlive.tvkplayer.event.b_2.d) obj;
            int adType = adInfo.a;
            // Ad types other than 1, 2 and 3 produce no line.
            if (!isCoreAdType(adType)) {
                return;
            }

            String adPrefix = adTypePrefix(adType);
            String adStateSuffix = adStateSuffix(adInfo.b);

            // For example, type 2 with state 6 gives [player event:midAdStarted], and type 2 with
            // state 1 gives midAdUnknownState.
            dumper.getLogger().b(PLAYER_MAIN_EVENT_TAG + "[player event:" + adPrefix + adStateSuffix  + "]");
        }

        public static boolean isCoreAdType(int adType) {
            return adType == 1 || adType == 2 || adType == 3;
        }

        @NonNull
        public static String adTypePrefix(int adType) {
            switch (adType) {
                case 1:
                    return "preAd";

                case 2:
                    return "midAd";

                case 3:
                    return "postAd";

                default:
                    return "UnknownAd";
            }
        }

        @NonNull
        public static String adStateSuffix(int adState) {
            // States 2 to 8 have names, and any other value, including 0 or 1, gives UnknownState.
            switch (adState) {
                case 2:
                    return "Cgiing";

                case 3:
                    return "Cgied";

                case 4:
                    return "Preparing";

                case 5:
                    return "Prepared";

                case 6:
                    return "Started";

                case 7:
                    return "Paused";

                case 8:
                    return "Done";

                default:
                    return "UnknownState";
            }
        }
    }

    public static class GenericEventDumper implements EventDumper {

        /**
         * The label is fixed at construction; one instance exists per table entry.
         */
        public final String mEventName;

        public GenericEventDumper(String eventName) {
            mEventName = eventName;
        }

        @Override
        public void handle(TVKPlayerMainEventDumper dumper, int i1, int i2, String param3, Object obj) {
            // Uses only the dumper argument and ignores the payload and numbers.
            dumper.getLogger().b(PLAYER_MAIN_EVENT_TAG + "[player event:" + mEventName + "]");
        }
    }
}
