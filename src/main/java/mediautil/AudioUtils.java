/*
 * Turns PCM buffers into sample arrays, decibel levels, peak levels and FFT spectra, and sizes or
 * times raw audio files. decibelsOf16Bit and decibelsOf8Bit expand bytes to shorts and hand them
 * to decibelsOfShorts. computeSpectrum copies shorts into Complex values, runs the in-place fft
 * and fills a caller-owned FftResult. No method keeps state between calls.
 */
package mediautil;

import audio.spectrum.FftResult;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Utilities about audio handling
 */

public class AudioUtils {

    public static final String TAG = "b";

    /**
     * Each arithmetic method returns a new instance and leaves both operands unchanged, which fft
     * relies on when it reuses x[offset] after replacing x[partner].
     */
    public static class Complex {
        public double im;
        public double re;

        public Complex() {
            this.re = 0.0d;
            this.im = 0.0d;
        }

        public Complex(int i, int i2) {
            this.re = ((Integer) Integer.valueOf(i)).floatValue();
            this.im = ((Integer) Integer.valueOf(i2)).floatValue();
        }

        public Complex(double d) {
            this.re = d;
            this.im = 0.0d;
        }

        public Complex(double d , double d2) {
            this.re = d;
            this.im = d2;
        }

        public Complex add(Complex other) {
            Complex result = new Complex();
            result.re = this.re + other.re;
            result.im = this.im + other.im;
            return result;
        }

        public Complex subtract(Complex other) {
            Complex result = new Complex();
            result.re = this.re - other.re;
            result.im = this.im - other.im;
            return result;
        }

        public Complex multiply(Complex other) {
            Complex result = new Complex();
            result.re = (this.re * other.re) - (this.im * other.im);
            result.im = (this.re * other.im) + (this.im * other.re);
            return result;
        }

        public int magnitude() {
            return (int) Math.round(Math.sqrt((this.re * this.re) - (this.im * this.im)));
        }
    }

    /**
     * Reads four bytes in native byte order; a shorter array makes getInt throw
     * BufferUnderflowException.
     */
    public static int bytesToInt(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).getInt();
    }

    public static short bytesToShort(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).getShort();
    }

    public static void preallocateFile(String fileName, int channels, int rate, int bitsPerSample, long durationMillis) {
        try {
            RandomAccessFile file = new RandomAccessFile(fileName, "rws");
            // The division happens before the final multiply: 2 channels × 44100 Hz × 1000 ms / 8
            // / 1000 = 11,025, times 16 bits = 176,400 bytes. Exceptions are printed and
            // swallowed.
            file.setLength(channels * rate * durationMillis / 8L / 1000L * bitsPerSample);
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In-place radix-2 FFT on x[0..N-1]: bit-reversal reordering, then log2(N) butterfly stages. N
     * must be a power of two of at least 2, because for a smaller N the halving loop never reaches
     * 1.
     */
    public static void fft(Complex[] x, int N) {
        boolean setOfThree;
        int k;
        Complex u = new Complex();
        Complex t = new Complex();
        int p = N / 2;
        int logN = 1;
        int temp = N;
        while (true) {
            temp /= 2;
            if (temp == 1) {
                break;
            }
            logN++;
        }
        // Indices 0 and N-1 map to themselves, so only 1..N-2 are visited. j tracks the
        // bit-reversed i2, and swapping only when i2 < j exchanges each pair once.
        int i = N - 2;

        int j = p;

        // bit-reversal reordering
        for (int i2 = 1; i2 <= i; i2++) {

            if (i2 < j) {
                setOfThree = true;
            } else {
                setOfThree = false;
            }
            k = j;   // Save j temporarily
            if (setOfThree) {
                Complex z = x[k];
                x[k] = x[i2];
                x[i2] = z;
            }
            int temp2 = p;
            // Increments j in reversed bit order: for N = 8, j = 6 (110) becomes 1 (001).
            while (j >= temp2) {
                j -= temp2;
                temp2 /= 2;
            }
            j += temp2;
        }

        // butterfly stages
        for (int i3 = 1; i3 <= logN; i3++) {
            int w = 1 << i3;
            int u2 = w / 2;
            for (int i4 = 0; i4 < u2; i4++) {
                // Twiddle u = cos d − i·sin d with d = 2π·i4/w; for w = 4 and i4 = 1 it is −i.
                double d = (6.283185307179586d / ((double) w)) * ((double) i4);
                u.re = Math.cos(d);
                u.im = -1.0d * Math.sin(d);
                for (int offset = i4; offset < N; offset += w) {
                    int partner = offset + u2;
                    t = x[partner].multiply(u);
                    x[partner] = x[offset].subtract(t);
                    x[offset] = x[offset].add(t);
                }
            }
        }
    }

    public static long getDurationMs(String fileName, int sampleRate, int channels, int bitDepth) {
        File file = new File(fileName);
        if (file.exists()) {
            // For example, 176,400 bytes at 44100 Hz, 2 channels and 16 bits gives 176,400,000 /
            // 176,400 = 1000 ms. A missing file gives 0.
            return (file.length() * 1000) / (((sampleRate * channels) * bitDepth) / 8);
        }
        return 0;
    }

    public static int getFftSize() {
        return 1024;
    }

    /**
     * Treats each byte pair as re and im and averages 10·log10(4(re² + im²) / length²) over length
     * / 2 pairs. A zero pair gives negative infinity and an empty array gives NaN.
     */
    public static double averageLogPower(byte[] input, int fftSize) {
        int length = input.length;
        double dPower = 0.0d;
        for (int i = 0; i < input.length / 2; i++) {
            long dRe = (long) input[i * 2];
            long dIm = (long) input[(i * 2) + 1];
            dPower += Math.log10((((double) (((dRe * dRe) + (dIm * dIm)) * 4)) / (length * length))) * 10.0d;
        }
        return dPower / ((double) (input.length / 2));
    }

    /**
     * Reads little-endian 16-bit samples in frames of two and returns the square root of the
     * largest frame mean of absolute values. For example, 1000 and −3000 give 2000, then 44. Under
     * four bytes, max stays −1 and the NaN root casts to 0.
     */
    public static int peakLevelBytes(byte[] data) {
        ByteBuffer bb = ByteBuffer.wrap(data);
        int samples = bb.remaining() / 4;
        ((Buffer) bb).rewind();
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer sbuf = bb.asShortBuffer();
        int max = -1;
        double avg = 0.0d;
        for (int i = 0; i < samples; i++) {
            int tot = 0;
            for (int k = 0; k < 2; k++) {
                if (sbuf.remaining() > 0) {
                    tot += Math.abs(sbuf.get());
                }
            }
            avg += (double) tot;
            int tot2 = tot / 2;
            if (max < tot2) {
                max = tot2;
            }
        }
        Math.log10(avg / (samples * 2));
        return (int) Math.sqrt((double) max);
    }

    /**
     * Same idea on shorts, scaled by 0.7: a largest frame mean of 2000 gives (int) 44 × 0.7 = 30.
     * It reads 2 × (len / 2) shorts from data.
     */
    public static int peakLevelShorts(short[] data, int len) {
        int i = -1;
        int indx = 0;
        int samples = len / 2;
        for (int l = 0; l < samples; l++) {
            int tot = 0;
            for (int k = 0; k < 2; k++) {
                tot += Math.abs((int) data[indx]);
                indx++;
            }
            int tot2 = tot / 2;
            if (i < tot2) {
                i = tot2;
            }
        }
        return (int) (((int) Math.sqrt((double) i)) * 0.7);
    }

    public static int decibelsOf16Bit(byte[] data, int len) {
        // len counts bytes, so an odd trailing byte is dropped.
        return decibelsOfShorts(bytesToShorts16(data, len), len / 2);
    }

    public static int decibelsOf8Bit(byte[] data, int len) {
        return decibelsOfShorts(bytesToShorts8(data, len), len);
    }

    /**
     * Returns 20·log10 of the mean absolute sample, so a mean of 1000 gives 60. Silence returns 0,
     * and so does an empty array, whose NaN mean fails the > 0 test.
     */
    public static int decibelsOfUnsigned8(byte[] data) {
        int len = data.length;
        double avg = 0.0d;
        for (int i = 0; i < len; i++) {
            avg += (double) Math.abs((short) ((data[i] - 128) << 8));
        }
        double avg2 = avg / ((double) len);
        if (avg2 > 0.0d) {
            return (int) (Math.log10(avg2) * 20.0d);
        }
        return 0;
    }

    public static int decibelsOfShorts(short[] data, int len) {
        double avg = 0.0d;
        for (int i = 0; i < len; i++) {
            avg += (double) Math.abs((int) data[i]);
        }
        double avg2 = avg / ((double) len);
        if (avg2 > 0.0d) {
            return (int) (Math.log10(avg2) * 20.0d);
        }
        return 0;
    }

    /**
     * Returns without touching result when len is 0 or above MAX_SIZE. Otherwise len = 1000
     * transforms the first 512 samples.
     */
    public static void computeSpectrum(short[] input, int len, FftResult result) {
        if (len > FftResult.MAX_SIZE || len == 0) {
            return;
        }
        int n = highestPowerOfTwo(len);
        Complex[] in = new Complex[n];

        for (int i = 0; i < n; i++) {
            in[i] = new Complex((double) ((Short) input[i]).shortValue());
        }

        fft(in, n);
        result.average = 0;
        // binCount is n / 2, while bins below min(n, magnitudes.length) get magnitudes. Their sum,
        // halved, goes into average, and later slots are zeroed.
        result.binCount = n / 2;

        int i2 = 0;
        int binCap = Math.min(n, result.magnitudes.length);
        while (i2 < binCap) {
            result.magnitudes[i2] = in[i2].magnitude();
            result.average += result.magnitudes[i2];
            i2++;
        }

        result.average /= 2;
        while (binCap < result.magnitudes.length) {
            result.magnitudes[binCap] = 0;
            binCap++;
        }
    }

    /**
     * Overshoots and then steps back: 1000 gives 512, 1024 gives 1024, and 0 or less gives 0.
     */
    public static int highestPowerOfTwo(int number) {
        int n = 1;
        while (n <= number) {
            n <<= 1;
        }
        return n >> 1;
    }

    public static short[] bytesToShorts16(byte[] input, int len) {
        int n = len / 2;
        short[] output = new short[n];
        byte[] byteArr = new byte[2];

        for (int i = 0; i < n; i++) {
            byteArr[0] = input[i * 2];
            byteArr[1] = input[(i * 2) + 1];
            output[i] = bytesToShort(byteArr);
        }
        return output;
    }

    public static short[] bytesToShorts8(byte[] input, int len) {
        short[] output = new short[len];
        for (int i = 0; i < len; i++) {
            output[i] = (short) ((input[i] - 128) << 8);
        }
        return output;
    }

    /**
     * For example, {1, 0, 0} with 0 becomes {1}. An all-matching array becomes empty, and a
     * trailingValue outside −128..127 never matches.
     */
    public static byte[] trimTrailingValue(byte[] data, int trailingValue) {
        int end = data.length - 1;
        while (end >= 0 && data[end] == trailingValue) {
            end--;
        }
        return Arrays.copyOf(data, end + 1);
    }
}
