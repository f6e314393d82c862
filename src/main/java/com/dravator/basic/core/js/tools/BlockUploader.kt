/*
 * Uploads a local file in 1 MiB chunks through three server steps: a status check, the chunk
 * posts, and a final callback. upload hashes the file and asks checkUploadStatus whether the
 * server already has it. If not, it feeds each chunk from BlockReader to uploadBlock, then passes
 * the server's answer to uploadCallback. The countDown latch is the shared state: upload creates
 * it in the status callback and waits on it, and each uploadBlock call counts it down once, so
 * uploadCallback starts only after every chunk call has returned. All requests go through
 * BlockUploadApi, built from the shared Retrofit instance.
 */
package com.dravator.basic.core.js.tools

import android.text.TextUtils

import cn.hutool.core.io.FileTypeUtil

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.dravator.basic.common.base.ObjResponse
import com.dravator.basic.common.http.RequestBodyFactory
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.others.jsbridge.XhJsUploadInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUploadInfoParam
import com.dravator.basic.dao.model.params.BaseParam

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

class BlockUploader {
    /**
     * Created anew for each upload that needs chunks. It is nullable, so countDown?.countDown() in
     * uploadBlock does nothing when upload never set it.
     */
    private var countDown: CountDownLatch? = null
    /**
     * Matches the lowercased string's suffix against a fixed list of video extensions, and an
     * empty string gives false. upload calls it with the detected file type rather than the file
     * name, so "mp4" gives true.
     */
    fun isVideo(path1: String): Boolean {
        return if (!TextUtils.isEmpty(path1)) path1.lowercase(Locale.getDefault()).endsWith("mp4") || path1.lowercase(
            Locale.getDefault()
        ).endsWith("avi") || path1.lowercase(Locale.getDefault())
            .endsWith("mkv") || path1.lowercase(Locale.getDefault())
            .endsWith("mov") || path1.lowercase(Locale.getDefault())
            .endsWith("wmv") || path1.lowercase(Locale.getDefault())
            .endsWith("flv") || path1.lowercase(Locale.getDefault())
            .endsWith("3gp") || path1.lowercase(Locale.getDefault())
            .endsWith("rmvb") || path1.lowercase(Locale.getDefault())
            .endsWith("webm") || path1.lowercase(Locale.getDefault())
            .endsWith("mpeg") || path1.lowercase(Locale.getDefault()).endsWith("m4v") else false
    }


    /**
     * Returns at once when filePath is null or empty, and callback is then never called. Otherwise
     * the result string reaches callback on the main thread through uploadCallback.
     */
    fun upload(
        filePath: String?,
        checkUrl: String?,
        chunkUrl: String?,
        callbackUrl: String?,
        headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>,
        callbackWithJson: Boolean,
        callback: (String) -> Unit
    ) {
        if (!TextUtils.isEmpty(filePath)) {
            val file = File(filePath!!)
            val fileType = FileTypeUtil.getType(file)
            // Sent to the server as fileType inside extendParam: 1 for a video type, 0 otherwise.
            val type = if (isVideo(fileType)) 1 else 0
            val name: String = file.name
            val fileLength: Long = file.length()
            // This MD5, as a hex string, identifies the file in all three requests.
            val digest = FileUtils.getFileMD5(file)
            val md5 = ConvertUtils.bytes2HexString(digest)
            val chunkSize = 1024 * 1024
            // Rounds up. A 2,500,000-byte file has 2 full chunks plus 1 partial, so 3, and exactly
            // 2,097,152 bytes gives 2. An empty file gives 0, and a latch of 0 lets await return
            // at once.
            val chunkCount =
                (fileLength / chunkSize + if (fileLength % chunkSize == 0L) 0 else 1).toInt()
            checkUploadStatus(
                chunkSize, chunkCount, md5, name,
                type, checkUrl, headers, paramsMap
            ) {
                // Runs on an io thread, because checkUploadStatus observes on Schedulers.io(), so
                // the await below blocks that thread and not the main thread. When isFinish is
                // true the chunk step is skipped and the existing info goes straight to
                // uploadCallback.
                if (!it.isFinish) {
                    // Block until every chunk upload has finished
                    countDown = CountDownLatch(chunkCount)
                    val bufferSize = 4
                    BlockReader(file, bufferSize, chunkSize, BlockReader.BlockCallback { chunkId, signature, data ->
                        data?.apply {
                            uploadBlock(
                                chunkSize, chunkCount, md5, name, chunkId, signature, data,
                                chunkUrl, headers, paramsMap
                            ) { fileUrl: String, fileName: String ->
                                it.filePath = fileUrl
                                it.originName = fileName
                            }
                        }
                    }).start(null)
                    // Returns after chunkCount calls of uploadBlock, since each one counts down in
                    // its finally block whether the post succeeded or not.
                    countDown?.await()
                }
                uploadCallback(
                    md5, callbackUrl, headers,
                    paramsMap, it, callbackWithJson, callback
                )
            }
        }
    }

    /**
     * Builds form fields from BaseParam's map plus md5, isMoreOnce (the check's isFinish),
     * filePath and originName, with null values sent as "". Entries from paramsMap are copied
     * last, so they replace any field with the same key.
     */
    fun uploadCallback(
        fileMd5: String,
        url: String?,
        headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>,
        uploadInfo: XhJsUploadInfoBean,
        callbackWithJson: Boolean,
        callback: (String) -> Unit
    ) {
        val baseParam = BaseParam()
        val params = baseParam.mapNotNull
        params["md5"] = fileMd5
        params["isMoreOnce"] = uploadInfo.isFinish.toString()
        params["filePath"] = uploadInfo.filePath ?: ""
        params["originName"] = uploadInfo.originName ?: ""
        if (paramsMap.isNotEmpty()) {
            val it = paramsMap.entries.iterator()
            while (it.hasNext()) {
                val entry: Map.Entry<String, String> = it.next()
                params[entry.key] = entry.value
            }
        }
        val apiService = RetrofitManager.getInstance().retrofit.create(BlockUploadApi::class.java)
        // callbackWithJson picks the @Body variant; otherwise the same map is sent as form-encoded
        // fields.
        val observable = if (callbackWithJson) {
            apiService.uploadCallbackJson(url ?: "", headers, params)
        } else apiService.uploadCallback(url ?: "", headers, params)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<ResponseBody>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Response<ResponseBody>) {
                    // With a Response wrapper, an HTTP error status still arrives here; body() is
                    // then null and the callback gets "". Network failures go to onError, which
                    // also reports "".
                    callback(t.body()?.string() ?: "")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    callback("")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Posts one chunk synchronously with execute(), so it blocks the calling thread until a
     * response or an exception. The multipart body holds the chunk's fields plus the bytes under
     * the "file" part.
     */
    fun uploadBlock(
        chunkSize: Int,
        chunkCount: Int,
        fileMd5: String,
        fileName: String,
        chunkId: Int,
        signature: Long,
        bytes: ByteArray,
        url: String?,
        headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>,
        callback: (String, String) -> Unit
    ) {
        val param = XhJsUploadInfoParam()
        param.chunkSize = chunkSize
        param.chunks = chunkCount
        param.md5 = fileMd5
        param.name = fileName
        val params = param.mapNotNull
        // Carries the id from BlockReader, alongside the chunks and chunkSize fields set above.
        params["chunk"] = chunkId.toString()
        // This is the byte count. A full chunk sends 1048576.
        params["size"] = bytes.size.toString()
        params["signature"] = ""
        // paramsMap entries are written after the chunk fields, so a key such as "chunk" or "size"
        // there would replace the computed value.
        if (paramsMap.isNotEmpty()) {
            val it = paramsMap.entries.iterator()
            while (it.hasNext()) {
                val entry: Map.Entry<String, String> = it.next()
                params[entry.key] = entry.value
            }
        }
        val body = RequestBodyFactory.buildMultipartBody(params, mapOf("file" to bytes)) as MultipartBody
        try {
            val response = RetrofitManager.getInstance().retrofit
                .create(BlockUploadApi::class.java)
                .fileChunkUpload(url ?: "", headers, body.parts).execute()
            if (response.isSuccessful) {
                val responseBody: ObjResponse<XhJsUploadInfoBean>? = response.body()
                if (responseBody?.isSuccess == true) {
                    val bean: XhJsUploadInfoBean? = responseBody.obj
                    // callback runs only when the HTTP call succeeds, the wrapper reports success,
                    // a bean is present and its status equals "201"; every other outcome is
                    // silent.
                    if (bean != null && TextUtils.equals("201", bean.status)) {
                        callback(bean.filePath, bean.originName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            countDown?.countDown()
        }
    }

    /**
     * Sends the chunking data and md5 as multipart fields with no file part, with extendParam as a
     * JSON string holding infoType 0 and fileType.
     */
    fun checkUploadStatus(
        chunkSize: Int, chunkCount: Int, fileMd5: String, fileName: String,
        fileType: Int, url: String?, headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>, callback: (XhJsUploadInfoBean) -> Unit
    ) {
        val param = XhJsUploadInfoParam()
        param.chunkSize = chunkSize
        param.chunks = chunkCount
        param.md5 = fileMd5
        param.name = fileName
        val extendParam = JSONObject()
        extendParam.put("infoType", 0)
        extendParam.put("fileType", fileType)
        param.extendParam = extendParam.toString()
        val params = param.mapNotNull
        if (paramsMap.isNotEmpty()) {
            val it = paramsMap.entries.iterator()
            while (it.hasNext()) {
                val entry: Map.Entry<String, String> = it.next()
                params[entry.key] = entry.value
            }
        }
        val parts = (RequestBodyFactory.buildMultipartBody(params, null) as MultipartBody).parts
        RetrofitManager.getInstance().retrofit
            .create(BlockUploadApi::class.java)
            .getUploadJobInfo(url ?: "", headers, parts)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<ObjResponse<XhJsUploadInfoBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ObjResponse<XhJsUploadInfoBean>) {
                    if (t.isSuccess) {
                        callback(t.obj)
                    } else {
                        // On a reported failure, and also in onError, the callback gets a new
                        // empty bean, so upload always moves on to uploadCallback.
                        callback(XhJsUploadInfoBean())
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    callback(XhJsUploadInfoBean())
                }

                override fun onComplete() {}
            })
    }

    interface BlockUploadApi {
        @Multipart
        @POST
        fun getUploadJobInfo(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Part multipart: List<MultipartBody.Part>
        ): Observable<ObjResponse<XhJsUploadInfoBean>>

        /**
         * fileChunkUpload returns a Call for the synchronous execute in uploadBlock, while the
         * other methods return Observables. The same three fixed headers are added to this call
         * and to both callback calls, but not to getUploadJobInfo.
         */
        @Multipart
        @Headers(
            "filterSignature:true",
            "X-Requested-With:XMLHttpRequest",
            "referer:https://www.city-news.example/"
        )
        @POST
        fun fileChunkUpload(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Part multipart: List<MultipartBody.Part>
        ): Call<ObjResponse<XhJsUploadInfoBean>>

        @Headers(
            "filterSignature:true",
            "X-Requested-With:XMLHttpRequest",
            "referer:https://www.city-news.example/"
        )
        @FormUrlEncoded
        @POST
        fun uploadCallback(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @FieldMap params: HashMap<String, String>
        ): Observable<Response<ResponseBody>>

        @Headers(
            "filterSignature:true",
            "X-Requested-With:XMLHttpRequest",
            "referer:https://www.city-news.example/"
        )
        @POST
        fun uploadCallbackJson(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Body params: HashMap<String, String>
        ): Observable<Response<ResponseBody>>
    }
}
