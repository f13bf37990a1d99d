package backend.video;

/** The backend stand-in's commands of video detail, search and reading (jobs 13-29). */
public final class VideoHandlers {

    private VideoHandlers() {
    }

    public static void register() {
    }
}
