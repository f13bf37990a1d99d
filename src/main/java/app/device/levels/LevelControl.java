package app.device.levels;

/**
 * A level (such as screen brightness or volume) that can be read and changed by a relative amount.
 */
public interface LevelControl {
    float getLevel();

    /**
     * ratio is a fraction of the full range, added to the current level.
     */
    void changeLevel(float ratio);

    float getMaxLevel();

    void reset();
}
