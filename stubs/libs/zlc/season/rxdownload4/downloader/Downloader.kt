// Stand-in for RxDownload4: writes a response body to a file.
package zlc.season.rxdownload4.downloader

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import zlc.season.rxdownload4.Progress

interface Downloader {
    fun download(file: File, response: Response<ResponseBody>): Flowable<Progress>
}
