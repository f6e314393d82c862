/*
 * Each page is a new full-size ImageView that Glide fills from the url at that position, and that
 * view also serves as the page's key object.
 */
package net.dravator.miniprogram

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/** One page a picture url, shown whole on the dark photo screen. */
internal class PhotoPagerAdapter(private val urls: List<String>) : PagerAdapter() {

    override fun getCount(): Int = urls.size

    /**
     * Holds because instantiateItem returns the very view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Glide.with(imageView).load(urls[position]).into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the ImageView from instantiateItem, so the cast holds and removing it
        // frees the page.
        container.removeView(obj as View)
    }
}
