/*
 * Bottom overlay base view that inflates a shared layout holding a MotionLayout, a background view
 * and a content container, then attaches itself to the given root at full size. Subclasses supply
 * content through setContentView, which fills the container and adds this view to root. The
 * WakeupDialog case builds its list content inside the constructor, so it is on screen once
 * constructed. When the MotionLayout transition settles on its start state, the MotionLayout is
 * hidden, so a closing animation ends with the overlay invisible while this view stays attached to
 * root.
 */
package com.dravator.basic.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.common.R
import com.dravator.basic.main.widget.wakeup.WakeupDialog
import com.dravator.basic.main.widget.wakeup.WakeupListAdapter

/**
 * The overlay's parent; setContentView adds this view to it, matching its size.
 */
abstract class BaseBottomDialogView(val root: ViewGroup) : FrameLayout(root.context) {

    val motionLayout: MotionLayout
    val contentContainer: FrameLayout
    val bgView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.base_bottom_dialog_view, this, true)
        motionLayout = findViewById(R.id.motionLayout)
        contentContainer = findViewById(R.id.contentContainer)
        bgView = findViewById(R.id.bgView)

        // Content of the wakeup dialog; other overlays set their own content with setContentView.
        if (this is WakeupDialog) {
            val dialog = this
            val view = LayoutInflater.from(context).inflate(com.dravator.basic.main.R.layout.dialog_wakeup, null)
            // An empty listener still makes the title clickable, so taps on it are consumed
            // instead of reaching views behind it.
            view.findViewById<View>(com.dravator.basic.main.R.id.cvTitle).setOnClickListener { }
            view.findViewById<ImageView>(com.dravator.basic.main.R.id.ivClose).setOnClickListener { dialog.dismiss() }
            dialog.recyclerView = view.findViewById<RecyclerView>(com.dravator.basic.main.R.id.recyclerView)
            // The list starts empty; rows appear only after the dialog's adapter is given data.
            val adapter = WakeupListAdapter(ArrayList())
            dialog.adapter = adapter
            dialog.recyclerView.adapter = adapter
            setContentView(view)

            // Tapping the dimmed background outside the content closes the dialog.
            bgView.setOnClickListener { dialog.dismiss() }
        }
        motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(layout: MotionLayout?, id: Int) {
                // Reaching the start state means the closing transition has finished, so the
                // layout is hidden rather than removed.
                if (id == R.id.start) {
                    layout?.visibility = View.GONE
                }
            }

            override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })
    }

    /**
     * Call once per instance: the container is cleared, but this view is added to root on every
     * call.
     */
    protected fun setContentView(view: View) {
        contentContainer.run {
            removeAllViews()
            addView(view)
        }
        // -1, -1 are MATCH_PARENT width and height. The wakeup dialog runs this from init, so it
        // joins root as soon as it is built.
        root.addView(this, -1, -1)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
