/*
 * Reads byte ranges from a file opened read-only, decoding them with EncryptAlgo when SetHeader
 * accepts the first 4 bytes as a header. For such files, logical position 0 maps to physical
 * offset 4, fileSize excludes the header, and the key is built from the file name. read serves
 * requests from a 1 MiB window [start, end) that read_enc refills, or calls read_enc directly when
 * buffer is null. close releases the file.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class EncryptFile {

    boolean isEncrypt = false;
    EncryptAlgo encryptAlgo;
    RandomAccessFile file;
    /**
     * Logical bounds of the bytes held in buffer; both start at 0, so the first read always
     * refills.
     */
    long start, end;
    String fileName;
    public long fileSize;

    static final int BufferSize = 1024 * 1024;
    byte[] buffer;

    public EncryptFile(String filename) throws java.io.FileNotFoundException, java.io.IOException {
        encryptAlgo = new EncryptAlgo();
        fileName = filename;
        File tmp = new File(filename);
        file = new RandomAccessFile(tmp, "r");

        // encrypted files start with a 4-byte header
        byte[] header = new byte[4];
        fileSize = file.length();

        file.seek(0);
        if (header.length == file.read(header)) {
            isEncrypt = encryptAlgo.SetHeader(header);
            if (isEncrypt) {
                fileSize -= 4;
                int pos = filename.lastIndexOf(File.separatorChar);
                if (pos != -1) {
                    filename = filename.substring(pos + 1);
                }

                //remove suffix
                pos = filename.lastIndexOf('.');
                // Key name example: "/d/vid.mp4.tmp" becomes "vid.mp4.tmp", drops "tmp" to give
                // "vid.mp4", then drops ".mp4" to give "vid"; "/d/vid.mp4" also gives "vid".
                if (pos != -1) {
                    String tmpStr = filename.substring(pos + 1);
                    if (tmpStr.equals("tmp")) {
                        filename = filename.substring(0, pos);
                        pos = filename.lastIndexOf('.');
                    }

                    filename = filename.substring(0, pos);
                }

                byte[] key = filename.getBytes();
                encryptAlgo.Init(key, key.length);
            }
        }

        try {
            buffer = new byte[BufferSize];
        } catch (Exception e) {
            buffer = null;
        }
    }

    //the buf has at least length
    public long read_enc(byte[] buf, int length, long pos) throws java.io.IOException {
        long readPos = pos;
        if (isEncrypt) {
            // The seek skips the 4-byte header, while Decode still gets the logical pos.
            readPos += 4;
        }

        file.seek(readPos);
        int size = file.read(buf, 0, length);

        if (isEncrypt) {
            encryptAlgo.Decode(buf, size, pos);
        }

        return size;
    }

    public long read(byte[] buf, int length, long pos) throws java.io.IOException {
        if (buffer == null) {
            return read_enc(buf, length, pos);
        } else {
            int writeBytes = 0;
            long internalPos = pos;
            int bufSize = length;
            while (writeBytes < bufSize && internalPos < fileSize) {
                if (start <= internalPos && internalPos < end) {
                    int bytesToWrite = (int) (end - internalPos);
                    if (bytesToWrite > bufSize - writeBytes) {
                        bytesToWrite = bufSize - writeBytes;
                    }

                    System.arraycopy(buffer, (int) (internalPos - start), buf, writeBytes, bytesToWrite);
                    writeBytes += bytesToWrite;
                    internalPos += bytesToWrite;
                } else {
                    // Aligns the window down to a 1 MiB boundary by clearing the low 20 bits, e.g.
                    // 0x1234567 becomes 0x1200000, so the wanted byte falls inside the refilled
                    // block.
                    start = (internalPos) & 0xFFFFFFFFFFF00000L;
                    long size = read_enc(buffer, BufferSize, start);
                    if (size <= 0) {
                        return size;
                    }

                    end = start + size;
                    // A short block that ends before internalPos stops the loop, returning only
                    // the bytes copied so far.
                    if (internalPos >= end) {
                        break;
                    }
                }
            }
            return writeBytes;
        }
    }

    public long close() throws java.io.IOException {
        file.close();

        return 0;
    }
}
