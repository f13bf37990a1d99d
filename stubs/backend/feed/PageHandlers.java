package backend.feed;

final class PageHandlers {

    private PageHandlers() {
    }

    static void register() {
    }
}
