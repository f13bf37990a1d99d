// Stand-in for the cloud VOD upload SDK's publish types (params, result, listener); no upload service is rebuilt.
package app.ugc.video.upload.client.core.publish;

public class PublishContract {

    /** Start code of a publish that could not begin: the upload service is absent. */
    public static final int ERR_SERVICE_UNAVAILABLE = 1001;

    public static class Params {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class Result {
        public int errorCode;
        public String fileId;
        public String mediaUrl;
        public String coverUrl;
    }

    public interface Listener {
        void onPublishComplete(Result result);

        void onPublishProgress(long uploadBytes, long totalBytes);
    }

    public static boolean shouldJumpToDraft(int errorCode) {
        return errorCode != 0;
    }
}
