// Stand-in for the cloud VOD upload SDK's publish types (params, result, listener); the upload itself is TXUGCPublish's.
package app.ugc.video.upload.client.core.publish;

public class PublishContract {

    /** Result code of a publish whose video or cover could not be read or stored. */
    public static final int ERR_UPLOAD_FAILED = 1001;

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
