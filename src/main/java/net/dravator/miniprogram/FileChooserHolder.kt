package net.dravator.miniprogram

import android.net.Uri
import android.webkit.ValueCallback

/** The web page's pending file-chooser callback; answered once, then cleared. */
object FileChooserHolder {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
}
