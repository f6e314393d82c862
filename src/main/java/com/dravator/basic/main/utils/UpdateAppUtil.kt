/*
 * Implements HttpManager for the update library on top of Retrofit and RxDownload. Version checks
 * run on the io scheduler and are answered on the main thread. Downloads report their start first,
 * then send progress and errors through DownloadResultHandler and end with an UpdateCheckTask.
 */
package com.dravator.basic.main.utils

import androidx.fragment.app.FragmentActivity
import com.vector.update_app.HttpManager
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.widget.web.microapp.MicroAppCallback
import com.dravator.basic.dao.services.MainService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task

class UpdateAppUtil (@JvmField val activity: FragmentActivity, @JvmField val handler: MicroAppCallback): HttpManager{

    /** Asks the version file at url; the answer is checked once the activity is resumed. */
    override fun asyncGet(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        RetrofitManager.getInstance().retrofit.create(MainService::class.java).requestVersionUpdateRx(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ UpdateAppAction(this, callBack).invoke(it) }, { callBack.onError(it.message) })
    }

    /** Downloads url into path/fileName, reporting the start, the progress and the file. */
    override fun download(url: String, path: String, fileName: String, callback: HttpManager.FileCallback) {
        val task = Task(url, fileName, fileName, path)
        // Runs before the download is subscribed, so the start is reported ahead of any progress.
        UpdateAppAction(callback, this).invoke(null)
        task.download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadResultHandler(callback, 1), DownloadResultHandler(callback, 0), { UpdateCheckTask(callback, task).invoke() })
    }
}
