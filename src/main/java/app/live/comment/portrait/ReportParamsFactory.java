/*
 * Builds the base parameter map for live comment report events.
 */
package app.live.comment.portrait;

import java.util.Map;

public interface ReportParamsFactory {
    Map<String, Object> createParamsMap();
}
