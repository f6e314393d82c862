// Stand-in for RxDownload4: downloads a task's URL over HTTP (OkHttp) into its file, reporting progress.
package zlc.season.rxdownload4

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.io.File
import java.io.IOException
import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.downloader.Downloader
import zlc.season.rxdownload4.downloader.NormalDownloader
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.task.Task

private object OkHttpRequest : Request {
    private val client = OkHttpClient()

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> =
        Flowable.fromCallable {
            val builder = okhttp3.Request.Builder().url(url)
            headers.forEach { (k, v) -> builder.header(k, v) }
            val response = client.newCall(builder.build()).execute()
            if (response.isSuccessful) Response.success(response.body!!, response)
            else Response.error(response.body ?: "".toResponseBody(null), response)
        }.subscribeOn(Schedulers.io())
}

private object NormalDispatcher : Dispatcher {
    /**
     * Always a NormalDownloader here; RxDownload4's default dispatcher picks a ranged, multi-part
     * downloader when the server supports ranges.
     */
    override fun dispatch(response: Response<ResponseBody>): Downloader = NormalDownloader()
}

@JvmOverloads
fun Task.download(
    header: Map<String, String> = emptyMap(),
    request: Request = OkHttpRequest,
    dispatcher: Dispatcher = NormalDispatcher
): Flowable<Progress> {
    val target = file()
    return request.get(url, header).flatMap { response ->
        if (!response.isSuccessful) Flowable.error(IOException("HTTP ${response.code()} for $url"))
        else dispatcher.dispatch(response).download(target, response)
    }
}

fun Task.file(): File = File(savePath, saveName.ifEmpty { taskName })
