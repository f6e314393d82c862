/*
 * OkHttp callback that writes a downloaded response body to destFileDir/destFileName. It then
 * copies that file into zipFileDir under the same name and deletes the downloaded copy. A failed
 * call, or an exception while writing or copying, deletes the file at the download location.
 */
package com.dravator.basic.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 类描述：文件下载接口
 */

class DownFileCallback implements Callback {

    private final String destFileDir;
    private final String destFileName;
    private final String zipFileDir;

    DownFileCallback(String destFileDir, String destFileName, String zipFileDir) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        this.zipFileDir = zipFileDir;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // Removes any partial download so that a later attempt starts from an empty path.
        File file = new File(destFileDir + File.separator + destFileName);
        if (file.exists())
            file.delete();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        BufferedSink sink = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            //将流写入在本地文件
            File file = new File(destFileDir + File.separator + destFileName);
            // Any previous file is removed and a fresh one created, with missing parent
            // directories made first.
            if (file.exists())
                file.delete();
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (!dir.exists())
                    dir.mkdirs();
                file.createNewFile();
            }
            sink = Okio.buffer(Okio.sink(file));
            // writeAll drains the whole response source into the file; closing the sink here
            // flushes its buffer before the file is read back below.
            sink.writeAll(response.body().source());
            sink.close();
            if (file.exists()) {
                //读取流
                inputStream = new FileInputStream(file);
                // An empty download skips the copy, but the downloaded file is still deleted
                // afterwards.
                if (inputStream.available() > 0) {
                    // The copy keeps the downloaded file's name, and an existing file at that path
                    // is replaced.
                    File zipDir = new File(zipFileDir + File.separator + file.getName());
                    if (zipDir.exists())
                        zipDir.delete();
                    if (!zipDir.exists()) {
                        File dir = zipDir.getParentFile();
                        if (!dir.exists())
                            dir.mkdirs();
                        zipDir.createNewFile();
                    }
                    outputStream = new FileOutputStream(zipDir);
                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.close();
                }
                inputStream.close();
                file.delete();
            }
        } catch (Exception e) {
            // Any exception during the write or the copy, including a null response body, ends up
            // here and removes the file at the download location.
            e.printStackTrace();
            File file = new File(destFileDir + File.separator + destFileName);
            if (file.exists())
                file.delete();
        } finally {
            // The response is closed on both the success and the failure path, and streams left
            // open by an exception are closed here.
            response.close();
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (sink != null) {
                sink.close();
            }
        }
    }
}
