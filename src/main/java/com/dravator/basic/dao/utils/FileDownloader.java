/*
 * Declares an empty listener interface nested in a holder class.
 */
package com.dravator.basic.dao.utils;

public class FileDownloader {

    public interface DownloadListener {
    }
}
