package app.common.option;

/**
 * A SizeResult that holds a value.
 */
public final class Value<T> extends SizeResult {
    private final T value;

    public Value(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
