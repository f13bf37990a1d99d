package backend.video;

/** The backend stand-in's commands of video detail, pay, search, AI assistant, filters, news, topics, reading, match centre, medals and region (jobs 13-28). */
public final class VideoHandlers {

    private VideoHandlers() {
    }

    public static void register() {
        Detail.register();
        Comments.register();
        Search.register();
        Filters.register();
        Reading.register();
        Sports.register();
        Matches.register();
        Assistant.register();
        Pay.register();
    }
}
