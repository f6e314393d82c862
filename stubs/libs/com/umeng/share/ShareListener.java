// Stand-in for the Umeng share wrapper: share progress callback.
package com.umeng.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListener {
    void onStart(SHARE_LOCATION location, SHARE_MEDIA shareMedia);

    boolean onResult(SHARE_LOCATION location, SHARE_MEDIA shareMedia, Object data);

    void onError(SHARE_LOCATION location, SHARE_MEDIA shareMedia, Throwable throwable);

    void onCancel(SHARE_LOCATION location, SHARE_MEDIA shareMedia);
}
