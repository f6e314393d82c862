/*
 * Holds a receiver and an extra argument from construction. When called with a later result, it
 * passes all three to the static handler chosen by selector. Each branch casts receiver, argument
 * and p1 to its own types, so they must be supplied together for the chosen selector. Any selector
 * above 4 or below 0 goes to the QR code result branch.
 */
package com.dravator.basic.news.fragment

import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.xinhuasdk.mvvm.event.SingleLiveEvent

import kotlin.jvm.internal.Ref

import net.dravator.miniprogram.ChooserDialog
import net.dravator.miniprogram.PermissionHelper
import net.dravator.miniprogram.QrCodeTarget
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.GetMiniProgramInfo

class SwitchedInvokeFunction(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.selector) {
            // Argument is a String kept from when the callback was built. P1 is the channel list
            // that arrives later.
            0 -> NewsLocalJiYunFragment.onChannelListResult(
                this.receiver as NewsLocalJiYunFragment,
                argument as String,
                p1 as List<ChannelBean>
            )
            // Argument holds the leader cards known when the function was built. P1 is the list
            // that arrives later, and combineLeaderNews receives both.
            1 -> NxwJuJiaoNewsFragment.combineLeaderNews(
                this.receiver as NxwJuJiaoNewsFragment,
                argument as List<LeaderHomeCardBean>,
                p1 as List<*>
            )
            2 -> {
                this.receiver as SingleLiveEvent<*>
                throw NullPointerException()
            }
            3 -> GetMiniProgramInfo.onAppInfoFetched(
                this.receiver as BridgeCallback,
                argument as String,
                p1 as String
            )
            // Receiver is a shared Ref.ObjectRef, so the handler works on a permission array held
            // by reference rather than a copy. P1 maps each permission name to whether it was
            // granted.
            4 -> PermissionHelper.onPermissionsResult(
                this.receiver as Ref.ObjectRef<Array<out String>?>,
                argument as Function1<Array<out String>, Unit>,
                p1 as Map<String, Boolean>
            )
            else -> (this.receiver as QrCodeTarget).postResult(
                argument as ChooserDialog,
                p1 as String
            )
        }
    }
}
