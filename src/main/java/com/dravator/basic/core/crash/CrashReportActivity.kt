package com.dravator.basic.core.crash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.ui.listeners.ViewClickDispatcher
import com.dravator.basic.core.R

/**
 * Shows a crash report and where it was saved; runs in its own process so it outlives the crashed one.
 */
class CrashReportActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_report)
        findViewById<TextView>(R.id.tv_crash_info).text = intent.getStringExtra(EXTRA_INFO)
        findViewById<TextView>(R.id.tv_crash_path).text = intent.getStringExtra(EXTRA_PATH)
        // Closing finishes the report and ends its process (the click hub's branch 10).
        findViewById<TextView>(R.id.btn_crash_close).setOnClickListener(ViewClickDispatcher(10, this))
    }

    companion object {
        private const val EXTRA_INFO = "crash_info"
        private const val EXTRA_PATH = "crash_path"

        @JvmStatic
        fun start(context: Context, info: String, savedPath: String) {
            val intent = Intent(context, CrashReportActivity::class.java)
                .putExtra(EXTRA_INFO, info)
                .putExtra(EXTRA_PATH, savedPath)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
