package telemetry.task;

import android.text.TextUtils;
import android.util.SparseArray;

import telemetry.env.OmgId;

/**
 * Describes what each storage holds, for the request: "type:state" pairs joined by ",", state 1 a valid id, 0 text
 * that is no valid id, -1 nothing.
 */
public class SlotCheck {

    public static String describe(SparseArray slots) {
        StringBuilder sb = new StringBuilder();
        if (slots == null) {
            return "";
        }
        for (int i = 0; i < slots.size(); i++) {
            Object value = slots.valueAt(i);
            int state = value == null || TextUtils.isEmpty(value.toString()) ? -1
                    : OmgId.parse(value.toString()).isValid() ? 1 : 0;
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(slots.keyAt(i)).append(':').append(state);
        }
        return sb.toString();
    }
}
