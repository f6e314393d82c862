// Stand-in for HMS ScanKit: decodes and generates QR / Data Matrix codes with ZXing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<BarcodeFormat> formats = new ArrayList<>();
        // Only the QR and Data Matrix bits of options.mode are read. A mode with neither bit
        // leaves the format list empty, which ZXing treats as "try every format". Any result that
        // is not Data Matrix is then reported as QR, unlike ScanKit, which reports each format's
        // own scan type.
        if ((options.mode & HmsScanBase.QRCODE_SCAN_TYPE) != 0) formats.add(BarcodeFormat.QR_CODE);
        if ((options.mode & HmsScanBase.DATAMATRIX_SCAN_TYPE) != 0) formats.add(BarcodeFormat.DATA_MATRIX);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            int type = result.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX ? HmsScanBase.DATAMATRIX_SCAN_TYPE : HmsScanBase.QRCODE_SCAN_TYPE;
            return new HmsScan[]{new HmsScan(result.getText(), type)};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options) throws WriterException {
        BarcodeFormat format = type == HmsScanBase.DATAMATRIX_SCAN_TYPE ? BarcodeFormat.DATA_MATRIX : BarcodeFormat.QR_CODE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, options.margin);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e.getMessage(), e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean set = x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y);
                pixels[y * width + x] = set ? options.color : options.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (options.logo != null && format == BarcodeFormat.QR_CODE) {
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(options.logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
