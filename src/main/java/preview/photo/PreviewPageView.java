/*
 * Describes a preview page: load state, scale, interaction listener and a layout type, one of the
 * constants below.
 */
package preview.photo;

public interface PreviewPageView {
    public static final int LAYOUT_TYPE_SINGLE = 1;
    public static final int LAYOUT_TYPE_MULTI = 2;

    boolean isLoaded();

    void setScale(float scale);

    void setOnInteractListener(OnItemInteractListener interactListener);

    int getImgLayoutType();
}
