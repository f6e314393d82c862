/*
 * Wraps a ResponseBody and passes its length and type straight through. On the first source() call
 * it wraps the underlying source in a ForwardingSource that adds up the bytes read. The running
 * total is held only inside that anonymous source.
 */
package com.dravator.basic.common.http.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Cached so that repeated source() calls share one buffer and one count; a second buffer
        // over the same underlying source would split its bytes between them.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead +=  bytesRead != -1 ? bytesRead : 0;
                    // -1 is returned unchanged so the buffer still sees the end of the stream.
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
