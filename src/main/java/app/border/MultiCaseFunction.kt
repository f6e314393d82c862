/*
 * Packs three callbacks into one function object: caseIndex, fixed at construction, picks the
 * branch. The six captured slots are read with different types in each branch, so they must match
 * the case or the casts throw. Case 0 draws a round-rect border with the brush in captured6,
 * rebuilding its path only when the clamped stroke width changes. Case 1 and the last branch
 * forward the argument and captures to a static service or bridge helper and return its result.
 */
package app.border

import android.content.Context

import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.border.BorderLogicKt
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner

import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl
import com.dravator.basic.dao.model.response.integral.IntegralTaskData

import kotlin.jvm.internal.Ref

import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.GetUserProfile

import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap

public class MultiCaseFunction(
    public val captured1: Any?,
    public val captured2: Any?,
    public val captured3: Any?,
    public val captured4: Any?,
    public val captured5: Any?,
    public val captured6: Any?,
    public val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // caseIndex is not range-checked: every value other than 0 and 1, negative ones included,
        // takes the last branch.
        when (caseIndex) {
            0 -> {
                val scope = p1 as DrawScope
                val borderStyle = (captured1 as BorderLogic).VVUUUUVVV!!
                var strokePx: Float = borderStyle.VUVVUVUUUU
                if (strokePx < 0f) {
                    strokePx = 0f
                }
                val doubleStroke = 2 * strokePx
                val roundRect = captured2 as RoundRect
                // When the stroke covers the whole shape, the inner cut-out is skipped
                val fillArea = doubleStroke > Math.min(Math.abs(roundRect.VVUUUUVVV()), Math.abs(roundRect.UVVVUUV()))
                // The float and object refs are captured, so the last width and its path persist
                // across calls of this object and act as a cache.
                val lastStrokePx = captured3 as Ref.FloatRef
                val cachedStroke = lastStrokePx.element
                @Suppress("UNCHECKED_CAST")
                val cachedPath = captured4 as Ref.ObjectRef<Any?>
                // The path is rebuilt only when the stroke width changed
                if (cachedStroke != strokePx) {
                    val path = captured5 as Path
                    // The captured Path is reset and refilled rather than replaced, so after any
                    // rebuild cachedPath holds this same instance.
                    path.reset()
                    Path.UUVUVVUVUUUUU(path, roundRect)
                    if (!fillArea) {
                        val insetPath = AndroidPath_androidKt.UVVVUUV()
                        // Example: edges 0, 0, 100, 40 with stroke 4 give inset edges 4, 4, 96,
                        // 36. Each inset corner comes from BorderLogicKt.UVVVUUV applied to the
                        // stroke and the matching outer corner.
                        val insetLeft = roundRect.UVVVUUV + strokePx
                        val insetTop = roundRect.VVUUUUVVV + strokePx
                        val insetRight = roundRect.VVUUVUVU - strokePx
                        val insetBottom = roundRect.UVUUUVU - strokePx
                        val insetTopLeft = BorderLogicKt.UVVVUUV(strokePx, roundRect.VUUVV)
                        val insetTopRight = BorderLogicKt.UVVVUUV(strokePx, roundRect.UVVVUUUUU)
                        val insetBottomLeft = BorderLogicKt.UVVVUUV(strokePx, roundRect.VVUUVVVVU)
                        val insetBottomRight = BorderLogicKt.UVVVUUV(strokePx, roundRect.UVVUVVVVVVUUUV)
                        Path.UUVUVVUVUUUUU(
                            insetPath,
                            RoundRect(insetLeft, insetTop, insetRight, insetBottom, insetTopLeft, insetTopRight, insetBottomRight, insetBottomLeft)
                        )
                        path.UVUVV(path, insetPath, 0)
                    }
                    cachedPath.element = path
                    lastStrokePx.element = strokePx
                }
                // A path must have been stored by a rebuild in this or an earlier call, or the !!
                // throws.
                val borderPath = cachedPath.element!!
                DrawScope.UVUVVVUUVVVUUV(scope, borderPath as Path, captured6 as Brush, 0.0f, null, null, 0, 60)
                return Unit
            }

            1 -> {
                // Case 1 casts the argument to IntegralTaskData and returns whatever
                // requestTaskList returns for it and the captures.
                val data = p1 as IntegralTaskData
                @Suppress("UNCHECKED_CAST")
                val params = captured4 as HashMap<String, Any>
                val text = captured5 as String
                return IntegralStatisticServiceImpl.requestTaskList(captured1 as IntegralStatisticServiceImpl, captured2 as Context, captured3 as LifecycleOwner, params, text, captured6 as String, data)
            }

            else -> {
                // The last branch casts the argument to MPUserInfoBean and returns what
                // GetUserProfile.handleUserInfo returns. captured3 supplies the context.
                val params = captured6 as JSONObject
                val userInfo = p1 as MPUserInfoBean
                val appBean = captured1 as MPAppBean
                @Suppress("UNCHECKED_CAST")
                val list = captured2 as ArrayList<Any>
                val profile = captured4 as GetUserProfile
                val callback = captured5 as BridgeCallback
                return GetUserProfile.handleUserInfo(appBean, list, captured3 as Context, profile, callback, params, userInfo)
            }
        }
    }
}
