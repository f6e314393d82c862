/*
 * Uploads one local file to an OBS bucket with the credentials and endpoint from the passed
 * configuration and reports the outcome to an upload listener. startUpload stores the request data
 * in fields, builds a new client and starts a background task. The task reads those fields, sends
 * a put request with public-read access and a progress listener, and closes the client when it
 * ends. Success reports the object URL; any exception reports finish instead.
 */
package com.dravator.basic.dao.oss.hw

import android.content.Context
import android.os.AsyncTask
import app.listeners.ListenerAdapter
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.AccessControlList
import com.obs.services.model.ProgressListener
import com.obs.services.model.PutObjectRequest
import com.obs.services.model.PutObjectResult
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean
import com.dravator.basic.dao.wrapper.OnUploadListener
import java.io.File

class ObsManager {

    /**
     * Set by startUpload and read later on the background thread, so these fields must hold their
     * values before execute is called.
     */
    private var config: OSSConfigBean? = null

    private var objectName: String? = null

    private var filePath: String? = null


    private var client: ObsClient? = null


    var listener: OnUploadListener? = null

    /**
     * 开始上传
     */
    fun startUpload(
        context: Context,
        configBean: OSSConfigBean,
        objectName: String,
        uploadFilePath: String,
        listener: OnUploadListener?
    ) {
        config = configBean
        this.objectName = objectName
        this.filePath = uploadFilePath
        this.listener = listener
        val endPoint = configBean.endPoint
        val AK = configBean.accessKeyId
        val SK = configBean.accessKeySecret
        val token = configBean.securityToken
        // A new client is built for each upload, and the task closes it in finally, so it is not
        // reused after one request.
        client = ObsClient(AK, SK, token, endPoint)
        SimpleMultipartUploadTask().execute()
    }

    inner class SimpleMultipartUploadTask : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg p0: Void): Void? {
            val request: PutObjectRequest = PutObjectRequest(config?.bucketName, objectName)
            //设置上传访问策略
            request.file = File(filePath ?: "")
            request.acl = AccessControlList.REST_CANNED_PUBLIC_READ

            val item: ProgressListener = ListenerAdapter(3, this@ObsManager)

            //增加监听器
            request.progressListener = item

            try {
                val result: PutObjectResult? = client?.putObject(request)
                // When client is null, putObject is not called and onSuccess still runs with a
                // null URL.
                listener?.onSuccess(result?.objectUrl)
            } catch (e: ObsException) {
                listener?.onFinish()
                e.printStackTrace()
            } catch (e: Exception) {
                listener?.onFinish()
                e.printStackTrace()
            } finally {
                if (client != null) {
                    client?.close()
                }
            }
            return null
        }
    }
}
