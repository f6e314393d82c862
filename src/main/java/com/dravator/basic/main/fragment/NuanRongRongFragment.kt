package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.Observable

/** The "eerds_nuanrongrong" channel page; a failed source of its page counts as an empty list. */
@Route(path = "/main/fragment/NuanRongRongFragment")
class NuanRongRongFragment : EmptyChannelFragment() {

    companion object {
        @JvmStatic
        fun onLoadError(throwable: Throwable): Any {
            throwable.printStackTrace()
            return Observable.just(ArrayList<Any>())
        }
    }
}
