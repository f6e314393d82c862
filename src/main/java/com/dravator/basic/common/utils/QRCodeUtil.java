/*
 * Returns a QR code bitmap for the given content. It reads a previously saved image from
 * app-specific pictures storage when one exists, and otherwise builds a new one through the routed
 * ScanService.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.ScanService;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.io.File;

public class QRCodeUtil {

    public static Bitmap generateQrCode(Context context, Bitmap logoBitmap, String qrCodeContent) {


        // The side is three quarters of the screen width, e.g. 810 px on a 1080 px screen.
        int size = ScreenUtils.getScreenWidth(context) * 3 / 4;
        // 指定的文件名
        String fileName = MD5Utils.md5(qrCodeContent);
        //本地文件存根路径
        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileName;

        Bitmap file2bitmap;

        // 如果文件已经存在，则读取文件并显示图片
        if (new File(filePath).exists()) {
            file2bitmap = BitmapFactory.decodeFile(filePath);
        } else {
            file2bitmap = buildQrCode(context, qrCodeContent, size, size, logoBitmap);
        }
        return file2bitmap;
    }

    public static Bitmap buildQrCode(Context context, String qrCodeContent, int halfExactlyWidth, int halfExactlyHeight, Bitmap logoBitmap) {
        ScanService scanService = ARouter.getInstance().navigation(ScanService.class);
        return scanService.build(context, qrCodeContent, halfExactlyWidth, halfExactlyHeight, logoBitmap);
    }
}
