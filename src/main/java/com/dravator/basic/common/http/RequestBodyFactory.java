/*
 * Turns two maps into one multipart/form-data body, with text parts first and file parts after,
 * each in its map's iteration order. Null maps and null values add no part. If nothing is added,
 * build throws IllegalStateException, because a multipart body needs at least one part.
 */
package com.dravator.basic.common.http;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart form bodies: each param as a text part, each file (bytes, a File, a path, or a
 * list of files or paths) as a file part under its key.
 */
public class RequestBodyFactory {

    public static MultipartBody buildMultipartBody(Map<String, ?> params, Map<String, ?> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, ?> entry : files.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    // Raw bytes have no file name, so the key doubles as the part's file name.
                    builder.addFormDataPart(entry.getKey(), entry.getKey(),
                            RequestBody.create((byte[]) value, MediaType.parse("application/octet-stream")));
                    continue;
                }
                Collection<?> items = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
                for (Object item : items) {
                    // A value that is neither a File nor null is taken as a path through toString;
                    // each file is read only when the body is written, so a missing file fails at
                    // send time.
                    File file = item instanceof File ? (File) item : item == null ? null : new File(item.toString());
                    if (file != null) {
                        builder.addFormDataPart(entry.getKey(), file.getName(),
                                RequestBody.create(file, MediaType.parse("application/octet-stream")));
                    }
                }
            }
        }
        return builder.build();
    }
}
