/*
 * Forwards result queries to a swappable DetectCache and answers null while none is set.
 */
package app.detect.model;

public class ResultHolder {

    public DetectCache detector;

    /**
     * Reads the field once into a local so the null check and the call use the same cache.
     */
    public Object getResult(String key) {
        DetectCache current = detector;
        return current == null ? null : current.getResult(key);
    }

    public Object getValue() {
        DetectCache current = detector;
        return current == null ? null : current.getValue();
    }

    public Object waitForResult(String key) {
        DetectCache current = detector;
        return current == null ? null : current.waitForResult(key);
    }

    public void setDetector(DetectCache detector) {
        this.detector = detector;
    }
}
