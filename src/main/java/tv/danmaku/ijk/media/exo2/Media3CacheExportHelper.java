/*
 * Static checks for cached MP4 media: whether a Media3 Cache holds nearly all of a key's known
 * content length, and whether a file's first 12 bytes contain the ftyp marker.
 */
package tv.danmaku.ijk.media.exo2;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.cache.Cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@UnstableApi
public class Media3CacheExportHelper {
    public static boolean isCompleteMp4Cache(Cache cache, String cacheKey) {
        long contentLength = androidx.media3.datasource.cache.ContentMetadata.getContentLength(cache.getContentMetadata(cacheKey));
        // An unset or zero length gives no basis for measuring coverage, so the content counts as
        // incomplete.
        if (contentLength <= 0) return false;

        // 检查缓存覆盖率（至少98%才认为是完整文件）
        long cachedBytes = cache.getCachedBytes(cacheKey, 0, contentLength);
        // For example, 1,000,000 bytes needs at least 980,000 cached; the product is a double.
        return cachedBytes >= contentLength * 0.98;
    }

    public static boolean verifyMp4Header(File file) {
        if (!file.exists() || file.length() < 12) return false;

        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] header = new byte[12];
            if (fis.read(header) != -1) {
                String headerStr = new String(header);
                return headerStr.contains("ftyp"); // 检查关键MP4标识
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
