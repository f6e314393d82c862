/*
 * Uploads a local file to Alibaba Cloud OSS with STS temporary credentials taken from the shared
 * ossConfig bean, and reports to an OnUploadListener. upload builds a fresh OSSClient and a
 * resumable, CRC64-checked request on an RxJava io thread. It then starts the SDK's asynchronous
 * upload and returns at once. Progress, success and failure arrive later through the SDK
 * callbacks, while the Rx error handler covers failures during setup. ossConfig must be assigned
 * before upload is called.
 */
package com.dravator.basic.dao.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OssManager {
    /**
     * The io-thread lambdas read this field when they run, not when upload is called, so a change
     * in between affects the running upload.
     */
    public OSSConfigBean ossConfig;
    public static volatile OssManager instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance. volatile makes the finished object visible to other threads.
     */
    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    public void upload(Context context, String fileName, String file, OnUploadListener listener) {
        // With no config nothing is uploaded, and the listener receives only onStart, with no
        // later callback.
        if (ossConfig == null) {
            listener.onStart();
            return;
        }

        // The client and request are built per call on Schedulers.io(). observeOn puts only the
        // subscribe handlers on the main thread, not the SDK callbacks.
        Observable.just(context)
                .map(context1 -> {
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossConfig.getAccessKeyId(), ossConfig.getAccessKeySecret(), ossConfig.getSecurityToken());

                    // 网络配置信息
                    ClientConfiguration conf = new ClientConfiguration();
                    // Timeouts are in milliseconds, so 5 * 1000 gives five seconds each.
                    conf.setConnectionTimeout(5 * 1000);       // 连接超时
                    conf.setSocketTimeout(5 * 1000);           // Socket 超时
                    conf.setMaxConcurrentRequest(9);           // 最大并发请求数
                    conf.setMaxErrorRetry(2);                  // 失败后重试次数

                    // 初始化 oss 客户端
                    return new OSSClient(context1.getApplicationContext(), ossConfig.getEndPoint(), credentialProvider, conf);
                })
                .map(oss -> {
                    // 构造上传请求
                    ResumableUploadRequest request = new ResumableUploadRequest(ossConfig.getBucketName(), fileName, file);

                    // 可以指定源文件CRC64编码校验
                    request.setCRC64(OSSRequest.CRC64Config.YES);

                    // 设置返回进度的回调接口
                    request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
                        @Override
                        public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                            // Counts are forwarded unchanged, so any percentage is left to the
                            // listener.
                            listener.onProgress(currentSize, totalSize);
                        }
                    });

                    // 发起上传请求
                    oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                        @Override
                        public void onSuccess(com.alibaba.sdk.android.oss.model.ResumableUploadRequest request, ResumableUploadResult result) {
                            request.getObjectKey();

                            // The listener receives the local file path given to upload, not the
                            // object key or a URL.
                            listener.onSuccess(file);
                        }

                        @Override
                        public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                            // 请求异常
                            if (serviceException != null) {
                                // 服务异常
                                serviceException.printStackTrace();
                            }
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                clientException.printStackTrace();
                            }

                            // Either exception may be null. The listener only gets onFinish, with
                            // no error details, so the stack traces are the sole record.
                            listener.onFinish();
                        }
                    });

                    // This value is emitted as soon as the upload has started, so the empty
                    // success handler below runs before the upload ends.
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    // Reached when building the client or request throws, for example if ossConfig
                    // became null after the check above.
                    throwable.printStackTrace();
                    listener.onFinish();
                });
    }
}
