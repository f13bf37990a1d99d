/*
 * Declares one method for attaching a string debug tag to an implementer.
 */
package app.lottie2;

public interface DebugTaggable {

    void setDebugTag(String tag);

}
