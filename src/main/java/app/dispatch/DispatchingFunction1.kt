package app.dispatch

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.internal.VVUUVUVU
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.UVVVUUV
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.UVVVUUV
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.VVUUVUVU
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.blankj.utilcode.util.GsonUtils
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.o2o.O2OClientFragment
import com.dravator.basic.core.utils.PermissionResultHandler
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.core.utils.WebViewUtil
import com.dravator.basic.dao.db.dao.CommonServiceDao_Impl
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao_Impl
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData
import com.dravator.basic.dao.db.entities.ServiceData
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.main.fragment.FragmentCallback
import com.dravator.basic.me.activity.FeedBackResultListener
import com.dravator.client.WebFileChooser
import com.dravator.sdk.statistics.StatisticsLocation
import com.dravator.sdk.statistics.StatisticsSdk
import com.dravator.xinhuasdk.storage.mmkv.MMKVStorage

import java.util.Locale
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import net.dravator.miniprogram.MiniProgramCallback
import net.dravator.miniprogram.core.MiniProgramWebView

/**
 * Each instance is bound to one case and one captured target for its whole life. The target and
 * the argument are cast to the types that case expects, so pairing a case with the wrong target or
 * argument type throws ClassCastException at invoke time.
 */
class DispatchingFunction1(
  @JvmField val caseId: Int,
  @JvmField val capturedTarget: Any?,
) : Function1<Any?, Any?> {
  /**
   * Cases that act only by side effect return Unit. Case 27 returns null, and case 12 returns null
   * when there is no text layout to measure against.
   */
  override fun invoke(arg: Any?): Any? {
    // Stays Rect.Zero unless case 12 can map the selection into the caller's coordinates, so
    // callers get Rect.Zero rather than null once text coordinates exist.
    var rect = Rect.Zero
    val uris: Array<Uri>? = null
    val target = this.capturedTarget
    // caseId selects which captured lambda body runs
    return when (this.caseId) {
      0 -> {
        // Rows come back in whatever order SQLite yields, because the query has no ORDER BY. An
        // empty table gives an empty list.
        val dao = target as CommonServiceDao_Impl
        val connection = arg as SQLiteConnection
        val _stmt: SQLiteStatement = connection.prepare("SELECT * from common_service_table")
        val result: MutableList<ServiceData> = mutableListOf()
        try {
          // getColumnIndexOrThrow fails if the column is absent from the result. Because this runs
          // inside the try, the statement is still closed in that case.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfServiceBean: Int = getColumnIndexOrThrow(_stmt, "serviceBean")
          while (_stmt.step()) {
            val _item: ServiceData
            val _tmpId: String = _stmt.getText(_columnIndexOfId)
            _item = ServiceData()
            _item.setId(_tmpId)
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfServiceBean)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfServiceBean)
            }
            // A NULL serviceBean column reaches the serializer as null rather than being skipped.
            val _tmpServiceBean = dao.__serializer.stringToObject(_tmp)
            _item.setServiceBean(_tmpServiceBean)
            result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        result
      }

      1 -> {
        val dao = target as RecentlyUsedServiceDao_Impl
        val connection = arg as SQLiteConnection
        val _stmt: SQLiteStatement = connection.prepare("SELECT * from recently_used_service_table")
        val result: MutableList<RecentlyUsedServiceData> = mutableListOf()
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfServiceBean: Int = getColumnIndexOrThrow(_stmt, "serviceBean")
          while (_stmt.step()) {
            val _item: RecentlyUsedServiceData
            val _tmpId: String = _stmt.getText(_columnIndexOfId)
            _item = RecentlyUsedServiceData()
            _item.setId(_tmpId)
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfServiceBean)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfServiceBean)
            }
            // Same mapping as case 0, applied to the recently-used table.
            val _tmpServiceBean = dao.__serializer.stringToObject(_tmp)
            _item.setServiceBean(_tmpServiceBean)
            result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        result
      }

      2 -> {
        return MiniProgramWebView.onStateChanged(target as MiniProgramWebView, arg as MiniProgramCallback)
      }

      3 -> {
        val addressInfo = arg as AddressInfo?
        val function3 = target as Function3<Double, Double, AddressInfo?, Any?>
        // A missing address still completes the callback, with (0.0, 0.0, null), but leaves the
        // cached and persisted location untouched.
        if (addressInfo != null) {
          val address = addressInfo.getAddress()
          StatisticsSdk.getInstance().setLocationData(
            StatisticsLocation().setAddress(address)
              .setLatitude(addressInfo.getLatitude())
              .setLongitude(addressInfo.getLongitude()),
          )
          val statisticUtils = AppStatisticUtils.getInstance()
          // A failure in the statistics location update is swallowed, so caching, persisting and
          // the callback still happen.
          try {
            statisticUtils
              .setLocation(
                addressInfo.getLatitude(),
                addressInfo.getLongitude(),
              )
          } catch (e: Exception) {
            e.printStackTrace()
          }
          // The in-memory copy and the persisted JSON are written before the callback runs, so a
          // callback that reads them sees this address.
          GetLocation.addressInfo = addressInfo
          val json = GsonUtils.toJson(addressInfo)
          MMKVStorage().putString("GetLocation_AddressInfoKey", json)
          function3.invoke(addressInfo.getLatitude(), addressInfo.getLongitude(), addressInfo)
        } else {
          function3.invoke(0.0, 0.0, null)
        }
        Unit
      }

      4 -> {
        return WebFileChooser.onFileChooserResult(target as ValueCallback<*>?, arg as ActivityResult)
      }

      5 -> {
        val event = arg as DragAndDropEvent
        (target as ReceiveContentNode).dragAndDropRequestPermission(event)
        Unit
      }

      6 -> {
        val deltaScroll = arg as Float
        // The incoming delta is negated here and negated back on return. The returned value
        // therefore uses the caller's sign for the amount actually consumed.
        var forward = -deltaScroll
        val state = target as LazyStaggeredGridState
        // Scrolling in a direction the state cannot scroll consumes nothing, and the method
        // returns 0.
        if (forward < 0f && !state.UVUUUVU() || forward > 0f && !state.VVUUUUVVV()) {
          forward = 0f
        } else {
          if (!(abs(state.VUUVVVVVVVUU) <= 0.5f)) {
            VVUUVUVU("entered drag with non-zero pending scroll")
          }
          // Sub-pixel deltas accumulate until they pass half a pixel. For example, 0.3 then 0.4
          // gives 0.7, which rounds to a 1 px shift.
          state.VUUVVVVVVVUU += forward
          if (abs(state.VUUVVVVVVVUU) > 0.5f) {
            val pendingDelta = state.VUUVVVVVVVUU
            val roundedPendingDelta = pendingDelta.roundToInt()
            // shift the current layout by the rounded delta without a new measure pass
            var layout = state.UVUUUVU.value
              .UVVVUUV(roundedPendingDelta, !state.UVVVUUV)
            if (layout != null) {
              val approachLayout = state.VVUUUUVVV
              // If the second layout exists but cannot be shifted by the same amount, both are
              // discarded and the remeasure path below is taken instead.
              if (approachLayout != null) {
                val laneLayout = approachLayout.UVVVUUV(roundedPendingDelta, true)
                if (laneLayout != null) {
                  state.VVUUUUVVV = laneLayout
                } else {
                  layout = null
                }
              }
            }

            if (layout != null) {
              val isFirstMeasure = state.UVVVUUV
              val scrollOffsets = layout.VVUUUUVVV
              val itemIndices = layout.UVVVUUV
              val deltaBetweenPasses = state.UVVUUU
              val scrollPosition = state.VVUUVUVU

              // the condition is always false, so this branch never runs
              if (!isFirstMeasure && isFirstMeasure) {
                state.VVUUUUVVV = layout
                Snapshot.withoutReadObservation {
                  if (deltaBetweenPasses.UVVVUUV() &&
                    itemIndices.contentEquals(scrollPosition.VVUUUUVVV) &&
                    scrollOffsets.contentEquals(scrollPosition.UVUUUVU)
                  ) {
                    deltaBetweenPasses.VVUUUUVVV()
                  }
                }
              } else {
                if (isFirstMeasure) {
                  state.UVVVUUV = true
                }
                state.VUUVVVVVVVUU -= layout.VVUUVUVU
                state.UVUUUVU.value = layout
                scrollPosition.UVUUUVU = scrollOffsets
                scrollPosition.VUUVV.intValue =
                  LazyStaggeredGridScrollPosition.VVUUUUVVV(scrollPosition.VVUUUUVVV, scrollOffsets)
                // False only when the first item index is 0 and its offset is not positive.
                state.UVVUVVVVVVUUUV.value = itemIndices[0] != 0 || scrollOffsets[0] > 0
                state.UVVVUUUUU.value = layout.UVVVUUUUU
                if (isFirstMeasure) {
                  deltaBetweenPasses.VVUUVUVU(
                    layout.VUUVV,
                    layout.UVVUUUVV,
                    layout.UUVUVVUVUUUUU,
                  )
                }
              }

              ObservableScopeInvalidator.VVUUUUVVV(state.VUVVUVUUUU)

              // Reports the part of the pending delta that was applied, which is the pending
              // amount minus what is still left over.
              state.UVVVUUUUU(pendingDelta - state.VUUVVVVVVVUU, layout)
            } else {
              // no shifted layout available: request a remeasure instead
              state.VVUUVVVVU?.UVVVUUUUU()
              state.UVVVUUUUU(pendingDelta - state.VUUVVVVVVVUU, state.UVUUUVU.value)
            }
          }

          // Leftover beyond half a pixel is removed from the consumed amount and cleared, so it is
          // handed back to the caller rather than carried into the next call.
          if (!(abs(state.VUUVVVVVVVUU) <= 0.5f)) {
            forward -= state.VUUVVVVVVVUU
            state.VUUVVVVVVVUU = 0f
          }
        }
        -forward
      }

      7 -> {
        val scope = arg as GraphicsLayerScope
        val context = target as StyleOuterNode
        val resolvedStyle = context.UVVVVUUVUU
        scope.VVUUVUVU(resolvedStyle.UVUUUVVUU)
        scope.UVUVV(resolvedStyle.UVUVVVVVUUV)
        scope.VVUVUVVVUVU(resolvedStyle.UUUUUU)
        scope.UVVVVUUVUU(resolvedStyle.VVVVUUUU)
        scope.VVUUVVVVU(resolvedStyle.VVVVUVV)
        scope.VUVVUUVVVUUUVV(resolvedStyle.VUUVUVVVVVUUV)
        scope.UVVUVUU(resolvedStyle.UVUVUU)
        scope.UVUVU(resolvedStyle.UVVUVUVUVVVUU)
        scope.VUVVUUVVVUUV(resolvedStyle.VUVUUVVV)
        scope.UUVUVVUVUUUUU(resolvedStyle.VVUUVUUV)
        scope.UVVUVVVUUUVUUV(resolvedStyle.UVVVV)
        Unit
      }

      8 -> {
        val drawScope = arg as DrawScope
        val canvas = drawScope.VUVVVUVVV().UVVVUUV()
        // the packed size holds the width in the high and the height in the low 32 bits
        val width = Float.fromBits((drawScope.VUUVV() shr 32).toInt())
          .toInt()
        val height = Float.fromBits(
          (drawScope.VUUVV() and 0xffffffffL).toInt(),
        )
          .toInt()
        val drawable = target as Drawable
        // Bounds are reset on every draw, so the drawable follows size changes of the draw scope.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas.nativeCanvas)
        Unit
      }

      9 -> {
        val effectScope = arg as DisposableEffectScope
        val provider = target as BasicTextContextMenuProvider
        // The provider is cancelled only when this effect leaves composition or its keys change.
        effectScope.onDispose { provider.cancel() }
      }

      10 -> {
        val change = arg as PointerInputChange
        val currentPosition = change.VVUUVUVU
        if ((target as MouseSelectionObserver).VVUUVUVU(currentPosition)) {
          change.UVVVUUV()
        }
        Unit
      }

      11 -> {
        val placementScope = arg as Placeable.PlacementScope
        val placeables = target as ArrayList<*>
        for (index in placeables.indices) {
          // Every placeable goes at the origin, placed in list order.
          Placeable.PlacementScope.UVVUUVVVU(placementScope, placeables[index] as Placeable, 0, 0)
        }
        Unit
      }

      12 -> {
        val coordinates = arg as LayoutCoordinates
        val manager = target as TextFieldSelectionManager
        var legacyState = manager.UVUUUVU
        // A state whose UVUUVUUV flag is set is treated as absent, which leaves the content rect
        // at Rect.Zero.
        if (legacyState != null && legacyState.UVUUVUUV) {
          legacyState = null
        }
        val contentRect: Rect
        if (legacyState != null) {
          val offsetMap = manager.VVUUUUVVV
          // the selection range packs its start in the high and its end in the low 32 bits
          val selection = manager.VUVVUVUUUU().VVUUUUVVV
          val start = offsetMap.VVUUUUVVV((selection shr 32).toInt())
          val end = manager.VVUUUUVVV.VVUUUUVVV((manager.VUVVUVUUUU().VVUUUUVVV and 0xffffffffL).toInt())

          val startPosition =
            manager.UVUUUVU?.VVUUVUVU()?.UUUUUU(manager.UVUUUUUUVUUUVU(true)) ?: 0L
          val endPosition =
            manager.UVUUUVU?.VVUUVUVU()?.UUUUUU(manager.UVUUUUUUVUUUVU(false)) ?: 0L

          val startCoordinates = manager.UVUUUVU?.VVUUVUVU()
          val startOffsetY: Float
          if (startCoordinates != null) {
            val layoutResult = legacyState.UVUUUVU()
            val lineY = if (layoutResult != null) layoutResult.UVVVUUV.VVUUVUVU(start).VVUUUUVVV else 0f
            // offset (0, lineY) packed as x in the high and y in the low 32 bits
            startOffsetY = Float.fromBits(
              (startCoordinates.UUUUUU(
                (0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL),
              ) and 0xffffffffL).toInt(),
            )
          } else {
            startOffsetY = 0f
          }

          val endCoordinates = manager.UVUUUVU?.VVUUVUVU()
          val endOffsetY: Float
          if (endCoordinates != null) {
            val layoutResult2 = legacyState.UVUUUVU()
            val lineY = if (layoutResult2 != null) layoutResult2.UVVVUUV.VVUUVUVU(end).VVUUUUVVV else 0f
            endOffsetY = Float.fromBits(
              (endCoordinates.UUUUUU(
                (0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL),
              ) and 0xffffffffL).toInt(),
            )
          } else {
            endOffsetY = 0f
          }

          val startX = Float.fromBits((startPosition shr 32).toInt())
          val endX = Float.fromBits((endPosition shr 32).toInt())
          // Taking min and max lets a reversed selection, with its end before its start, still
          // produce a rectangle with left ≤ right.
          val left = min(startX, endX)
          val right = max(startX, endX)
          // The top comes from the line offsets mapped through the text coordinates. The bottom
          // comes from the handle positions.
          val top = min(startOffsetY, endOffsetY)
          val bottom = max(
            Float.fromBits((startPosition and 0xffffffffL).toInt()),
            Float.fromBits((endPosition and 0xffffffffL).toInt()),
          )
          // extend the bottom by 25 density-scaled pixels
          val selectionHandleSize = legacyState.UVVVUUV.UVVUVVVVVVUUUV.density * 25
          contentRect = Rect(left, top, right, selectionHandleSize + bottom)
        } else {
          contentRect = rect
        }

        val textState = manager.UVUUUVU
        if (textState != null) {
          val textCoordinates = textState.VVUUVUVU()
          if (textCoordinates != null) {
            // When either side is not attached, the unmapped Rect.Zero from above is returned.
            if (textCoordinates.UVUUUVU() && coordinates.UVUUUVU()) {
              val topLeft = contentRect.VUUVV()
              rect = UVVVUUV(
                coordinates.UVVUUVVVU(VVUUVUVU(textCoordinates), topLeft),
                contentRect.UVUUUVU(),
              )
            }
            return rect
          }
        }
        null
      }

      13 -> {
        val receiver = arg as SemanticsPropertyReceiver
        val producer = target as FloatProducer
        // A value of zero or below sets no range info at all. The producer is read again for the
        // stored value.
        if (producer.invoke() > 0.0f) {
          receiver.progressBarRangeInfo = ProgressBarRangeInfo(producer.invoke(), 0.0f..1.0f)
        }
        Unit
      }

      14 -> {
        val reference = arg as MovableContentStateReference
        val anchor = UVVVUUV(reference.VUUVV)
        return (target as SlotTable).VVUUVVVVU(anchor)
      }

      15 -> {
        val typefaceRequest = arg as TypefaceRequest
        // The request is copied with its first field set to null and the other fields kept.
        val request = TypefaceRequest(
          null, typefaceRequest.VVUUUUVVV,
          typefaceRequest.VVUUVUVU,
          typefaceRequest.UVUUUVU,
          typefaceRequest.VUUVV,
        )
        return (target as FontFamilyResolverImpl)
          .VVUUUUVVV(request)
          .value
      }

      16 -> {
        return AmbiguousColumnResolver.VVUUVUVU(target as Ref.ObjectRef<*>, arg as List<*>)
      }

      17 -> {
        return CoroutinesRoom.UVVVUUV(target as Callable<*>, arg as SQLiteConnection)
      }

      18 -> {
        return RoomConnectionManager.UVVVUUV(target as RoomConnectionManager, arg as SupportSQLiteDatabase)
      }

      19 -> {
        return RoomDatabase.VVUUVUVU(target as RoomDatabase, arg as DatabaseConfiguration)
      }

      20 -> {
        return RoomSQLiteQuery.UVVVUUV(target as RoomSQLiteQuery, arg as SQLiteStatement)
      }

      21 -> {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.UVUUUVU(target as Locale, arg as SupportSQLiteDatabase)
      }

      22 -> {
        val result = arg as ActivityResult
        (target as FeedBackResultListener).invoke(result)
        Unit
      }

      23 -> {
        val result = arg as ActivityResult
        (target as FragmentCallback).invoke(result)
        Unit
      }

      24 -> {
        return (target as BaseNewsListFragment).onSiteInfoResult(arg as RequestSiteInfoResult)
      }

      25 -> {
        return (target as BaseWebViewFragment).callScanResult(arg as String)
      }

      26 -> {
        val permissions = arg as Map<String, Any>
        (target as PermissionResultHandler).invoke(permissions)
        Unit
      }

      27 -> {
        (target as O2OClientFragment).sendScanResult(arg as String)
        // This case returns null rather than Unit.
        null
      }

      28 -> {
        val scanResult = arg as String
        ScanUtils.handleScanResult(target as BaseActivityKt, scanResult)
        Unit
      }

      else -> {
        val res = arg as Boolean
        val callback = WebViewUtil.filePathCallback
        // When the result flag is false, the chooser always receives null, because uris is never
        // assigned.
        WebViewUtil.deliverFileChooserResult(if (res) target as Array<Uri>? else uris)
        Unit
      }
    }
  }
}
