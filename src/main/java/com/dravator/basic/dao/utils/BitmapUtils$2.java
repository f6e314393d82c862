package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.Utils;

/**
 * Writes a bitmap to the gallery off the main thread, then tells the user how it went.
 */
class BitmapUtils$2 extends ThreadUtils.SimpleTask<Boolean> {
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;

    BitmapUtils$2(Bitmap bitmap, Bitmap.CompressFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public Boolean doInBackground() {
        return BitmapUtils.insertImage(Utils.getContext(), bitmap, format);
    }

    @Override
    public void onSuccess(Boolean saved) {
        HToast.show(saved ? "保存成功" : "保存失败");
    }
}
