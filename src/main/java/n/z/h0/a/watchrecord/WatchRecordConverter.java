/*
 * Converts an object by looking up a Converter keyed by its runtime class in a static map that
 * setConverters supplies.
 */
package n.z.h0.a.watchrecord;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.Map;

public class WatchRecordConverter {

    public static final String TAG = "WatchRecordConverter";
    public static Map<Class, Converter> converters;

    public interface Converter<FROM, TO> {
        TO convert(FROM from);
    }

    @Nullable
    public static <FROM, TO> TO convert2(FROM from) {
        // The lookup uses the exact class, so a subclass needs its own entry. converters must be
        // set first, and a null argument fails here.
        Converter converter = converters.get(from.getClass());
        if (converter == null) {
            LogTools.dispatchReport("SimpleTracer", TAG, "", "not implement " + from.getClass() + " Converter");
            // Unmatched classes are reported and yield null, so callers must handle a null result.
            return null;
        }
        // The cast is unchecked, so a wrong TO shows up as a ClassCastException where the caller
        // uses the result.
        return (TO) converter.convert(from);
    }

    public static void setConverters(HashMap<Class, Converter> converters) {
        WatchRecordConverter.converters = converters;
    }
}
