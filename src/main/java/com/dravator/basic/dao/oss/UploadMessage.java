/*
 * Uploads a local file to Tencent Cloud COS through its XML SDK's TransferManager, using temporary
 * credentials from an OSSConfigBean. upload2 is static: each call builds a new HTTPS service for
 * the bean's region, a transfer config and a credential provider, then starts the upload task and
 * returns. Results arrive through the task's listeners. On success the object's access URL goes to
 * the listener, and on failure the listener gets onFinish.
 */
package com.dravator.basic.dao.oss;

import android.content.Context;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

/**
 * 腾讯XML方式上传文件
 */
public class UploadMessage {
    public static UploadMessage instance;

    /**
     * Creates the shared instance lazily on first call; upload2 is static and needs no instance.
     */
    public static UploadMessage getInstance() {
        if (instance == null) {
            synchronized (UploadMessage.class) {
                instance = new UploadMessage();
            }
        }
        return instance;
    }

    public static void upload2(Context context, OSSConfigBean ossConfig, String fileName, String file, OnUploadListener listener) {
        String region = ossConfig.getRegion(); //设置存储桶地域
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) //使用https请求
                .setDebuggable(true)
                .builder();

        // The provider reads credentials from the bean each time the SDK asks for new ones, rather
        // than copying them here.
        MyCredentialProvider credentialProvider = new MyCredentialProvider(ossConfig);

        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(context.getApplicationContext(), serviceConfig, credentialProvider);
        // By the thresholds set here, a 1.5 MB file goes in one request, while a 5 MB file is
        // split into five 1 MB parts.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setSliceSizeForCopy(5 * 1024 * 1024)
                .setDivisionForUpload(2 * 1024 * 1024) // 设置大于等于 2M 的文件进行分片上传
                .setDividsionForCopy(5 * 1024 * 1024) // 设置大于等于 5M 的文件进行分片复制
                .setSliceSizeForUpload(1024 * 1024) // 设置默认分片大小为 1M
                .build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        final COSXMLTask cosxmlTask = transferManager.upload(ossConfig.getBucketName(), fileName, file, null);
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Division happens in float before scaling, so 512 of 2048 gives 0.25 * 100 = 25.
                // When target and complete are both 0 the result is NaN, which the int cast turns
                // into 0.
                int progress = (int) (complete * 1.0f / target * 100.0f);
                String progressText = String.format("progress = %d%%", progress);
            }
        });

        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The cast assumes a transfer-manager upload result, which carries accessUrl.
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                uploadResult.printResult();
                listener.onSuccess(uploadResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Takes the client exception's text when present, otherwise the service
                // exception's message.
                String errorMsg = clientException == null ? serviceException.getMessage() : clientException.toString();

                // Failure reaches the listener only as onFinish, with no message.
                listener.onFinish();
            }
        });
    }

    /**
     * Turns the bean's temporary key id, secret and session token into SDK session credentials.
     */
    public static class MyCredentialProvider extends BasicLifecycleCredentialProvider {

        public final OSSConfigBean bean;

        public MyCredentialProvider(OSSConfigBean bean) {
            this.bean = bean;
        }

        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() {
            String tmpSecretId = bean.getAccessKeyId();
            String tmpSecretKey = bean.getAccessKeySecret();
            String sessionToken = bean.getSecurityToken();

            // Times are epoch seconds, and validity is fixed locally at two hours from now: a
            // start of 1000000 gives an expiry of 1007200.
            long expiredTime = (System.currentTimeMillis() / 1000 + 7200);
            long startTime = System.currentTimeMillis() / 1000;

            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                    sessionToken, startTime, expiredTime);
        }
    }
}
