/*
 * Contract for editing one draft: validating, saving, deleting, image removal and announcing
 * changes.
 */
package app.snapshot.draft;

public interface SnapShotEditor {

    Long getId();

    boolean isValid();

    boolean save();

    boolean removeImage(int index);

    boolean delete();

    String getIdString();

    void postEvent();

}
