package backend.account;

/** The backend stand-in's commands of account and community (jobs 30-63). */
public final class AccountHandlers {

    private AccountHandlers() {
    }

    public static void register() {
    }
}
