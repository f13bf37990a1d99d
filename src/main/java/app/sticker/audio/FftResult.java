package app.sticker.audio;

/**
 * One spectrum of the microphone input: the magnitude per bin, how many bins hold data, the sum of
 * all magnitudes and the frequency (Hz) the last bin stands for.
 */
public class FftResult {
    public float[] spectrum;
    public int size;
    public float totalMagnitude;
    public int frequencyRange;
}
