package app.icc.binding;

/**
 * Simple action interface run when a binder completes.
 */
public interface BindAction {
    /**
     * Completion callback for a binder; it takes no data and returns nothing.
     */
    void run();
}
