/*
 * Starts the network read of the theme's pop-up advert file for the launch flow. The parsed file,
 * or any failure, goes to a PopAdvertObserver built from the flow, context and callback.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.ParseNewsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object LaunchFlowHelper {
    /**
     * Runs the launch-flow step [switchId] for [flow] (27: the pop-up advert file of the theme);
     * [callback] gets the flow's result.
     */
    @JvmStatic
    fun handleFlowtyleCallback(context: Context, switchId: Int, flow: Any, callback: (Any?) -> Unit) {
        // The path is read from AppThemeInstance at call time. The body is read and parsed with
        // Gson on the io scheduler. A null body or bad JSON throws inside map, so it reaches the
        // observer's onError on the main thread. flow must be a PopAdvertFlow, or the cast throws
        // before anything is subscribed.
        RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
            .popNewsAsync(AppThemeInstance.getInstance().ejectJsonPath)
            .map { ParseNewsUtils.GSON.fromJson(it.body()!!.string(), PopNewsBean::class.java) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(PopAdvertObserver(flow as PopAdvertFlow, context, callback))
    }
}
