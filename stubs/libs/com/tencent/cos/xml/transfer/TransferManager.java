// Stand-in for Tencent COS: starts uploads.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService cosService;

    public TransferManager(CosXmlSimpleService cosService, TransferConfig transferConfig) {
        this.cosService = cosService;
    }

    /**
     * Ignores uploadId, which really resumes multipart uploads.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(cosService, bucket, cosPath, srcPath);
    }
}
