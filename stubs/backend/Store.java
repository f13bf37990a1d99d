package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app wrote to the backend stand-in during this run (likes, comments, follows, favourites,
 * watch records, profile changes, posts...), by kind; the list requests that show them read them
 * back. Nothing is kept past the run.
 */
public final class Store {

    private static final Map<String, List<Object>> KINDS = new ConcurrentHashMap<>();

    private Store() {
    }

    /** The records of that kind, oldest first; add to it to keep one. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> of(String kind) {
        return (List<T>) KINDS.computeIfAbsent(kind, key -> Collections.synchronizedList(new ArrayList<>()));
    }
}
