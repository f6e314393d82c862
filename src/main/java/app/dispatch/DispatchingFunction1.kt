/*
 * Each instance runs one of several unrelated callback bodies, picked by caseId, against one
 * captured object and the single argument passed to invoke. Both values arrive untyped, so each
 * branch casts them to the types it needs; a wrong pairing throws ClassCastException. Some
 * branches build and return a value, such as rows read from a Room table, a scroll amount or a
 * rectangle. Others only cause side effects and return Unit or null. Apart from the local rect,
 * branches share no state, though some write shared program state such as the saved location or
 * the web file chooser result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.dispatch

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.room.AmbiguousColumnResolver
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

class DispatchingFunction1(
  @JvmField val caseId: Int,
  @JvmField val capturedTarget: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    // Starts as Rect.Zero and is replaced only in branch 12, so that branch returns Rect.Zero when
    // either set of coordinates is detached.
    var rect = Rect.Zero
    // Never assigned, so the fallback branch passes null whenever its flag is false.
    val uris: Array<Uri>? = null
    val target = this.capturedTarget
    // caseId selects which captured lambda body runs
    return when (this.caseId) {
      // Reads every row of the table into a fresh list; an empty table gives an empty list.
      0 -> {
        val dao = target as CommonServiceDao_Impl
        val connection = arg as SQLiteConnection
        // The finally block below closes the statement even if a column lookup throws because the
        // column is missing.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * from common_service_table")
        val result: MutableList<ServiceData> = mutableListOf()
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfServiceBean: Int = getColumnIndexOrThrow(_stmt, "serviceBean")
          while (_stmt.step()) {
            val _item: ServiceData
            // Reads the id as non-null text, while serviceBean is checked for SQL NULL first, so
            // only that column may be null.
            val _tmpId: String = _stmt.getText(_columnIndexOfId)
            _item = ServiceData()
            _item.setId(_tmpId)
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfServiceBean)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfServiceBean)
            }
            // A null column value is passed on to the serializer as null rather than being
            // skipped.
            val _tmpServiceBean = dao.serviceJsonSerializer.stringToObject(_tmp)
            _item.setServiceBean(_tmpServiceBean)
            result.add(_item)
          }
        } finally {
          _stmt.close()
        }
        result
      }

      // Same row reading as branch 0, for the recently used table and its entity type.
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
            val _tmpServiceBean = dao.__serviceJsonSerializer.stringToObject(_tmp)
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

      // The captured callback gets latitude, longitude and the address, or 0.0, 0.0 and null when
      // no address arrived.
      3 -> {
        val addressInfo = arg as AddressInfo?
        val function3 = target as Function3<Double, Double, AddressInfo?, Any?>
        if (addressInfo != null) {
          val address = addressInfo.getAddress()
          StatisticsSdk.getInstance().setLocationData(
            StatisticsLocation().setAddress(address)
              .setLatitude(addressInfo.getLatitude())
              .setLongitude(addressInfo.getLongitude()),
          )
          val statisticUtils = AppStatisticUtils.getInstance()
          // An exception from the statistics call is printed and swallowed, so the global copy,
          // the stored JSON and the callback below still run.
          try {
            statisticUtils
              .setLocation(
                addressInfo.getLatitude(),
                addressInfo.getLongitude(),
              )
          } catch (e: Exception) {
            e.printStackTrace()
          }
          // The global copy is set and the JSON saved under the fixed key before the callback
          // runs, so the callback can already read the new location.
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

      // Example: an argument of 10f becomes onScroll(-10f); if the state consumes -10f, this
      // branch returns 10f.
      6 -> {
        // The state's scroll callback: the delta is negated in and the consumed amount negated out.
        -(target as LazyStaggeredGridState).onScroll(-(arg as Float))
      }

      7 -> {
        with(target as StyleOuterNode) { (arg as GraphicsLayerScope).updateLayer() }
        Unit
      }

      // Stretches the captured drawable over the whole draw area on every draw call.
      8 -> {
        val drawScope = arg as DrawScope
        val canvas = drawScope.drawContext.canvas
        // the packed size holds the width in the high and the height in the low 32 bits
        val width = drawScope.size.width.toInt()
        val height = drawScope.size.height.toInt()
        val drawable = target as Drawable
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas.nativeCanvas)
        Unit
      }

      // Returns the result of onDispose, so the menu provider is cancelled when the effect leaves
      // composition.
      9 -> {
        val effectScope = arg as DisposableEffectScope
        val provider = target as BasicTextContextMenuProvider
        effectScope.onDispose { provider.cancel() }
      }

      10 -> {
        val change = arg as PointerInputChange
        val currentPosition = change.position
        // The change is consumed only when the observer reports that it handled the drag, so
        // unhandled moves stay available to other handlers.
        if ((target as MouseSelectionObserver).onExtendDrag(currentPosition)) {
          change.consume()
        }
        Unit
      }

      // Places every measured child at the origin, so all children overlap in the top-left corner.
      11 -> {
        val placementScope = arg as Placeable.PlacementScope
        val placeables = target as ArrayList<*>
        for (index in placeables.indices) {
          with(placementScope) { (placeables[index] as Placeable).place(0, 0) }
        }
        Unit
      }

      // Returns the content rectangle mapped into the given coordinates, Rect.Zero if either side
      // is detached, or null if the manager has no state or the text has no layout coordinates.
      12 -> {
        val coordinates = arg as LayoutCoordinates
        val manager = target as TextFieldSelectionManager
        val contentRect = manager.getContentRect()
        val textState = manager.state
        if (textState != null) {
          val textCoordinates = textState.layoutCoordinates
          if (textCoordinates != null) {
            if (textCoordinates.isAttached && coordinates.isAttached) {
              val topLeft = contentRect.topLeft
              // Keeps the content size and only moves the top-left corner: a corner at (5, 8) in
              // text space maps to wherever that point lies in the given coordinates.
              rect = Rect(
                coordinates.localPositionOf(textCoordinates, topLeft),
                contentRect.size,
              )
            }
            return rect
          }
        }
        null
      }

      // The producer is called twice, once for the check and once for the value.
      13 -> {
        val receiver = arg as SemanticsPropertyReceiver
        val producer = target as FloatProducer
        // A progress of 0.4 sets range info with current 0.4 in 0 to 1; zero or negative progress
        // sets no range info at all.
        if (producer.invoke() > 0.0f) {
          receiver.progressBarRangeInfo = ProgressBarRangeInfo(producer.invoke(), 0.0f..1.0f)
        }
        Unit
      }

      14 -> {
        // Returns the anchor's index in the slot table, which requires the anchor to be a
        // GapAnchor.
        val reference = arg as MovableContentStateReference
        return (target as SlotTable).anchorIndex(reference.anchor as GapAnchor)
      }

      15 -> {
        val typefaceRequest = arg as TypefaceRequest
        // The request is resolved with its font family cleared, and only the resolved value is
        // returned.
        val request = typefaceRequest.copy(fontFamily = null)
        return (target as FontFamilyResolverImpl)
          .resolve(request)
          .value
      }

      // Keeps the smallest solution seen so far in the shared reference; a candidate that compares
      // equal does not replace the current best.
      16 -> {
        val best = target as Ref.ObjectRef<AmbiguousColumnResolver.Solution>
        val solution = AmbiguousColumnResolver.Solution.build(arg as List<AmbiguousColumnResolver.Match>)
        if (solution.compareTo(best.element) < 0) best.element = solution
        Unit
      }

      17 -> {
        // The cast only checks the argument type; the connection is not passed to the call.
        arg as SQLiteConnection
        return (target as Callable<*>).call()
      }

      // Stores the support database on the connection manager; nothing is returned.
      18 -> {
        (target as RoomConnectionManager).supportDatabase = arg as SupportSQLiteDatabase
        Unit
      }

      19 -> {
        // Returns the open helper that the database builds for the given configuration.
        return (target as RoomDatabase).createOpenHelper(arg as DatabaseConfiguration)
      }

      20 -> {
        (target as RoomSQLiteQuery).bindTo(arg as SQLiteStatement)
        Unit
      }

      // Sets the locale of the database passed in to the captured Locale.
      21 -> {
        (arg as SupportSQLiteDatabase).setLocale(target as Locale)
        Unit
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

      // The fragment's return value is passed back as the result of invoke.
      24 -> {
        return (target as BaseNewsListFragment<*>).onSiteInfoResult(arg as RequestSiteInfoResult)
      }

      25 -> {
        return (target as BaseWebViewFragment).callScanResult(arg as String)
      }

      26 -> {
        val permissions = arg as Map<String, Any>
        (target as PermissionResultHandler).invoke(permissions)
        Unit
      }

      // Unlike the other side-effect branches, this one returns null instead of Unit.
      27 -> {
        (target as O2OClientFragment).sendScanResult(arg as String)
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
        // True delivers the captured Uri array, which itself may be null; false always delivers
        // null.
        WebViewUtil.deliverFileChooserResult(if (res) target as Array<Uri>? else uris)
        Unit
      }
    }
  }
}
