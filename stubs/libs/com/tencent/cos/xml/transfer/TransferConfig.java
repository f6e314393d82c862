// Stand-in for Tencent COS: slicing settings (uploads go in one request here).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public Builder setSliceSizeForCopy(long size) {
            return this;
        }

        public Builder setDivisionForUpload(long size) {
            return this;
        }

        public Builder setDividsionForCopy(long size) {
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
