/*
 * Shows a swipeable pager of images whose URL list and start position come from intent extras,
 * with an "n/total" counter, a back button and a download button. The visible position is kept in
 * currentIndex, written by showPage and read when saving. Below Android Q, saving first asks for
 * storage permission. The answer arrives in onRequestPermissionsResult, which resumes the download
 * for whatever page is current at that moment. Images are saved off the main thread and the
 * outcome is shown as a toast.
 */
package net.dravator.miniprogram.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.dravator.miniprogram.DimensionProvider
import net.dravator.miniprogram.PhotoPageChangeListener
import net.dravator.miniprogram.PhotoPagerAdapter
import net.dravator.miniprogram.R
import net.dravator.miniprogram.saveImageFile

/**
 * 图片浏览
 */
internal class PhotoDetailActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var tvIndex: TextView

    private lateinit var ivBack: ImageView
    private lateinit var ivDownload: ImageView

    /**
     * readUrls returns a lambda, so the intent is only read on the first access to value; a
     * missing "urls" extra gives an empty list.
     */
    private val urlList = lazy(readUrls())
    private val startIndex = lazy(readStartIndex())
    /**
     * Zero-based index of the visible page, kept in sync by showPage so that a download saves the
     * image on screen.
     */
    private var currentIndex = DEFAULT_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DimensionProvider.setupWindow(this, true)
        DimensionProvider.setupWindow(this)

        setContentView(R.layout.mp_activity_photo_detail)

        viewPager = findViewById(R.id.viewPager)
        tvIndex = findViewById(R.id.tvIndex)
        ivBack = findViewById(R.id.ivBack)
        ivDownload = findViewById(R.id.ivDownload)

        (this.ivBack.layoutParams as RelativeLayout.LayoutParams).apply {
            // Pushes the back button down by the provider's top offset; assigning layoutParams
            // back makes the view lay itself out again.
            this.topMargin = DimensionProvider.topOffset()
            this@PhotoDetailActivity.ivBack.layoutParams = this
        }

        viewPager.adapter = PhotoPagerAdapter(
            urlList.value
        )

        // Jumps without animation, then sets the counter by hand, since the change listener is
        // only added afterwards and would not report this first page.
        viewPager.setCurrentItem(this.startIndex.value, false)
        showPage(this.startIndex.value)

        viewPager.addOnPageChangeListener(
            PhotoPageChangeListener(this)
        )

        ivBack.setOnClickListener { onBackClick(this, it) }
        ivDownload.setOnClickListener { onDownloadClick(this, it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1 is the request code passed by onDownloadClick.
        if (requestCode == 1) {//如果requestcode=1
            // Only one permission was requested, so only the first result matters; an empty result
            // array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限
                downloadImage(urlList.value[currentIndex])
            } else {//没有权限
                Toast.makeText(this, "保存失败,请开启存储权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showPage(currentIndex: Int) {
        // One-based display: index 2 in a list of 5 shows "3/5".
        tvIndex.text = "${currentIndex + 1}/${urlList.value.count()}"
        this@PhotoDetailActivity.currentIndex = currentIndex
    }

    // 在IO线程下载并保存图片
    private fun downloadImage(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val file = this@PhotoDetailActivity.saveImageFile(url)
            // saveImageFile gives null when saving failed.
            if (file != null) {
                // Toasts are posted back on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PhotoDetailActivity, "保存成功,文件路径${file.absolutePath}", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PhotoDetailActivity, "保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {

        private const val DEFAULT_INDEX: Int = 0

        private fun PhotoDetailActivity.readUrls(): () -> List<String> = {
            intent.getStringArrayListExtra("urls") ?: listOf()
        }

        private fun PhotoDetailActivity.readStartIndex(): () -> Int = {
            intent.getIntExtra("index", DEFAULT_INDEX)
        }

        internal fun onBackClick(activity: PhotoDetailActivity, view: View) {
            activity.finish()
        }

        internal fun onDownloadClick(activity: PhotoDetailActivity, view: View) {
            // The runtime storage permission is only checked below Android Q; on Q and later the
            // download starts at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {//如果没有写sd卡权限
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                    // Stops here without saving; onRequestPermissionsResult resumes the download
                    // if the user grants access.
                    return
                }
            }
            activity.downloadImage(activity.urlList.value[activity.currentIndex])
        }
    }
}
