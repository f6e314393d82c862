/*
 * Supplies a dozen orderings through one Comparator, with the ordering picked by an integer kind
 * fixed at construction. Each compare call casts both arguments to the type its branch expects, so
 * a sorted collection must hold only that type or compare throws ClassCastException. Several
 * branches return raw differences rather than -1, 0 or 1, so only the sign of the result carries
 * meaning. Any kind outside 0 to 10 delegates to the EPG fragment's bean comparison.
 */
package app.sorting

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.ui.node.LayoutNode
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist

import com.dravator.basic.dao.model.response.advert.AdvertBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.rft.fragment.EPGFragment

import java.util.Comparator

/**
 * [Comparator] that picks one of several orderings by [comparatorKind].
 */
class MultiComparator(
    @JvmField val comparatorKind: Int,
) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Any?, right: Any?): Int = when (comparatorKind) {
        // Longer strings first; strings of equal length in lexical order.
        0 -> {
            val text = left as String
            val otherText = right as String
            val length = text.length
            val otherLength = otherText.length
            // For example, "abc" against "de" gives 2 - 3 = -1, so "abc" sorts first.
            if (length == otherLength) text.compareTo(otherText) else otherLength - length
        }
        1 -> {
            val item = left as LazyLayoutMeasuredItem
            val otherItem = right as LazyLayoutMeasuredItem
            // Ascending by item index.
            item.index.compareTo(otherItem.index)
        }
        2 -> {
            val node = left as LayoutNode
            val otherNode = right as LayoutNode
            val key = node.UUUUUU.UVUUVUUV.UVVVV
            val otherKey = otherNode.UUUUUU.UVUUVUUV.UVVVV
            // Nodes with equal keys are ordered by the value each node's call returns.
            if (key == otherKey) {
                node.UVVVVVVVUUUV().compareTo(otherNode.UVVVVVVVUUUV())
            } else {
                key.compareTo(otherKey)
            }
        }
        // By the difference between the two bounds of each range.
        3 -> {
            val range = left as IntRange
            val otherRange = right as IntRange
            // If the left range's difference is 8 and the right's is 4, the result is 4, so the
            // left range sorts after the right.
            range.UVUVV - range.VUVVUVUUUU - (otherRange.UVUVV - otherRange.VUVVUVUUUU)
        }
        // Ascending by the span's long key; equal keys fall back to the span's own ordering.
        4 -> {
            val span = left as CacheSpan
            val otherSpan = right as CacheSpan
            val key = span.VUUUUVUV
            val otherKey = otherSpan.VUUUUVUV
            // The sign is chosen explicitly rather than returned as the long difference, which
            // would not fit the Int result.
            if (key - otherKey == 0L) span.compareTo(otherSpan) else if (key < otherKey) -1 else 1
        }
        // More set bits first.
        5 -> {
            val value = left as Int
            // For example, compare(7, 8) gives bitCount(8) - bitCount(7) = 1 - 3 = -2, so 7 sorts
            // first.
            Integer.bitCount(right as Int) - Integer.bitCount(value)
        }
        6 -> {
            val attribute = left as HlsMediaPlaylist.ClientDefinedAttribute
            val otherAttribute = right as HlsMediaPlaylist.ClientDefinedAttribute
            attribute.UVVVUUV.compareTo(otherAttribute.UVVVUUV)
        }
        // Natural order when available, otherwise by the string form.
        7 -> if (left is Comparable<*>) {
            (left as Comparable<Any?>).compareTo(right)
        } else {
            // A null on either side throws NullPointerException, because a null left value is not
            // Comparable and falls through to this branch.
            compareValues(left!!.toString(), right!!.toString())
        }
        8 -> {
            val bean = left as NewsItemBean
            val otherBean = right as NewsItemBean
            // Ascending by sort value.
            bean.sort - otherBean.sort
        }
        // Latest publish time first.
        9 -> {
            // Arguments are swapped in the comparison below, which gives descending order.
            val bean = left as NewsItemBean
            (right as NewsItemBean).publishTime.compareTo(bean.publishTime)
        }
        10 -> {
            val bean = left as AdvertBean
            val otherBean = right as AdvertBean
            // Ascending by sort value, the same way as news items.
            bean.sort - otherBean.sort
        }
        else -> EPGFragment.compareEpgBeans(left as EPGBean, right as EPGBean)
    }
}
