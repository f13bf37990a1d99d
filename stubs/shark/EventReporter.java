// Stand-in for the carrier free-data card SDK's event reporter (reports go to the carrier's
// service, which is not part of this build).
package shark;

public interface EventReporter {
    void report(int eventId, String message);
}
