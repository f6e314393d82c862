// Stand-in for MD360Player4Android's MD360BitmapTexture: only the callback that an image load provider hands its bitmap to.
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {
    public interface Callback {
        void texture(Bitmap bitmap);
    }
}
