/*
 * Holds string constants for content-type, date and deep reading filter events, plus a shared
 * instance created when the class loads.
 */
package app.feed.filter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

/**
 * 深度阅读key
 */
public final class FilterKeys {

    @NotNull
    public static final FilterKeys instance;

    static {
        // When a redirector is registered, instance is set to null before handing off, since a
        // static final field must be assigned exactly once on every path through the initializer.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2186, (short) 2);
        if (redirector != null){
            instance = null;
            redirector.redirect((short) 2);
        }else {
            instance = new FilterKeys();
        }
    }

    public FilterKeys(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2186, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * These literal static final Strings are compile-time constants, so callers get the text
     * inlined.
     */
    @NotNull
    public static final String contentTypeFilter = "content_type_filter";

    @NotNull
    public static final String contentTypeSelection = "content_type_selection";

    @NotNull
    public static final String dateFilter = "date_filter";

    @NotNull
    public static final String dateSelectionConfirm = "date_selection_confirm";

    @NotNull
    public static final String deepReadingEntrance = "deep_reading_entrance";

    @NotNull
    public static final String today = "today";
}
