package backend.live;

/** The backend stand-in's commands of TV and live (jobs 5-12). */
public final class LiveHandlers {

    private LiveHandlers() {
    }

    public static void register() {
    }
}
