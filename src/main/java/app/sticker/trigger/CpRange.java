package app.sticker.trigger;

/**
 * The couple (CP) score range a sticker requires of the detected face: min..max, both inclusive, against the
 * latest detected value.
 */
public class CpRange {
    public float min;
    public float max;
    public float value;

    public void setValue(float value) {
        this.value = value;
    }

    public boolean isInRange() {
        return value >= min && value <= max;
    }
}
