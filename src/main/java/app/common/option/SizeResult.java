package app.common.option;

/**
 * Result of a size computation that may have found nothing: either a Value holding it or Empty.
 */
public abstract class SizeResult {
}
