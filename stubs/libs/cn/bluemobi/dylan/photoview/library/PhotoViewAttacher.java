// Stand-in for the bluemobi PhotoView fork: its tap listener types.
package cn.bluemobi.dylan.photoview.library;

import android.widget.ImageView;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(ImageView view, float x, float y);
    }
}
