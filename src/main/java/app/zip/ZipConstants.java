/*
 * Record signatures, fixed record sizes and byte offsets of fields in the standard ZIP layout, for
 * code that reads or writes archive records directly. As interface fields they are implicitly
 * public, static and final, and any implementing class can use them unqualified.
 */
package app.zip;

public interface ZipConstants {
    /**
     * End-of-central-directory record: a 22-byte fixed part. Offsets 10, 12 and 16 hold the total
     * entry count, the central directory size and its start; a comment follows whose length is at
     * offset 20.
     */
    static final long END_RECORD_SIGNATURE = 101010256;
    static final int END_RECORD_SIZE = 22;
    static final int END_DISK_ENTRIES_OFFSET = 8;
    static final int END_TOTAL_ENTRIES_OFFSET = 10;
    static final int END_CENTRAL_SIZE_OFFSET = 12;
    static final int END_CENTRAL_START_OFFSET = 16;
    static final int END_COMMENT_LEN_OFFSET = 20;
    /**
     * Central directory header: a 46-byte fixed part followed by a name, an extra field and a
     * comment, whose lengths are at offsets 28, 30 and 32. The local header position is at offset
     * 42.
     */
    static final long CENTRAL_HEADER_SIGNATURE = 33639248;
    static final int CENTRAL_HEADER_SIZE = 46;
    static final int CENTRAL_VERSION_MADE_OFFSET = 4;
    static final int CENTRAL_VERSION_NEEDED_OFFSET = 6;
    static final int CENTRAL_FLAGS_OFFSET = 8;
    static final int CENTRAL_METHOD_OFFSET = 10;
    static final int CENTRAL_TIME_OFFSET = 12;
    static final int CENTRAL_CRC_OFFSET = 16;
    static final int CENTRAL_COMPRESSED_OFFSET = 20;
    static final int CENTRAL_SIZE_OFFSET = 24;
    static final int CENTRAL_NAME_LEN_OFFSET = 28;
    static final int CENTRAL_EXTRA_LEN_OFFSET = 30;
    static final int CENTRAL_COMMENT_LEN_OFFSET = 32;
    static final int CENTRAL_DISK_OFFSET = 34;
    static final int CENTRAL_ATTR_OFFSET = 36;
    static final int CENTRAL_ATTR_EXT_OFFSET = 38;
    static final int CENTRAL_OFFSET_OFFSET = 42;
    /**
     * Local file header: a 30-byte fixed part followed by a name and an extra field, whose lengths
     * are at offsets 26 and 28. Entry data starts after both.
     */
    static final long LOCAL_HEADER_SIGNATURE = 67324752;
    static final int LOCAL_HEADER_SIZE = 30;
    static final int LOCAL_VERSION_OFFSET = 4;
    static final int LOCAL_FLAGS_OFFSET = 6;
    static final int LOCAL_METHOD_OFFSET = 8;
    static final int LOCAL_TIME_OFFSET = 10;
    static final int LOCAL_CRC_OFFSET = 14;
    static final int LOCAL_COMPRESSED_OFFSET = 18;
    static final int LOCAL_SIZE_OFFSET = 22;
    static final int LOCAL_NAME_LEN_OFFSET = 26;
    static final int LOCAL_EXTRA_LEN_OFFSET = 28;
    /**
     * Data descriptor: 16 bytes including the signature, with CRC, compressed size and
     * uncompressed size at offsets 4, 8 and 12.
     */
    static final long DATA_DESCRIPTOR_SIGNATURE = 134695760;
    static final int DATA_DESCRIPTOR_SIZE = 16;
    static final int DATA_DESCRIPTOR_CRC_OFFSET = 4;
    static final int DATA_DESCRIPTOR_COMPRESSED_OFFSET = 8;
    static final int DATA_DESCRIPTOR_SIZE_OFFSET = 12;
}
