/*
 * Result handler for the QinLai navigation page hosted in a GhostFragment. Whatever result code or
 * intent comes back, it reports FlowResult.Success and then removes the fragment.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.main.launch.task.FlowResult

class ShowQinLaiNavResultCallback(
    private val fragmentManager: FragmentManager,
    private val fragment: GhostFragment,
    private val callback: (FlowResult) -> Unit
) : (Int, Intent?) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Intent?
    ) {
        callback(FlowResult.Success)
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(fragment)
        // Allowing state loss lets the removal commit even after the host has saved its state.
        transaction.commitAllowingStateLoss()
    }
}
