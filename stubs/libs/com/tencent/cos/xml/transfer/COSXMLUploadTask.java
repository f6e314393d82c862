// Stand-in for Tencent COS: uploads a local file with one signed PUT, reporting progress and the object's URL.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask extends COSXMLTask {
    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        new Thread(() -> run(service, request, new File(srcPath)), "COSXMLUploadTask").start();
    }

    private void run(CosXmlSimpleService service, CosXmlRequest request, File file) {
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = Files.newInputStream(file.toPath())) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        sent += read;
                        if (progressListener != null) progressListener.onProgress(sent, file.length());
                    }
                }
            }
        };
        try (Response response = service.putObject(request.bucket, request.cosPath, body).execute()) {
            if (response.isSuccessful()) {
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.httpCode = response.code();
                result.httpMessage = response.message();
                result.accessUrl = service.objectUrl(request.bucket, request.cosPath);
                result.eTag = response.header("ETag");
                deliver(l -> l.onSuccess(request, result));
            } else {
                // A non-2xx answer becomes an exception carrying only the status code and message,
                // while the real SDK's service exception also holds the server's error code and
                // request id.
                CosXmlServiceException error = new CosXmlServiceException("HTTP " + response.code() + " " + response.message());
                deliver(l -> l.onFail(request, null, error));
            }
        } catch (Exception e) {
            deliver(l -> l.onFail(request, new CosXmlClientException(e.toString(), e), null));
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
