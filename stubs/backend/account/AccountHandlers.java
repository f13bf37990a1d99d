package backend.account;

/** The backend stand-in's commands of login, mine tab, profile, follows, favourites, history, comments, messages, badges and rewards (jobs 30, 40-50). */
public final class AccountHandlers {

    private AccountHandlers() {
    }

    public static void register() {
        Login.register();
        Profile.register();
        Bind.register();
        Follow.register();
        Favorites.register();
        History.register();
        Comments.register();
        Messages.register();
        Badges.register();
        Rewards.register();
    }
}
