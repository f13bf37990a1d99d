/*
 * A mutable record that describes one software download task. create() fills the defaults for a
 * download started from the web view, and toString() writes out every field.
 */
package shark;

public final class SoftDownInfo {
    public String business;
    public int channel;
    public String downloadUrl;
    public String filePath;
    public String optData1;
    public String optData2;
    public String pkgName;
    public String privData;
    public int status;
    public long systemTaskId;
    public long taskTime;
    public long validTime;
    public int workflow;

    public SoftDownInfo() {
    }

    /**
     * Sets business, workflow 0, channel 1 and the current time. status, validTime, systemTaskId
     * and every string except downloadUrl keep Java defaults of 0 or null.
     */
    public static SoftDownInfo create(final String downloadUrl) {
        final SoftDownInfo softDownInfo = new SoftDownInfo();
        softDownInfo.business = "kcweb";
        softDownInfo.downloadUrl = downloadUrl;
        softDownInfo.workflow = 0;
        softDownInfo.channel = 1;
        softDownInfo.taskTime = System.currentTimeMillis();
        return softDownInfo;
    }

    @Override
    public final String toString() {
        // String fields are wrapped in single quotes, so a null shows up as 'null'.
        return "SoftDownInfo{business='" + this.business + '\'' + ", privData='" + this.privData + '\'' + ", pkgName='" + this.pkgName + '\'' + ", downloadUrl='" + this.downloadUrl + '\'' + ", workflow=" + this.workflow + ", channel=" + this.channel + ", status=" + this.status + ", taskTime=" + this.taskTime + ", validTime=" + this.validTime + ", systemTaskId=" + this.systemTaskId + ", filePath='" + this.filePath + '\'' + ", optData1='" + this.optData1 + '\'' + ", optData2='" + this.optData2 + '\'' + '}';
    }
}
