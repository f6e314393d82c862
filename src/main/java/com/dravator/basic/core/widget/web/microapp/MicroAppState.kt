/*
 * States reported while a micro-app is prepared; Ready carries the URL to load, which may be null.
 */
package com.dravator.basic.core.widget.web.microapp

sealed class MicroAppState {
    data object DownloadStart     : MicroAppState()
    data class  DownloadProgress(val percent: Double) : MicroAppState()
    data class  Ready(val url: String?)  : MicroAppState()
}
