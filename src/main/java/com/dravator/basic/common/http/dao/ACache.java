/*
 * Caches strings and JSON-serialized objects as files in one directory, one file per key, and
 * keeps the directory under a byte limit by deleting the least recently used files. getInstance
 * reuses one ACache per directory path and process id. Each ACache owns an ACacheManager that maps
 * keys to files and tracks the total size, the file count and the last-use times. Writes go
 * through writeString, which updates those totals via recordFile. Reads through getAsString honour
 * an optional expiry header that Utils parses, and delete any entry found expired.
 */
package com.dravator.basic.common.http.dao;

import com.dravator.basic.common.http.dac.GsonUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {

    public static final HashMap<String, ACache> INSTANCES = new HashMap<>();
    public final ACacheManager manager;

    public static ACache getInstance(File cacheDir) {
        // getAbsoluteFile() and getAbsolutePath() give the same text, so this lookup and the put
        // below use one key, such as "/data/cache_1234".
        String aa = cacheDir.getAbsoluteFile() + "_" + android.os.Process.myPid();
        ACache instance = INSTANCES.get(aa);
        if (instance == null) {
            INSTANCES.put(cacheDir.getAbsolutePath() + "_" + android.os.Process.myPid(), instance = new ACache(cacheDir));
        }
        return instance;
    }

    public ACache(File cacheDir) {
        // An existing directory is used as it is; if the directory cannot be created, construction
        // fails with a RuntimeException.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        manager = new ACacheManager(cacheDir);
    }

    /**
     * Reads the whole file for the key and returns its text with any expiry header removed. It
     * returns null when the file is absent, unreadable or expired. The use time is refreshed
     * first, and that time feeds least-recently-used eviction.
     */
    public final String getAsString(String key) {
        File file = manager.getFile(key);
        Long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        manager.lastUsageDates.put(file, currentTime);
        if (!file.exists())
            return null;
        boolean removeFile = false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            String readString = "";
            char[] buffer = new char[1024];
            int readCount;
            while ((readCount = in.read(buffer)) != -1) {
                readString += new String(buffer, 0, readCount);
            }
            // Header example: "1000000000000-60 data" was written at 1000000000000 ms with a 60 s
            // lifetime. While it is unexpired, everything through the first space is cut, leaving
            // "data". Text without a header is returned whole.
            if (!Utils.isExpired(readString.getBytes())) {
                if (Utils.isTimestampHeader(readString.getBytes())) {
                    readString = readString.substring(readString.indexOf(' ') + 1, readString.length());
                }
                return readString;
            } else {
                // Deletion waits for the finally block, so the reader is closed before remove()
                // deletes the file and corrects the totals.
                removeFile = true;
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (removeFile)
                remove(key);
        }
    }

    /**
     * Stores the object as Gson JSON text with no expiry header, which getAsObject can read back.
     */
    public final void put(Object object, String key) {
        writeString(key, GsonUtils.GSON.toJson(object));
    }
    public final void writeString(String key, String value) {
        // The old file's size and count are subtracted first because recordFile adds the new file
        // again, so an overwrite is not counted twice.
        File file = manager.getFile(key);
        if (file.exists()) {
            manager.cacheSize.addAndGet(-file.length());
            manager.cacheCount.addAndGet(-1);
        }
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs even when the write failed, so the totals use whatever length the file has
            // after the attempt.
            manager.recordFile(file);
        }
    }
    /**
     * Returns an open stream that the caller must close, or null when the file is absent. Unlike
     * getAsString, it does not check the expiry header.
     */
    public final FileInputStream getAsBinaryStream(String key) throws FileNotFoundException {
        File file = manager.getFile(key);
        Long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        manager.lastUsageDates.put(file, currentTime);
        if (!file.exists())
            return null;
        FileInputStream fis = null;
        fis = new FileInputStream(file);
        return fis;
    }

    /**
     * A missing or expired entry reaches Gson as null and gives null; malformed JSON also gives
     * null through GsonUtils.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getAsObject(Class<T> classOfT, String key) {
        return GsonUtils.fromJson(classOfT, getAsString(key));
    }

    public static class Utils {

        public static final long SECOND_MILLIS = 1000;

        /**
         * True only for data longer than 15 bytes with '-' at index 13 and the first space after
         * index 14, so at least one lifetime byte exists. The timestamp and lifetime bytes must
         * all be digits.
         */
        public static boolean isTimestampHeader(byte[] data) {
            if (data == null || data.length <= 15 || data[13] != '-') {
                return false;
            }

            // Verify the number of seconds is followed by space
            int indexOfFirstSpaceAfterExpiration = -1;
            for (int i = 0; i < data.length; i++) {
                if (data[i] == ' ') {
                    indexOfFirstSpaceAfterExpiration = i;
                    break;
                }
            }
            if (indexOfFirstSpaceAfterExpiration <= 14) {
                return false;
            }
            for (int i = 0; i < indexOfFirstSpaceAfterExpiration; i++) {
                if (i != 13 && (data[i] < '0' || data[i] > '9')) {
                    return false;
                }
            }
            return true;
        }

        /**
         * True only for data with a valid header whose timestamp plus lifetime lies in the past.
         * For "1000000000000-60 data", that means any time after 1000000060000 ms. Data without a
         * header never expires.
         */
        public static boolean isExpired(byte[] data) {
            String[] timeString = null;
            if (isTimestampHeader(data)) { // 13-digit timestamp, '-', seconds, then a space
                String durationString = new String(copyOfRange(0, 13, data));
                int indexOfFirstSpaceAfterExpiration = -1;
                for (int i = 0; i < data.length; i++) {
                    if (data[i] == ' ') {
                        indexOfFirstSpaceAfterExpiration = i;
                        break;
                    }
                }
                String durationUid = new String(copyOfRange(14, indexOfFirstSpaceAfterExpiration, data));
                timeString = new String[]{durationString, durationUid};
            }
            if (timeString != null && timeString.length == 2) {
                long now = System.currentTimeMillis();
                while (timeString[0].startsWith("0")) {
                    timeString[0] = timeString[0].substring(1, timeString[0].length());
                }
                long spamDurationMillis = Long.valueOf(timeString[0]);
                long uidDurationSeconds = Long.valueOf(timeString[1]);

                // The timestamp is in milliseconds and the lifetime in seconds, so the lifetime is
                // scaled by 1000 before the two are added.
                if (now > spamDurationMillis + uidDurationSeconds * SECOND_MILLIS) {

                    // This data has expired.
                    return true;
                }
            }
            return false;
        }

        /**
         * Copies bytes [start, end) into a new array of length end - start; if end runs past the
         * source, the tail stays zero. For example, copyOfRange(14, 16, ...) on "1000000000000-60
         * data" yields "60".
         */
        public static byte[] copyOfRange(int start,int end,byte[] originData) {
            int originLength = originData.length;
            int outLength = end - start;
            if (outLength < 0) {
                throw new IllegalArgumentException(start + " > " + end);
            } else {
                byte[] outData = new byte[outLength];
                int copyLength = Math.min(originLength - start, outLength);
                System.arraycopy(originData, start, outData, 0, copyLength);
                return outData;
            }
        }
    }

    public class xFileOutputStream extends FileOutputStream implements AutoCloseable {

        @Override
        public final void close() throws IOException {
            super.close();
            throw null;
        }

        protected xFileOutputStream() {
            super((FileDescriptor)null);
        }
    }

    /**
     * 缓存管理器
     */
    public class ACacheManager {
        public final AtomicLong cacheSize;
        public final AtomicInteger cacheCount;
        public final long sizeLimit;
        public final int countLimit;
        /**
         * Last-use time per file, which evictOldest uses to pick a victim. Iterating this
         * synchronized wrapper requires holding its lock.
         */
        public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());
        public final File cacheDir;

        public ACacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
            this.sizeLimit = 50000000L;
            this.countLimit = Integer.MAX_VALUE;
            cacheSize = new AtomicLong();
            cacheCount = new AtomicInteger();
            // The directory is scanned on its own thread so the constructor returns at once. Until
            // the scan ends, the counters start from zero, and the scan's sums then replace them
            // through set().
            new Thread(() -> {
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    int size = 0;
                    int count = 0;
                    for (File file : files) {
                        size += file.length();
                        count++;
                        lastUsageDates.put(file, file.lastModified());
                    }
                    cacheSize.set(size);
                    cacheCount.set(count);
                }
            }).start();
        }

        /**
         * Adds a just-written file to the totals after evicting least recently used files until
         * one more file fits the count limit and its bytes fit sizeLimit. Example: at 49,999,000
         * bytes, a 2,000-byte file forces eviction until at most 49,998,000 bytes remain.
         */
        public void recordFile(File file) {
            while (cacheCount.get() + 1 > countLimit) {
                cacheSize.addAndGet(-evictOldest());
                cacheCount.addAndGet(-1);
            }
            cacheCount.addAndGet(1);
            long fileSize = file.length();
            while (cacheSize.get() + fileSize > sizeLimit) {
                cacheSize.addAndGet(-evictOldest());
            }
            cacheSize.addAndGet(fileSize);
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            lastUsageDates.put(file, currentTime);
        }

        /**
         * The file name is the key's String.hashCode in decimal, so keys with equal hash codes,
         * such as "Aa" and "BB" (both 2112), share one file.
         */
        public final File getFile(String key) {
            String cacheKey = key.hashCode() + "";
            return new File(cacheDir, cacheKey);
        }

        /**
         * Returns the evicted file's length, or 0 when nothing is tracked. The map entry is
         * dropped when the delete succeeds or the file no longer exists.
         */
        public final long evictOldest() {
            if (lastUsageDates.isEmpty())
                return 0;
            long evictedSize = 0;
            File leastRecentlyUsedFile = null;
            Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();
            // Iterating the entry set of a synchronized map needs the map's own lock. When times
            // are equal, the entry seen first is kept.
            synchronized (lastUsageDates) {
                Long leastRecentTime = null;
                for (Map.Entry<File, Long> entry : entries)
                    if (leastRecentlyUsedFile == null) {
                        leastRecentlyUsedFile = entry.getKey();
                        leastRecentTime = entry.getValue();
                    } else {
                        Long lastAccessDate = entry.getValue();
                        if (lastAccessDate < leastRecentTime) {
                            leastRecentlyUsedFile = entry.getKey();
                            leastRecentTime = lastAccessDate;
                        }
                    }
            }
            // The length is read before deleting, because a deleted file reports a length of 0.
            evictedSize = leastRecentlyUsedFile.length();
            if (leastRecentlyUsedFile.delete() || !leastRecentlyUsedFile.exists())
                lastUsageDates.remove(leastRecentlyUsedFile);
            return evictedSize;

        }

    }

    /**
     * The totals shrink only when the delete succeeds, while the usage entry is dropped either
     * way. A missing file is not treated as an error.
     */
    public final void remove(String key) {
        File image = manager.getFile(key);
        Long currentTime = System.currentTimeMillis();
        image.setLastModified(currentTime);
        if (image.exists()) {
            long length = image.length();
            if (image.delete()) {
                manager.cacheSize.addAndGet(-length);
                manager.cacheCount.addAndGet(-1);
            }
        }
        manager.lastUsageDates.remove(image);
    }

}
