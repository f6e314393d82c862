// Stand-in for RxDownload4: streams the whole body into a temporary file, then moves it in place.
package zlc.season.rxdownload4.downloader

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.IOException
import zlc.season.rxdownload4.Progress

class NormalDownloader : Downloader {
    override fun download(file: File, response: Response<ResponseBody>): Flowable<Progress> =
        Flowable.create({ emitter ->
            val body = response.body() ?: throw IOException("Response body is empty")
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".download")
            // isChunked here means the body length is unknown; RxDownload4 takes it from a chunked
            // Transfer-Encoding header.
            val progress = Progress(totalSize = body.contentLength(), isChunked = body.contentLength() < 0)
            body.byteStream().use { input ->
                tmp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        progress.downloadSize += read
                        emitter.onNext(Progress(progress.downloadSize, progress.totalSize, progress.isChunked))
                    }
                }
            }
            if (emitter.isCancelled) return@create
            if (file.exists()) file.delete()
            if (!tmp.renameTo(file)) throw IOException("Cannot move download to $file")
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
}
