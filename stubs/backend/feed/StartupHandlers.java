package backend.feed;

final class StartupHandlers {

    private StartupHandlers() {
    }

    static void register() {
    }
}
