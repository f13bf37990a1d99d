/*
 * Turns the outcome of a speech-to-text session and of microphone permission prompts into
 * analytics events sent through PlayerReportHelper.reportByMTA. reportRecognitionEnd derives a
 * recognition state with resolveErrorState and an end state with resolveEndState. reportAudioInput
 * then puts both into one map, along with the audio_input event id and the current page
 * parameters. reportPermissionPopup sends the permission_popup_mic event and adds the state only
 * for non-exposure reports, while reportPermissionPopup$default lets the exposure argument be
 * defaulted. Every method can instead be handed to a redirector from PatchRedirectCenter.
 */
package app.speech.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.search.ui.utils.stt.STTTextResultViewStateManager;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.Map;

import n.z.h0.a.v2.report.PageParams2;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

public final class SpeechReportHelper {
    @org.jetbrains.annotations.NotNull
    public static final String PAGE_ID = "page_AI_chat";

    @org.jetbrains.annotations.NotNull
    public static final String RECOGNITION_STATE_KEY = "recognition_state";

    @org.jetbrains.annotations.NotNull
    public static final String END_STATE_KEY = "end_state";

    @org.jetbrains.annotations.NotNull
    public static final String AUDIO_INPUT_EID = "audio_input";

    @org.jetbrains.annotations.NotNull
    public static final String PERMISSION_POPUP_MIC_EID = "permission_popup_mic";

    /**
     * Recognition-state codes; resolveErrorState returns them as literal numbers 0 to 3, so the
     * two must be kept in step.
     */
    public static final int ERROR_NONE = 0;

    public static final int ERROR_EMPTY_TEXT = 1;

    public static final int ERROR_NO_NETWORK = 2;

    public static final int ERROR_SYSTEM = 3;


    /**
     * End-state codes, returned as literals by resolveEndState.
     */
    public static final int END_TEXT = 0;

    public static final int END_CONFIRMED = 1;

    public static final int END_CANCELLED = 2;

    @org.jetbrains.annotations.NotNull
    public static final SpeechReportHelper INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // A patched initializer leaves the instance unset.
            INSTANCE = null;
        } else {
            INSTANCE = new SpeechReportHelper();
        }
    }

    public SpeechReportHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @JvmStatic
    public static final int resolveErrorState(@org.jetbrains.annotations.Nullable String text, @org.jetbrains.annotations.Nullable STTTextResultViewStateManager.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, text, state);
        }
        // The order of checks sets priority, so a network or system error wins over missing text.
        // For example, state ERROR_SYSTEM with null text gives 3, while a null state with text
        // "hi" gives 0.
        if (state == STTTextResultViewStateManager.State.ERROR_NO_NET_IN_CONVERTING || state == STTTextResultViewStateManager.State.ERROR_NO_NET_AT_START) {
            return 2;
        }
        if (state == STTTextResultViewStateManager.State.ERROR_SYSTEM) {
            return 3;
        }
        // A silence timeout gives 1 even when text is present; otherwise null or empty text gives
        // 1 and anything else gives 0.
        return (state == STTTextResultViewStateManager.State.ERROR_SILENCE_TIME_OUT || (text == null || text.length() == 0)) ? 1 : 0;
    }

    @JvmStatic
    public static final int resolveEndState(boolean confirmed, @org.jetbrains.annotations.Nullable String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, new Object[]{Boolean.valueOf(confirmed), text});
        }
        // Confirmation wins, so confirmed gives 1 even with empty text. Unconfirmed with null or
        // empty text gives 2 (cancelled), and unconfirmed with text gives 0; for example, false
        // with "abc" gives 0.
        return confirmed ? 1 : (text == null || text.length() == 0) ? 2 : 0;
    }

    @JvmStatic
    public static final void reportRecognitionEnd(boolean confirmed, @org.jetbrains.annotations.Nullable String text, @org.jetbrains.annotations.Nullable STTTextResultViewStateManager.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Boolean.valueOf(confirmed), text, state});
            return;
        }
        reportAudioInput(resolveErrorState(text, state), resolveEndState(confirmed, text));
    }

    @JvmStatic
    public static final void reportAudioInput(int recognitionState, int endState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{Integer.valueOf(recognitionState), Integer.valueOf(endState)});
            return;
        }
        // mapOf builds a read-only map; cur_pg is taken from PageParams2 at the moment of
        // reporting, and reportByMTA gets false as its first argument.
        Map params = MapsKt.mapOf(TuplesKt.to("eid", AUDIO_INPUT_EID), TuplesKt.to(RECOGNITION_STATE_KEY, Integer.valueOf(recognitionState)), TuplesKt.to(END_STATE_KEY, Integer.valueOf(endState)), TuplesKt.to("cur_pg", PageParams2.buildPageParams()));
        PlayerReportHelper.reportByMTA(false, params);
    }

    // Bridge for the default value of the second argument.
    public static void reportPermissionPopup$default(int state, boolean exposure, int mask, Object marker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{Integer.valueOf(state), Boolean.valueOf(exposure), Integer.valueOf(mask), marker});
            return;
        }
        // Bit 2 of mask means the caller left exposure out, so exposure is forced to false and the
        // passed value is ignored. For example, mask 2 with exposure true still sends a
        // non-exposure event carrying the state. Other mask bits have no effect.
        if ((mask & 2) != 0) {
            exposure = false;
        }
        reportPermissionPopup(state, exposure);
    }

    @JvmStatic
    public static final void reportPermissionPopup(int state, boolean exposure) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(124, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{Integer.valueOf(state), Boolean.valueOf(exposure)});
            return;
        }
        // A mutable map is needed because state is added afterwards, and only when exposure is
        // false. Exposure reports carry just eid and cur_pg, and the same flag is passed to
        // reportByMTA.
        Map params = MapsKt.mutableMapOf(TuplesKt.to("eid", PERMISSION_POPUP_MIC_EID), TuplesKt.to("cur_pg", PageParams2.buildPageParams()));
        if (!exposure) {
            params.put("state", Integer.valueOf(state));
        }
        PlayerReportHelper.reportByMTA(exposure, params);
    }
}
