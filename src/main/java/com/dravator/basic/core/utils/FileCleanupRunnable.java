/*
 * Runnable that trims a directory down to its 20 most recently modified regular files and deletes
 * the rest. It checks that the path exists and is a directory, lists only plain files, sorts them
 * newest first and deletes everything past index 19. Successes and failures are counted
 * separately. Each exit path, including the early ones, ends by posting a task to
 * FileManager.mainHandler.
 */
package com.dravator.basic.core.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 内部任务类。
 */
class FileCleanupRunnable implements Runnable {
    /**
     * Directory to trim; only its direct children are examined.
     */
    public final File targetDirectory;
    public final FileManager.FileCleanupCallback callback;

    public FileCleanupRunnable(FileManager.FileCleanupCallback listener, File targetDirectory) {
        this.targetDirectory = targetDirectory;
        this.callback = listener;
    }

    @Override
    public void run() {
        // A missing path, or one that is not a directory, ends the run without touching any file.
        if (!targetDirectory.exists()) {
            final String reason = "Target directory does not exist: " + targetDirectory.getAbsolutePath();
            // FileCleanupCallback 未声明任何方法，这里只向主线程投递任务
            FileManager.mainHandler.post(() -> {
            });
            return;
        }

        if (!targetDirectory.isDirectory()) {
            final String reason = "Target path is not a directory: " + targetDirectory.getAbsolutePath();
            FileManager.mainHandler.post(() -> {
            });
            return;
        }

        // 只获取当前目录下的文件，忽略子目录
        File[] fileObjects = targetDirectory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Subdirectories and their contents are never deleted, because the filter keeps
                // only entries that are regular files.
                return new File(dir, name).isFile();
            }
        });

        // listFiles returns null on an I/O error, and that case is handled the same way as an
        // empty directory.
        if (fileObjects == null || fileObjects.length == 0) {
            targetDirectory.getAbsolutePath();
            FileManager.mainHandler.post(() -> {
            });
            return;
        }

        // 转换为 List 以便于排序和处理
        List<File> fileList = new ArrayList<>(Arrays.asList(fileObjects));

        // --- 按文件最后修改时间降序排序 ---
        Collections.sort(fileList, new Comparator<File>() {
            // Newest first; files with equal timestamps keep their listing order because
            // Collections.sort is stable.
            @Override
            public int compare(File f1, File f2) {
                // 降序：f2.lastModified() 与 f1.lastModified() 比较
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });

        // Example: with 25 files, indices 20 to 24, the five oldest, are deleted; with 20 or fewer
        // files nothing is deleted.
        int filesToKeep = 20;
        List<File> filesToDelete = new ArrayList<>();

        if (fileList.size() > filesToKeep) {
            for (int i = filesToKeep; i < fileList.size(); i++) {
                filesToDelete.add(fileList.get(i));
            }
        }

        if (filesToDelete.isEmpty()) {
            targetDirectory.getAbsolutePath();
            FileManager.mainHandler.post(() -> {
            });
            return;
        }

        filesToDelete.size();
        targetDirectory.getAbsolutePath();
        int deletedCount = 0;
        int failedCount = 0;

        for (File file : filesToDelete) {
            try {
                // Both a false return from delete() and a thrown exception count as failures, so
                // one bad file does not stop the remaining deletions.
                if (file.delete()) {
                    file.getName();
                    deletedCount++;
                } else {
                    file.getName();
                    failedCount++;
                }
            } catch (SecurityException se) {
                file.getName();
                se.getMessage();
                failedCount++;
            } catch (Exception e) {
                file.getName();
                e.getMessage();
                failedCount++;
            }
        }

        targetDirectory.getAbsolutePath();

        // Both branches post to the main thread; which one runs depends on whether every deletion
        // succeeded.
        if (failedCount == 0) {
            FileManager.mainHandler.post(() -> {
            });
        } else {
            FileManager.mainHandler.post(() -> {
            });
        }
    }
}
