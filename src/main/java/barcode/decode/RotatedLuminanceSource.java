/*
 * Presents a luminance source turned 90 degrees clockwise. The whole pixel buffer is rotated once,
 * when the object is built, and width and height are swapped. Rows are then served from that
 * buffer.
 */
package barcode.decode;

import com.google.zxing.LuminanceSource;

public class RotatedLuminanceSource extends LuminanceSource {

        public final int rotatedWidth;
        public final int rotatedHeight;
        public final byte[] rotatedMatrix;

        public RotatedLuminanceSource(LuminanceSource inverted) {
            super(inverted.getHeight(), inverted.getWidth());

            this.rotatedWidth = inverted.getHeight();
            this.rotatedHeight = inverted.getWidth();
            this.rotatedMatrix = rotate(inverted.getMatrix(), inverted.getWidth(), inverted.getHeight());
        }

        // Rotates the w x h matrix by 90 degrees clockwise.
        private byte[] rotate(byte[] matrix, int w, int h) {
            byte[] rotated = new byte[matrix.length];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Source pixel (x, y) lands in row x, column h-y-1 of an image h pixels wide;
                    // for w=3, h=2, pixel (0,0) goes to index 0*2+1 = 1, the top-right corner.
                    rotated[x * h + (h - y - 1)] = matrix[y * w + x];
                }
            }

            return rotated;
        }

        @Override
        public byte[] getMatrix() {
            return rotatedMatrix;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            // Rows are counted in the rotated image, so valid y runs from 0 to the source width
            // minus one.
            if (y < 0 || y >= rotatedHeight) {
                throw new IllegalArgumentException("Requested row is outside the image: " + y);
            }
            // A null or short buffer is replaced; a longer one is reused, with only its first
            // rotatedWidth bytes written.
            if (row == null || row.length < rotatedWidth) {
                row = new byte[rotatedWidth];
            }
            System.arraycopy(rotatedMatrix, y * rotatedWidth, row, 0, rotatedWidth);
            return row;
        }
    }
