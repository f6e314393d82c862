/*
 * Acts as one function object whose kind picks one of three callbacks on target. Kinds 0 and 1
 * return Unit, and any other kind returns whatever the style-4 handler returns. Target and value
 * are cast according to kind, so a mismatched pair throws ClassCastException.
 */
package com.dravator.basic.main.fragment

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import com.dravator.basic.core.widget.media.SwitchUtil
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean

class FragmentCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val split = target
            split as FlyCardFragment
            if (value is ArticleDetailResult) {
                split.updatePraiseView(value.praiseCount, value.isPraise, value.openPraise)
                split.updateCommentView(value.commentCount, value.isComment, value.isShield)
            } else if (value is MediaBean) {
                split.updatePraiseView(value.praiseCount, value.isPraise, value.openPraise)
                split.updateCommentView(value.commentCount, value.isComment, value.isShield)
            } else if (value != null) {
                split.updatePraiseView(0, 0, 0)
                split.updateCommentView(0, 0, 1)
            }
            Unit
        }
        1 -> {
            val split = target
            value as ActivityResult
            // Only when the launched activity returned RESULT_OK is the play state cloned into
            // split, its surface set to play and SwitchUtil released, in that order.
            if (value.resultCode == RESULT_OK) {
                split as SwitchVideo
                SwitchUtil.clonePlayState(split)
                split.setSurfaceToPlay()
                SwitchUtil.release()
            }
            Unit
        }
        else -> {
            LeaderListStyle4Fragment.onNewsPropertiesResult(target as LeaderListStyle4Fragment, value as NewsPropertiesResult)
        }
    }
}
