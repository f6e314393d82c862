/*
 * Runnable whose constructor overload alone fixes which private step runs: the file-and-name form
 * selects 0, the two-int form selects 1 and the file-only form selects 2. Apart from the callback,
 * the constructor arguments are not stored.
 */
package com.dravator.basic.core.utils;

import java.io.File;

public final class FileCleanupTask implements Runnable {
    public final int id;
    public final FileManager.FileCleanupCallback callback;

    public FileCleanupTask(FileManager.FileCleanupCallback callback, File file) {
        id = 2;
        this.callback = callback;
    }

    public FileCleanupTask(FileManager.FileCleanupCallback callback, File file, String name) {
        id = 0;
        this.callback = callback;
    }

    public FileCleanupTask(FileManager.FileCleanupCallback callback, File file, int first, int second) {
        id = 1;
        this.callback = callback;
    }

    private void prepareState() {
    }

    private void releaseState() {
    }

    private void clearState() {
    }

    @Override
    public final void run() {
        // Dispatches on the selector set by the constructor. Each branch calls one private step,
        // and any other value does nothing.
        switch (id) {
            case 0:
                prepareState();
                break;
            case 1:
                releaseState();
                break;
            case 2:
                clearState();
        }

    }
}
