package backend.community;

/** The backend stand-in's commands of community, uploads, cache lists, share, settings, upgrade and hover card (jobs 31-33, 35, 36, 38, 51, 55, 59, 60, 63). */
public final class CommunityHandlers {

    private CommunityHandlers() {
    }

    public static void register() {
        Circles.register();
        Posts.register();
        Likes.register();
        AppCommands.register();
        Publish.register();
        Caches.register();
        Uploads.register();
    }
}
