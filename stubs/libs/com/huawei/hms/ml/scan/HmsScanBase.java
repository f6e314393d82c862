// Stand-in for HMS ScanKit: barcode format flags.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 4;
    public static final int ALL_SCAN_TYPE = 8191;
}
