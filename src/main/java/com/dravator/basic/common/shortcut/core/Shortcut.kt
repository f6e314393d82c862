package com.dravator.basic.common.shortcut.core

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/** Pins a home-screen shortcut, or updates it when one with the same id is there, and tells the action how it went. */
object Shortcut {
    @JvmStatic
    fun createShortcut(context: Context, info: ShortcutInfoCompat, action: ShortcutAction) {
        val executor = Executor(context, info)
        val exists = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_DYNAMIC or ShortcutManagerCompat.FLAG_MATCH_PINNED)
            .any { it.id == info.id }
        when {
            exists -> action.onUpdateAction(ShortcutManagerCompat.updateShortcuts(context, listOf(info)))
            !ShortcutManagerCompat.isRequestPinShortcutSupported(context) -> action.showPermissionDialog(context, Build.VERSION.SDK_INT, executor)
            else -> action.onCreateAction(ShortcutManagerCompat.requestPinShortcut(context, info, null), Build.VERSION.SDK_INT, executor)
        }
    }
}

/** The shortcut request an action is told about. */
class Executor(val context: Context, val info: ShortcutInfoCompat)

interface ShortcutAction {
    fun onCreateAction(success: Boolean, sdkInt: Int, executor: Executor)

    fun onUpdateAction(success: Boolean)

    fun showPermissionDialog(context: Context, sdkInt: Int, executor: Executor)
}

/** The shortcut opens the intent; a shortcut intent needs an action, so a plain one gets ACTION_VIEW. */
fun ShortcutInfoCompat.Builder.setLaunchIntent(intent: Intent): ShortcutInfoCompat.Builder {
    if (intent.action == null) intent.action = Intent.ACTION_VIEW
    return setIntent(intent)
}
