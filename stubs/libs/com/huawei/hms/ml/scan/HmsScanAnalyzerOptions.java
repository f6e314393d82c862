// Stand-in for HMS ScanKit: which formats to look for and how.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;
    public final int viewType;
    public final boolean errorCheck;
    public final boolean showGuide;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(Creator creator) {
        mode = creator.mode;
        viewType = creator.viewType;
        errorCheck = creator.errorCheck;
        showGuide = creator.showGuide;
        photoMode = creator.photoMode;
    }

    public static class Creator {
        private int mode = HmsScanBase.ALL_SCAN_TYPE;
        private int viewType;
        private boolean errorCheck;
        private boolean showGuide;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int t : moreTypes) mode |= t;
            return this;
        }

        public Creator setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            this.errorCheck = errorCheck;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
