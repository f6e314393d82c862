/*
 * Wraps a MultipartBody so that uploading it reports progress. writeTo pipes the multipart bytes
 * through a buffered OkFileSink, which forwards each chunk to the real sink and then calls
 * uploadCallback with the bytes written so far, the total length and a done flag. Both public
 * fields must be set before OkHttp calls any method.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.RetrofitManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileProgressRequestBody extends RequestBody {
    public RetrofitManager.UploadProcessCallback uploadCallback;
    public MultipartBody multipartBody;

    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final OkFileSink fileSink = new OkFileSink(sink);
        BufferedSink progressSink = Okio.buffer(fileSink);
        multipartBody.writeTo(progressSink);
        // Okio.buffer holds bytes until it is flushed, so without this call the tail never reaches
        // OkFileSink and the done flag never fires.
        progressSink.flush();
    }

    /**
     * Forwards the written bytes and reports the upload progress to the callback.
     */
    class OkFileSink extends ForwardingSink {
        private final FileProgressRequestBody requestBody = FileProgressRequestBody.this;
        private long bytesWritten = 0;
        private long totalLength = 0;

        public OkFileSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The total is read once, on the first write. For a 3000-byte body written as 2048
            // then 952 bytes, the callbacks are (2048, 3000, false) and then (3000, 3000, true).
            if (totalLength == 0) {
                totalLength = requestBody.multipartBody.contentLength();
            }
            bytesWritten += byteCount;
            if (requestBody.uploadCallback != null) {
                requestBody.uploadCallback.onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
            }
        }
    }
}
