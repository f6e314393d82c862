/*
 * Holds process-wide mutable state that any caller reads and writes directly, except liveFlag,
 * which goes through its getter and setter.
 */
package com.dravator.basic.dao.launch

import com.dravator.basic.dao.model.response.news.RadioTelevisionBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean

/**
 * 业务状态管理类
 */
object BusinessStateManager {
    @JvmField
    var pendingText = ""
    @JvmField
    var timestamp: Long = 0
    var pendingFlag = false
    var pendingLabel = ""
    var pendingCount = 0
    var liveBean: RTFLiveBean = RTFLiveBean()
    private var liveFlag = false
    var liveIndex = 0
    var firstNavigationPosition = 0
    var vodProgramBean: VodProgramBean = VodProgramBean()
    var radioTelevisionBean: RadioTelevisionBean = RadioTelevisionBean()

    fun getLiveFlag() = liveFlag

    fun setLiveFlag(flag: Boolean) {
        liveFlag = flag
    }

    // 重置状态
    fun resetState() {
        // Clears only the text, timestamp, the three beans and liveIndex; pendingFlag,
        // pendingLabel, pendingCount, liveFlag and firstNavigationPosition keep their values.
        pendingText = ""
        timestamp = 0
        liveBean = RTFLiveBean()
        radioTelevisionBean = RadioTelevisionBean()
        vodProgramBean = VodProgramBean()
        liveIndex = 0
    }
}
