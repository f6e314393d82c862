/*
 * Hosts a single-image editor. It loads the image named by the launch intent, compresses it in the
 * background, and shows the result as the first entry of an undo history. Each toolbar button
 * opens a tool fragment in the frameLayout container and passes it a PNG snapshot of currentBitmap
 * under EXTRA_PIC_EDIT_IMAGE_URI. The tool returns its result through pushBitmap, which drops any
 * redo entries, appends the new bitmap and shows the bars again. Back and forward move
 * historyIndex along the history list. Save writes currentBitmap to a new PNG and returns its path
 * as the activity result, while onDestroy recycles bitmaps and deletes the tracked temp files.
 */
package com.lantavel.picture_edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.lorbelix.lubankt.Luban
import com.lantavel.picture_edit.fragment.PictureAddImageFragment
import com.lantavel.picture_edit.fragment.PictureAddTextFragment
import com.lantavel.picture_edit.fragment.PictureAdjustFragment
import com.lantavel.picture_edit.fragment.PictureCropFragment
import com.lantavel.picture_edit.fragment.PictureDoodleFragment
import com.lantavel.picture_edit.fragment.PictureFilterFragment
import com.lantavel.picture_edit.fragment.PictureMosaicFragment
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener
import com.lantavel.picture_edit.utils.AdaptEdgeUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * Implements OnBitmapEditFinishListener so tool fragments can hand back an edited bitmap through
 * pushBitmap. Each fragment receives this activity as a property, set right after it is
 * constructed and before its transaction is committed.
 */
class PictureEditActivity : FragmentActivity(), View.OnClickListener, OnBitmapEditFinishListener {
    private lateinit var cancelButton: ImageButton
    private lateinit var backButton: ImageButton
    private lateinit var forwardButton: ImageButton
    private lateinit var adjustButton: ImageButton
    private lateinit var watermarkButton: ImageButton
    private lateinit var mosaicButton: ImageButton
    private lateinit var textButton: ImageButton
    private lateinit var cropButton: ImageButton
    private lateinit var filterButton: ImageButton
    private lateinit var doodleButton: ImageButton
    private lateinit var saveButton: ImageButton
    private lateinit var statusBarBg: View
    private lateinit var imageView: ImageView
    private lateinit var topContainer: RelativeLayout
    private lateinit var bottomContainer: LinearLayout

    /**
     * Undo stack of edit states. historyIndex points at the entry on screen, and entries after it
     * are redo states until the next pushBitmap discards them. The first entry comes from the
     * compression callback in onCreate, and it is null if decoding failed.
     */
    private var history: ArrayList<Bitmap?> = ArrayList()
    /**
     * Uris of every snapshot file and of the compressed startup file, kept so that onDestroy can
     * delete them; the result written by save is not added here.
     */
    private var tempUris: ArrayList<Uri?> = ArrayList<Uri?>()
    /**
     * -1 means nothing is loaded yet. The first compression callback raises it to 0, and each
     * pushBitmap makes it the index of the appended entry.
     */
    private var historyIndex = -1
    /**
     * The bitmap on screen. Tool snapshots, the filter reset and the save button all read it, and
     * back, forward, pushBitmap and the compression callback assign it.
     */
    var currentBitmap: Bitmap? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Adjust and filter fragments are created once and then hidden and shown again. The watermark,
     * mosaic, doodle, text and crop fragments are replaced with new instances each time they are
     * opened.
     */
    private var adjustFragment: PictureAdjustFragment? = null
    private var addImageFragment: PictureAddImageFragment? = null
    private var mosaicFragment: PictureMosaicFragment? = null
    private var doodleFragment: PictureDoodleFragment? = null
    private var addTextFragment: PictureAddTextFragment? = null
    private var cropFragment: PictureCropFragment? = null
    private var filterFragment: PictureFilterFragment? = null
    private var imagePath: String? = null
    /**
     * Self-reference assigned in onCreate. saveTempImage reads the application context through it,
     * so no snapshot can be taken before onCreate has run.
     */
    private lateinit var activity: PictureEditActivity
    /**
     * Crop options read from the launch intent in onCreate and passed unchanged to every new crop
     * fragment. cropRatio stays 0f when the caller omits the extra.
     */
    private var freeStyleCrop = true
    private var cropRatio = 0f
    /**
     * The tool fragment on top, or null when the toolbar is showing. onBackPressed checks it to
     * decide between closing the tool and leaving the activity.
     */
    private var currentFragment: Fragment? = null

    // 临时保存
    fun saveTempImage(bitmap: Bitmap?): Uri? {
        // Writes the bitmap as a PNG, named with the current millisecond time, into the app's
        // external pictures directory. It records the file Uri in tempUris and returns it. A null
        // bitmap returns null, and nothing is written or recorded.
        if (bitmap == null) {
            return null
        }
        if (tempUris == null) {
            tempUris = ArrayList<Uri?>()
        }
        //getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录
        val f =
            File(
                activity.applicationContext
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "picture_" + Date().time + TYPE_NAME
            )
        // Names differ only by millisecond timestamp, so two snapshots taken within one
        // millisecond share a file and the later one replaces the earlier.
        if (f.exists()) {
            f.delete()
        }
        try {
            // use closes the stream even if compress throws. Write errors are only printed, and
            // the Uri below is still recorded and returned.
            FileOutputStream(f).use { out ->
                bitmap.compress(TYPE_BITMAP, 100, out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val u = Uri.fromFile(f)
        if (u != null) {
            tempUris.add(u)
        }
        return u
    }

    /**
     * Hides both bars while a tool fragment covers the screen and shows them again when it closes.
     * GONE, unlike INVISIBLE, also gives up their layout space.
     */
    fun setBarsVisible(visible: Boolean) {
        if (visible) {
            topContainer.visibility = View.VISIBLE
            bottomContainer.visibility = View.VISIBLE
        } else {
            topContainer.visibility = View.GONE
            bottomContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the bars again before any check. A tool that reports null, or the same bitmap it was
     * given, therefore still brings the toolbar back without adding a history entry.
     */
    override fun pushBitmap(bitmap: Bitmap?) {
        setBarsVisible(true)
        if (bitmap == null || bitmap === currentBitmap) {
            return
        }
        // Removes every redo entry after historyIndex so the new state becomes the last one.
        // Example: with 4 entries and historyIndex 1, indices 3 and 2 are removed, leaving 2. The
        // append below then makes 3 entries with historyIndex 2.
        var h = history
        if (historyIndex >= 0 && h.size > historyIndex) {
            for (i in h.size - 1 downTo historyIndex + 1) {
                h.removeAt(i)
            }
        }
        history = h
        currentBitmap = bitmap
        imageView.setImageBitmap(currentBitmap)
        historyIndex++
        history.add(currentBitmap!!)
        // Writes a PNG copy of the new state to the pictures directory; onDestroy deletes it along
        // with the other tracked files.
        val u = saveTempImage(bitmap)
        tempUris.add(u)
        updateButtons()
    }

    /**
     * Enables back and forward according to where historyIndex sits in the list. With a single
     * entry it returns and leaves both buttons as they are, which after onCreate means disabled.
     * Example with 3 entries: at index 2 forward is off and back on; at index 0 forward is on and
     * back off; at index 1 both are on.
     */
    fun updateButtons() {
        if (history.size == 1) {
            return
        }
        if (history.size - 1 == historyIndex) {
            forwardButton.setEnabled(false)
            backButton.setEnabled(true)
        } else if (historyIndex == 0) {
            forwardButton.setEnabled(true)
            backButton.setEnabled(false)
        } else {
            forwardButton.setEnabled(true)
            backButton.setEnabled(true)
        }
    }

    /**
     * While a tool is open, back hides its fragment instead of leaving. The fragment stays
     * attached, so adjust and filter can be shown again, and the other tools are removed the next
     * time they are opened.
     */
    override fun onBackPressed() {
        if (currentFragment != null) {
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            fragmentTransaction.hide(currentFragment!!)
            fragmentTransaction.commit()
            setBarsVisible(true)
            currentFragment = null
            return
        }
        super.onBackPressed()
    }

    /**
     * Dispatches on the clicked view's id. Every tool branch follows one pattern: open a
     * transaction, build or reuse the fragment, pass a fresh snapshot Uri of currentBitmap, store
     * the fragment in currentFragment, commit, and hide the bars until pushBitmap or back shows
     * them.
     */
    override fun onClick(v: View) {
        val vid = v.id
        if (vid == R.id.ib_picture_edit_cancel) {
            finish()
        } else if (vid == R.id.ib_picture_edit_save) {
            // Writes to a new timestamped PNG that is not tracked in tempUris, so the file
            // survives onDestroy. The caller receives its absolute path under the
            // XY_PICTURE_EDIT_RESULT extra. With no bitmap loaded, the click does nothing.
            if (currentBitmap != null) {

                val f =
                    File(
                        applicationContext
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "picture_" + Date().time + TYPE_NAME
                    )
                if (f.exists()) {
                    f.delete()
                }
                // Every failure path returns before setResult, so the activity stays open and no
                // result is set.
                try {
                    FileOutputStream(f).use { out ->
                        // A failed write (e.g. a full storage) makes compress return false.
                        if (!currentBitmap!!.compress(TYPE_BITMAP, 100, out)) return
                        out.flush()
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    return
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                val intent = Intent()
                intent.putExtra("XY_PICTURE_EDIT_RESULT", f.absolutePath)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (vid == R.id.ib_picture_edit_back) {
            // Moves one entry back and shows it without changing the list, so later entries stay
            // available to forward. updateButtons disables back at index 0, which keeps this
            // button from moving the index below 0.
            historyIndex--
            currentBitmap = history[historyIndex]
            imageView.setImageBitmap(currentBitmap)
            updateButtons()
        } else if (vid == R.id.ib_picture_edit_forward) {
            // Mirror of back: the list is untouched, and updateButtons disables forward on the
            // last entry.
            historyIndex++
            currentBitmap = history[historyIndex]
            imageView.setImageBitmap(currentBitmap)
            updateButtons()
        } else if (vid == R.id.ib_picture_edit_adjust) {
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            // The adjust fragment receives a snapshot only when it is first created. On later
            // opens the existing instance is reused: its bitmap field is pointed at currentBitmap
            // and selectMode(0) is called before it is shown.
            val fragment = adjustFragment
            if (fragment == null) {
                adjustFragment = PictureAdjustFragment()
                // The fragment gets this activity as a property, while the snapshot Uri travels in
                // its arguments bundle.
                adjustFragment!!.activity = activity
                val args = Bundle()
                args.putParcelable(
                    "EXTRA_PIC_EDIT_IMAGE_URI",
                    saveTempImage(currentBitmap)
                )
                adjustFragment!!.arguments = args
                fragmentTransaction.add(
                    R.id.frameLayout,
                    adjustFragment!!
                )
            } else {
                // Skipped when no bitmap is loaded, so the reused fragment keeps its earlier state
                // and is only shown.
                if (currentBitmap != null) {
                    // 还原原始图片
                    fragment.imageView.setImageBitmap(fragment.bitmap)
                    fragment.bitmap = currentBitmap
                    fragment.selectMode(0)
                }
                fragmentTransaction.show(fragment)
            }
            currentFragment = adjustFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        } else if (vid == R.id.ib_picture_edit_watermark) {
            //水印/覆盖
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            // These tools are rebuilt on every open, so each one starts from a fresh temp snapshot
            // of currentBitmap. The old instance is removed and dereferenced here.
            if (addImageFragment != null) {
                fragmentTransaction.remove(addImageFragment!!)
                addImageFragment = null
            }
            addImageFragment = PictureAddImageFragment()
            addImageFragment!!.activity = activity
            val args = Bundle()
            args.putParcelable(
                "EXTRA_PIC_EDIT_IMAGE_URI",
                saveTempImage(currentBitmap)
            )
            addImageFragment!!.arguments = args
            fragmentTransaction.add(
                R.id.frameLayout,
                addImageFragment!!
            )
            currentFragment = addImageFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        } else if (vid == R.id.ib_picture_edit_mosaic) {
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            if (mosaicFragment != null) {
                fragmentTransaction.remove(mosaicFragment!!)
                mosaicFragment = null
            }
            // Mosaic, doodle and crop fragments take the activity through editActivity rather than
            // activity.
            mosaicFragment = PictureMosaicFragment()
            mosaicFragment!!.editActivity = activity
            val args = Bundle()
            args.putParcelable(
                "EXTRA_PIC_EDIT_IMAGE_URI",
                saveTempImage(currentBitmap)
            )
            mosaicFragment!!.arguments = args
            fragmentTransaction.add(
                R.id.frameLayout,
                mosaicFragment!!
            )
            currentFragment = mosaicFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        } else if (vid == R.id.ib_picture_edit_doodle) {
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            if (doodleFragment != null) {
                fragmentTransaction.remove(doodleFragment!!)
                doodleFragment = null
            }
            doodleFragment = PictureDoodleFragment()
            doodleFragment!!.editActivity = activity
            val args = Bundle()
            args.putParcelable(
                "EXTRA_PIC_EDIT_IMAGE_URI",
                saveTempImage(currentBitmap)
            )
            doodleFragment!!.arguments = args
            fragmentTransaction.add(
                R.id.frameLayout,
                doodleFragment!!
            )
            currentFragment = doodleFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        } else if (vid == R.id.ib_picture_edit_text) {
            //添加文字
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            if (addTextFragment != null) {
                fragmentTransaction.remove(addTextFragment!!)
                addTextFragment = null
            }
            addTextFragment = PictureAddTextFragment()
            addTextFragment!!.activity = activity
            val args = Bundle()
            args.putParcelable(
                "EXTRA_PIC_EDIT_IMAGE_URI",
                saveTempImage(currentBitmap)
            )
            addTextFragment!!.arguments = args
            fragmentTransaction.add(
                R.id.frameLayout,
                addTextFragment!!
            )
            currentFragment = addTextFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        } else if (vid == R.id.ib_picture_edit_crop) {
            //裁剪
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            if (cropFragment != null) {
                fragmentTransaction.remove(cropFragment!!)
                cropFragment = null
            }
            cropFragment = PictureCropFragment()
            cropFragment!!.editActivity = activity
            val args = Bundle()
            args.putParcelable(
                "EXTRA_PIC_EDIT_IMAGE_URI",
                saveTempImage(currentBitmap)
            )
            // Besides the snapshot, crop receives the intent's crop options under the same keys
            // onCreate read them from.
            args.putBoolean("freeStyleCropEnabled", freeStyleCrop)
            args.putFloat("USE_RATION", cropRatio)
            cropFragment!!.arguments = args
            fragmentTransaction.add(
                R.id.frameLayout,
                cropFragment!!
            )
            currentFragment = cropFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        } else if (vid == R.id.ib_picture_edit_filter) {
            //滤镜
            if (fragmentManager == null) {
                fragmentManager = supportFragmentManager
            }
            val fragmentTransaction =
                fragmentManager!!.beginTransaction()
            // Filter is built once. When it is reopened, both the fragment and its adapter get
            // currentBitmap as their source, and the adapter's filteredCache is cleared.
            // notifyDataSetChanged then rebinds the items, so cached filtered results come from
            // the current state rather than the one the fragment first opened with.
            val fragment = filterFragment
            if (fragment == null) {
                filterFragment = PictureFilterFragment()
                filterFragment!!.activity = activity
                val args = Bundle()
                args.putParcelable(
                    "EXTRA_PIC_EDIT_IMAGE_URI",
                    saveTempImage(currentBitmap)
                )
                filterFragment!!.arguments = args
                fragmentTransaction.add(
                    R.id.frameLayout,
                    filterFragment!!
                )
            } else {
                val originBitmap = currentBitmap
                fragment.sourceBitmap = originBitmap
                fragment.let {
                    if (null != currentBitmap) {
                        fragment.imageView.setImageBitmap(currentBitmap)
                    }
                    val filterAdapter = fragment.adapter
                    filterAdapter.sourceBitmap = originBitmap
                    filterAdapter.filteredCache?.clear()
                    filterAdapter.notifyDataSetChanged()
                }
                fragmentTransaction.show(fragment)
            }
            currentFragment = filterFragment
            fragmentTransaction.commit()
            setBarsVisible(false)
        }
    }

    /**
     * Reads options from the intent, binds views and click listeners, then starts compressing the
     * input image. The image appears, and history gets its first entry, only when the compression
     * callback runs, so the tool buttons have no bitmap to snapshot until then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 状态栏透明化
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_edit)

        // StatusBar#adaptEdge
        AdaptEdgeUtils.adaptEdge(this, false, true)

        // UI
        val intent = this.intent
        // With no extras given, crop defaults to free-style with ratio 0f.
        freeStyleCrop = intent.getBooleanExtra("freeStyleCropEnabled", true)
        cropRatio = intent.getFloatExtra("USE_RATION", 0f)

        // imagePath
        imagePath = intent.getStringExtra("EXTRA_PIC_EDIT_IMAGE_URI")

        // History
        history = ArrayList()
        tempUris = ArrayList<Uri?>()

        // FragmentManager
        fragmentManager = supportFragmentManager

        // Activity
        activity = this

        // StatusBar
        statusBarBg = findViewById<View>(R.id.bg_status_bar)
        topContainer = findViewById<RelativeLayout>(R.id.top_container)
        bottomContainer = findViewById<LinearLayout>(R.id.bottom_container)

        // FrameLayout
        val mFrameLayout = findViewById<FrameLayout?>(R.id.frameLayout)

        // Image
        imageView = findViewById<ImageView>(R.id.iv_picture_edit)

        // Buttons
        cancelButton = findViewById<ImageButton>(R.id.ib_picture_edit_cancel)
        saveButton = findViewById<ImageButton>(R.id.ib_picture_edit_save)
        backButton = findViewById<ImageButton>(R.id.ib_picture_edit_back)
        forwardButton = findViewById<ImageButton>(R.id.ib_picture_edit_forward)
        // Undo and redo start disabled; updateButtons changes them only once history holds more
        // than one entry.
        backButton.setEnabled(false)
        forwardButton.setEnabled(false)
        adjustButton = findViewById<ImageButton>(R.id.ib_picture_edit_adjust)
        watermarkButton = findViewById<ImageButton>(R.id.ib_picture_edit_watermark)
        mosaicButton = findViewById<ImageButton>(R.id.ib_picture_edit_mosaic)
        textButton = findViewById<ImageButton>(R.id.ib_picture_edit_text)
        cropButton = findViewById<ImageButton>(R.id.ib_picture_edit_crop)
        filterButton = findViewById<ImageButton>(R.id.ib_picture_edit_filter)
        doodleButton = findViewById<ImageButton>(R.id.ib_picture_edit_doodle)

        // Listener
        cancelButton.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        forwardButton.setOnClickListener(this)
        adjustButton.setOnClickListener(this)
        watermarkButton.setOnClickListener(this)
        mosaicButton.setOnClickListener(this)
        textButton.setOnClickListener(this)
        cropButton.setOnClickListener(this)
        filterButton.setOnClickListener(this)
        doodleButton.setOnClickListener(this)

        // statusBar
        val layoutParams = statusBarBg.layoutParams
        // Sizes the status-bar background view to the platform's status_bar_height dimension,
        // looked up by name in the android package.
        layoutParams.height = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )

        // Compress 图片
        val originListener = object : CompressListener {
            // Decodes the compressed file and appends it to history; on first load this makes it
            // entry 0. If the file is missing or decoding fails, a null entry is stored and
            // nothing is shown. The compressed file's Uri is tracked so that onDestroy deletes it
            // as well.
            override fun onSuccess(file: File) {
                currentBitmap = if (null != file && file.exists()) {
                    try {
                        FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                } else null
                historyIndex++
                history.add(currentBitmap)
                imageView.setImageBitmap(currentBitmap)
                tempUris.add(Uri.fromFile(file))
                if (null != topContainer) topContainer.visibility = View.VISIBLE
                if (null != bottomContainer) bottomContainer.visibility = View.VISIBLE
            }
        }


        if (imagePath != null) {
            if (imagePath!!.startsWith("content://")) { // Uri
                val builder = Luban(this).load(Uri.parse(imagePath))
                builder.concurrent(true)
                builder.useDownSample(true)
                builder.format(TYPE_BITMAP)
                builder.ignoreBy(300L)
                builder.quality(95)
                builder.compressObserver { onSuccess = { originListener.onSuccess(it) } }
                builder.launch()
            } else {
                val builder = Luban(this).load(imagePath!!)
                builder.concurrent(true)
                builder.useDownSample(true)
                builder.format(TYPE_BITMAP)
                builder.ignoreBy(300L)
                builder.quality(95)
                builder.compressObserver { onSuccess = { originListener.onSuccess(it) } }
                builder.launch()
            }
        }
        // Each tool button is hidden unless its own PICTURE_EDIT_* extra is true, so the caller
        // opts in tool by tool; the adjust variable is reused for every flag.
        var adjust = intent.getBooleanExtra("PICTURE_EDIT_ADJUST", false)
        adjustButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
        adjust = intent.getBooleanExtra("PICTURE_EDIT_WATERMARK", false)
        watermarkButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
        adjust = intent.getBooleanExtra("PICTURE_EDIT_MOSAIC", false)
        mosaicButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
        adjust = intent.getBooleanExtra("PICTURE_EDIT_ADDTEXT", false)
        textButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
        adjust = intent.getBooleanExtra("PICTURE_EDIT_CROP", false)
        cropButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
        adjust = intent.getBooleanExtra("PICTURE_EDIT_FILTER", false)
        filterButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
        adjust = intent.getBooleanExtra("PICTURE_EDIT_DOODLE", false)
        doodleButton.setVisibility(if (adjust) View.VISIBLE else View.GONE)
    }

    /**
     * Recycles currentBitmap and every history bitmap, then deletes each tracked temp file.
     * currentBitmap is normally also in history, and the isRecycled checks keep it from being
     * recycled twice.
     */
    override fun onDestroy() {
        if (currentBitmap != null && !currentBitmap!!.isRecycled) {
            currentBitmap!!.recycle()
        }
        if (history != null) {
            history.forEach {
                if (it != null && !it.isRecycled) it.recycle()
            }
        }
        if (!tempUris.isEmpty()) {
            val url = tempUris
            val ctx = applicationContext
            if (url != null && url.size > 0) {
                url.forEach {
                    // A file Uri's path names the file directly. If that file is not there, the
                    // Uri goes to the content resolver instead, and any failure from that call is
                    // only printed.
                    val s = it?.path
                    if (s != null) {
                        val f = File(s)
                        if (f.exists()) {
                            f.delete()
                        } else {
                            try {
                                ctx.contentResolver.delete(it!!, null, null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Snapshots and the saved result all use PNG, and TYPE_NAME supplies the matching
         * extension for every file name built here.
         */
        private val TYPE_BITMAP = Bitmap.CompressFormat.PNG
        private const val TYPE_NAME = ".png"
        const val defaultIndex = 0
    }
}
