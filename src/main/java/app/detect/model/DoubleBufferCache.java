/*
 * Two ValueStores swapped as whole buffers: put writes the value to second and clears the key in
 * first.
 */
package app.detect.model;

public class DoubleBufferCache {
    public ValueStore first;

    public ValueStore second;

    public DoubleBufferCache() {
        first = new ValueStore();
        second = new ValueStore();
    }

    public Object getFromSecond(String name) {
        return second.get(name);
    }

    public Object getFromFirst(String taskName) {
        return first.get(taskName);
    }

    public void put(String key, Object value) {
        first.put(key, null);
        second.put(key, value);
    }

    /**
     * Exchanges references only, so a value just put then sits in first, with null in second.
     */
    public void swap() {
        ValueStore temp = first;
        first = second;
        second = temp;
    }
}
