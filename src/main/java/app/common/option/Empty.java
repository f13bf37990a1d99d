package app.common.option;

/**
 * The SizeResult that holds nothing; one shared instance.
 */
public final class Empty extends SizeResult {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
