// Stand-in for RxDownload4: what to download and where to save it.
package zlc.season.rxdownload4.task

import android.os.Environment

class Task @JvmOverloads constructor(
    val url: String,
    val taskName: String = url.substringAfterLast('/'),
    val saveName: String = "",
    val savePath: String = Environment.getExternalStorageDirectory().path + "/Download"
)
