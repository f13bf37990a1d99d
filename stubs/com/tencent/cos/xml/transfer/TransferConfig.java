// Stand-in for the COS SDK's transfer settings: from which size a file goes in parts, and the part sizes.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    /**
     * The copy settings do nothing here, since no copy task exists; the COS SDK applies them when
     * copying objects.
     */
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        divisionForCopy = builder.divisionForCopy;
        sliceSizeForCopy = builder.sliceSizeForCopy;
        divisionForUpload = builder.divisionForUpload;
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForCopy = 5L * 1024 * 1024;
        private long sliceSizeForCopy = 5L * 1024 * 1024;
        private long divisionForUpload = 2L * 1024 * 1024;
        private long sliceSizeForUpload = 1024 * 1024;

        public Builder setDividsionForCopy(long size) {
            divisionForCopy = size;
            return this;
        }

        public Builder setSliceSizeForCopy(long size) {
            sliceSizeForCopy = size;
            return this;
        }

        public Builder setDivisionForUpload(long size) {
            divisionForUpload = size;
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            sliceSizeForUpload = size;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
