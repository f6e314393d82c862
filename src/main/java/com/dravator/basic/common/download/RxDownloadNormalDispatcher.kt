/*
 * Dispatcher that ignores the response and always hands RxDownload4 a new NormalDownloader, rather
 * than choosing a downloader per response.
 */
package com.dravator.basic.common.download

import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.downloader.Downloader
import zlc.season.rxdownload4.downloader.NormalDownloader

object RxDownloadNormalDispatcher : Dispatcher {
    override fun dispatch(response: Response<ResponseBody>): Downloader = NormalDownloader()
}
