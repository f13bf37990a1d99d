package telemetry.task;

/**
 * Timings (ms) and outcome of one id fetch, for its detail report.
 */
public class RequestStatus {
    public long totalCost;
    public long randCost;
    public long verifyCost;
    public long alverexCost;
    public int success;
    public int errorCode;
    public String errorMsg = "";

    @Override
    public String toString() {
        return "success=" + success + " total=" + totalCost + " rand=" + randCost + " verify=" + verifyCost
                + " alverex=" + alverexCost + " errorCode=" + errorCode + " errorMsg=" + errorMsg;
    }
}
