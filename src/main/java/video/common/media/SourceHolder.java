/*
 * One shared instance; the private constructor prevents any other instance from being created.
 */
package video.common.media;

public final class SourceHolder {

    public static final SourceHolder instance = new SourceHolder();

    private SourceHolder() {
    }
}
