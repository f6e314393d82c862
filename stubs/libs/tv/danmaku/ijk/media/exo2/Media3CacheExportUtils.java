// Stand-in for GSYVideoPlayer exo2: result callback of exporting a cached video to a file.
package tv.danmaku.ijk.media.exo2;

import java.io.File;

public class Media3CacheExportUtils {
    public interface ExportCallback {
        void onSuccess(File file);

        void onError(Exception e);
    }
}
