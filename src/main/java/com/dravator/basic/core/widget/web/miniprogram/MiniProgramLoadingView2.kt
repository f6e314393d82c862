/*
 * Inflates its layout, keeps the progress bar and text as fields for callers to update, and fills
 * in the app's name and icon from appBean.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dravator.basic.core.R

/** Shown over a mini program's page while its package downloads: the app, and how far it got. */
class MiniProgramLoadingView2(context: Context, appBean: AppBean) : FrameLayout(context) {
    /**
     * JvmField exposes these as plain public fields to Java callers. Both are set in init, though
     * progressBar is typed nullable.
     */
    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    var progressText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mini_program_loading2, this, true)
        progressBar = findViewById(R.id.pb_mini_program)
        progressText = findViewById(R.id.tv_mini_program_progress)
        findViewById<TextView>(R.id.tv_mini_program_name).text = appBean.appName
        // Glide loads the icon against this view's context.
        Glide.with(context).load(appBean.icon).into(findViewById<ImageView>(R.id.iv_mini_program_icon))
    }
}
