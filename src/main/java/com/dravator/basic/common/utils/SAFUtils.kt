/*
 * Opens the system content picker for one image and passes the chosen Uri, or null, to the caller.
 * The result arrives through a GhostFragment that is added to the activity without a view. The
 * method builds the picker intent and takes a fresh request code from the shared counter in Ghost.
 * It then sets the intent, code and result callback on the fragment before committing it. When the
 * callback runs, it gathers the returned Uris, hands back the first one and removes the fragment
 * again.
 */
package com.dravator.basic.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostFragment

object SAFUtils {


    /**
     * 使用系统文件选择器（[Intent.ACTION_GET_CONTENT]）选择图片Uri
     *
     * @param [activity] FragmentActivity
     * @param [onResult] 选择结果回调，取消或失败时回调空列表
     */
    @JvmStatic
    fun selectFiles(
        activity: FragmentActivity?,
        onResult: (Uri?) -> Unit
    ) {
        // Only the first entry becomes the intent's type, so listing more MIME types here would
        // not widen the picker.
        val mimeTypes: Array<out String> = arrayOf("image/*")
        // The picker's list reaches the caller as its first Uri, or null when nothing was picked.
        val callbackDispatcher: (List<Uri>) -> Unit = { onResult(it.firstOrNull()) }
        // With no activity there is nowhere to attach the fragment, so the caller gets null at
        // once and no picker opens.
        if (activity == null) {
            callbackDispatcher.invoke(listOf())
            return
        }
        val ghostFragment = GhostFragment()
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            type = mimeTypes.first()
            putExtra("GHOST_REQUEST_FLAG", true)
        }
        val supportFragmentManager= activity.supportFragmentManager
        ghostFragment.apply {
            // The shared counter is bumped and written back so that each picker request gets its
            // own code; for example, a stored 5 gives this request 6 and leaves 6 stored.
            val ghostRequestCode = Ghost.getRequestCode().plus(1)
            Ghost.setRequestCode(ghostRequestCode)
            requestCode = ghostRequestCode
            this.intent = intent
            callback = { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 合并单选和多选返回的Uri，去重并保持顺序
                    val uris = LinkedHashSet<Uri>()
                    // A single pick may come back in data, clipData or both; the LinkedHashSet
                    // keeps one copy of a repeated Uri in the order it was first seen.
                    data.data?.let { uris.add(it) }
                    data.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            clipData.getItemAt(i).uri?.let { uris.add(it) }
                        }
                    }
                    // An empty set reaches the caller as null, the same as a cancelled or failed
                    // pick.
                    callbackDispatcher.invoke(uris.toList())
                } else {
                    callbackDispatcher.invoke(listOf())
                }
                supportFragmentManager.commit {
                    remove(ghostFragment)
                }
            }
        }
        // The callback and request code are set before this commit, so they are already in place
        // when the fragment joins the manager.
        supportFragmentManager.commit {
            add(ghostFragment, "GhostFragment")
        }
    }
}
