// Stand-in for the carrier free-data card SDK's download/report service, as the JS bridge sees it.
package shark;

public interface ReportManager {
    interface ReportListener {
        void reportDownloadProgress(String packagename, int state, float progress, long totalSize, String filePath);

        void showToast(String msg);
    }

    void addListener(ReportListener listener);

    boolean tryHandle(String sourceUrl, String message);
}
