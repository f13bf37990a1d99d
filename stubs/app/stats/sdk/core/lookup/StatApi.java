// Stand-in for the stats SDK's lookup API (in-house SDK, not served): the contract a timing entry answers.
package app.stats.sdk.core.lookup;

public interface StatApi {
    interface Timing {
        boolean isChanged();

        boolean isDone();
    }
}
