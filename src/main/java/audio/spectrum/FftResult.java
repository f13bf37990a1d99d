package audio.spectrum;

/**
 * Output of one spectrum pass: the magnitude of each bin, how many bins hold data, and their
 * average.
 */
public class FftResult {
    public static final int MAX_SIZE = 4096;

    public int[] magnitudes = new int[MAX_SIZE];
    public int binCount;
    public int average;
}
