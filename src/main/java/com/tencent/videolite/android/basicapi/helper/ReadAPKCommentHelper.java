package com.tencent.videolite.android.basicapi.helper;

import android.content.Context;

import app.threading.ThreadDispatcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a custom text block from the app's own APK. It finds the zip end-of-central-directory
 * record, then a two-byte magic value after it, then a length and the text.
 */
public class ReadAPKCommentHelper {

    public String comment;


    /**
     * The End of central directory.
     */
    public static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * The min size of EOCD_SIGNATURE
     * An {@code end of central directory} record consists of
     * <pre>
     * <p>
     * 0. A 4-byte value containing the signature of the
     * {@code end of central directory} (value is 0x06054b50).
     * <p>
     * 4. A 2-byte value containing the number of this disk.
     * <p>
     * 6. A 2-byte value containing the number of the disk with the
     * start of the {@code central directory}.
     * <p>
     * 8. A 2-byte value containing the total number of the {@code
     * central directory} entries on this disk.
     * <p>
     * 10. A 2-byte value containing the total number of {@code central
     * directory} entries in the zip file.
     * <p>
     * 12. A 4-byte value containing the size of the {@code central
     * directory}.
     * <p>
     * 16. A 4-byte value containing the offset to the start of the
     * {@code central directory} from the starting disk number.
     * <p>
     * 20. A 2-byte value containing the length of the {@code .ZIP file
     * comment}. The value of zero means no comment.
     * <p>
     * 22. A variable-sized field containing the {@code .ZIP file
     * comment}.
     */
    public static final int EOCD_MIN_SIZE = 22;

    /**
     * 22 - 2 = 20, the offset of the 2-byte comment length inside the record.
     */
    public static final int COMMENT_LENGTH_OFFSET = EOCD_MIN_SIZE - 2;
    // eocd = EOCD_MIN_SIZE + commentlength, so 2^16 + EOCD_MIN_SIZE is the max eocd.
    public static final int MAX_COMMENT_LENGTH = 4000;
    /**
     * Magic (2 bytes) plus length (2 bytes). The text starts this many bytes after the magic
     * offset.
     */
    public static final int SIGNATURE_SIZE = 4;
    /**
     * The magic numbers.
     */
    public static final int MAGIC_VALUE = 0x96FA;


    /**
     * <p>1，首先找到 EOCD_SIGNATURE 文件的末尾 offset</p>
     * <p>2，然后向前，再找到 MAGIC_VALUE的 offset</p>
     * <p>3，然后，MAGIC_VALUE 向前两个字节就是 comment length(2 byte)</p>
     * <p>4，最后，跳过 MAGIC_VALUE 和 comment length 共四个字节，就是 comment 了</p>
     */
    private String readApkComment(Context context) {
        // Stays empty when the file can't be opened or either marker isn't found.
        String comment = "";
        String apkFilePath = context.getApplicationContext().getPackageCodePath();
        RandomAccessFile apkFile = null;
        try {
            apkFile = new RandomAccessFile(apkFilePath, "r");
            long eocdOffset = findEndOfCentralDirectory(apkFile);
            // An offset of 0 is treated as not found, the same as -1.
            if (eocdOffset > 0) {
                long magicOffset = findMagicOffset(apkFile, eocdOffset);
                if (magicOffset > 0) {
                    comment = readCommentText(apkFile, magicOffset);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                apkFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return comment;
    }

    /**
     * Scans forward from the end of the fixed 22-byte record for bytes FA 96, which is MAGIC_VALUE
     * stored little-endian. Stops at end of file or about 1024 bytes past the start and returns
     * -1.
     */
    private long findMagicOffset(RandomAccessFile randomAccess, long eocdOffset) {
        boolean found = false;
        long magicOffset = -1;
        int[] magicValues = {0xFA, 0x96};
        final long startOffset = eocdOffset + EOCD_MIN_SIZE;
        try {
            randomAccess.seek(startOffset);
            magicOffset = startOffset;
            int value = randomAccess.read();
            while (value != -1) {
                // The second read consumes a byte even on a mismatch. The seek below moves back to
                // magicOffset + 1 so an overlapping FA isn't skipped.
                if (value == magicValues[0] && (value = randomAccess.read()) == magicValues[1]) {
                    found = true;
                    break;
                }
                magicOffset++;
                randomAccess.seek(magicOffset);
                if (magicOffset > startOffset + 1024) {
                    break;
                }
                value = randomAccess.read();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return found ? magicOffset : -1;
    }

    /**
     * Looks for bytes 50 4B 05 06 (EOCD_SIGNATURE little-endian), checking positions from 4022
     * back to 4118 bytes before the end of the file. Files shorter than 4022 bytes return -1.
     */
    private long findEndOfCentralDirectory(RandomAccessFile randomAccess) {
        long eocdOffset = -1;
        boolean found = false;
        try {
            long offset = randomAccess.length();
            if (offset >= EOCD_MIN_SIZE + MAX_COMMENT_LENGTH) {
                eocdOffset = offset - (EOCD_MIN_SIZE + MAX_COMMENT_LENGTH);
                byte[] signatures = {0x50, 0x4b, 0x05, 0x06};
                randomAccess.seek(eocdOffset);
                int value = randomAccess.read();
                while (value != -1) {
                    // Matching reads move the file pointer, so the seek below re-aligns to the
                    // next candidate byte.
                    if (value == signatures[0] && randomAccess.read() == signatures[1] && randomAccess.read() == signatures[2] && randomAccess.read() == signatures[3]) {
                        found = true;
                        break;
                    }
                    eocdOffset--;
                    randomAccess.seek(eocdOffset);
                    long backBytes = offset - eocdOffset;
                    if (backBytes > 4118) {
                        break;
                    }
                    value = randomAccess.read();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found ? eocdOffset : -1;
    }

    /**
     * Layout after the magic: a 2-byte little-endian length at magic + 2, then the text at magic +
     * 4. For example, bytes 0x10 0x01 give length 0x0110 = 272.
     */
    private String readCommentText(RandomAccessFile randomAccess, long magicOffset) {
        String comment = "";
        long offset = magicOffset + 2;
        try {
            randomAccess.seek(offset);
            byte[] buf = new byte[2];
            randomAccess.readFully(buf);
            // 小端字节顺序
            int commentLen = (buf[0] & 0xff) + ((buf[1] << 8) & 0xff00);
            // Comment length 如果为 0，表示没有 comment
            if (commentLen > 0) {
                byte[] commentBytes = new byte[commentLen];
                randomAccess.seek(magicOffset + SIGNATURE_SIZE);
                randomAccess.readFully(commentBytes);

                // The text must end with a zero byte within commentLen bytes. With no zero byte,
                // endIndex stays 0 and the result is empty.
                int endIndex = 0;
                for (int i = 0; i < commentLen; ++i) {
                    // 0 表示结束
                    if (commentBytes[i] == 0) {
                        endIndex = i;
                        break;
                    }
                }
                byte[] buffer = new byte[endIndex];
                for (int i = 0; i < endIndex; ++i) {
                    buffer[i] = commentBytes[i];
                }
                comment = new String(buffer, "utf-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return comment;
    }


    /**
     * volatile makes the double-checked locking below see a fully built instance.
     */
    public static volatile ReadAPKCommentHelper instance;

    public static ReadAPKCommentHelper getInstance() {
        if (instance == null) {
            synchronized (ReadAPKCommentHelper.class) {
                if (instance == null) {
                    instance = new ReadAPKCommentHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on an IO thread, and the listener is called on that thread. The listener gets trimmed
     * text, while the comment field keeps the untrimmed value. If an exception is thrown, the
     * listener is not called.
     */
    public void readAsync(Context context, final ReadFinishListener readFinishListener) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    comment = readApkComment(context);
                    if (readFinishListener != null) {
                        readFinishListener.onCommentRead(comment.trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Null until a readAsync call has finished.
     */
    public String getComment() {
        return comment;
    }

    public interface ReadFinishListener {
        void onCommentRead(String comment);
    }
}
