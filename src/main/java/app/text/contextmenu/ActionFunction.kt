/*
 * Turns an id fixed at construction into one of many small operations, all reached through a
 * single invoke call. The operations are: listing text-processing activities, counting, reading or
 * clearing rows in several SQLite tables, finding the Activity behind a composition's context, and
 * converting geometry and unit values to and from animation vectors. The caller must pass the
 * argument type that the chosen branch casts to, or the cast throws ClassCastException. Database
 * branches prepare a statement on the given connection and close it in finally, so it is released
 * even when step or a read throws.
 */
package app.text.contextmenu

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dravator.basic.dao.db.entities.EventFollowData
import com.dravator.basic.dao.model.response.user.MediaFollowData

/**
 * id is read on every invoke, so one instance always performs the same branch.
 */
class ActionFunction(
  @JvmField val id: Int,
) : Function1<Any?, Any?> {
  // id 决定执行哪一种转换或数据库操作
  public override fun invoke(p1: Any?): Any? = when (id) {
    0 -> {
      val context: Context = p1 as Context
          // 保留本应用的处理者，以及已导出且所需权限已授予的其他应用处理者。
      context.packageManager
        .queryIntentActivities(
          Intent()
            .setAction(Intent.ACTION_PROCESS_TEXT)
            .setType("text/plain"),
          0,
        )
        .filter {
          // The app's own handlers pass even when unexported or permission-guarded. For example,
          // another app's exported activity whose permission is not granted is dropped.
          context.packageName == it.activityInfo.packageName ||
            (
              it.activityInfo.exported &&
                (
                  it.activityInfo.permission == null ||
                    context.checkSelfPermission(it.activityInfo.permission!!) ==
                    PackageManager.PERMISSION_GRANTED
                  )
              )
        }
    }
    1 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("SELECT COUNT(*) FROM attention_table")
      try {
        // COUNT(*) returns one row, so the 0 fallback is used only if step yields no row; the Long
        // count is narrowed to Int.
        if (statement.step()) statement.getLong(0).toInt() else 0
      } finally {
        statement.close()
      }
    }
    2 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("DELETE FROM attention_table")
      try {
        // A single step runs the DELETE, and with no WHERE clause it removes every row; the
        // Boolean from step is discarded.
        statement.step()
      } finally {
        statement.close()
      }
      // Returning Unit gives every delete branch the same result shape.
      Unit
    }
    3 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("DELETE from common_service_table")
      try {
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    4 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("SELECT * from event_follow_table")
      try {
        // The "id" column index is resolved once before the loop; it throws if the result has no
        // such column.
        val columnIndexOrThrow = getColumnIndexOrThrow(statement, "id")
        val list = ArrayList<EventFollowData>()
        // Each step advances one row until it returns false, so an empty table yields an empty
        // list.
        while (statement.step()) {
          // Each entity is built only from the text of its id column.
          val text = statement.getText(columnIndexOrThrow)
          list.add(EventFollowData(text))
        }
        list
      } finally {
        statement.close()
      }
    }
    5 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("DELETE from event_follow_table")
      try {
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    6 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("SELECT * from media_follow_table")
      try {
        // Same row-to-entity pattern as branch 4, applied to the media table.
        val columnIndexOrThrow = getColumnIndexOrThrow(statement, "id")
        val list = ArrayList<MediaFollowData>()
        while (statement.step()) {
          val text = statement.getText(columnIndexOrThrow)
          list.add(MediaFollowData(text))
        }
        list
      } finally {
        statement.close()
      }
    }
    7 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("DELETE from media_follow_table")
      try {
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    8 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("DELETE FROM post_praise_table")
      try {
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    9 -> {
      val connection = p1 as SQLiteConnection
      val statement = connection.prepare("SELECT COUNT(*) FROM post_praise_table")
      try {
        if (statement.step()) statement.getLong(0).toInt() else 0
      } finally {
        statement.close()
      }
    }
    10 -> {
      p1 as Resources
      false
    }
    11 -> {
      // 沿 ContextWrapper 链向下查找所属的 Activity
      var innerContext: Context = with(p1 as CompositionLocalAccessorScope) { LocalContext.currentValue }
      var activity: Activity? = null
      // Each loop pass unwraps one layer through baseContext. For example, a theme wrapper around
      // an Activity fails the check on the first pass and matches on the second. A context that is
      // not a ContextWrapper ends the loop with null.
      while (innerContext is ContextWrapper) {
        if (innerContext is Activity) {
          activity = innerContext
          break
        }
        innerContext = innerContext.baseContext
      }
      activity
    }
    12 -> {
      p1 as AnimationScope<*, *>
      Unit
    }
    13 -> {
      val state = p1 as SeekableTransitionState<*>
      // The safe call skips the invocation when that property is null.
      state.VVUUUUVVV?.VUUVV(state, TransitionKt.UVVVUUV, null)
      Unit
    }
    14 -> AnimationVector1D(p1 as Float)
    15 -> AnimationVector1D((p1 as Int).toFloat())
    // toInt truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
    16 -> (p1 as AnimationVector1D).value.toInt()
    // Branches 17 and 18 round-trip Dp through its raw float value without unit conversion.
    17 -> AnimationVector1D((p1 as Dp).value)
    18 -> Dp((p1 as AnimationVector1D).value)
    19 -> {
      val offset = p1 as DpOffset
      AnimationVector2D(offset.x.value, offset.y.value)
    }
    20 -> {
      val vector = p1 as AnimationVector2D
      DpOffset(Dp(vector.v1), Dp(vector.v2))
    }
    21 -> {
      val size = p1 as Size
      AnimationVector2D(size.width, size.height)
    }
    22 -> {
      val vector = p1 as AnimationVector2D
      Size(vector.v1, vector.v2)
    }
    23 -> {
      val offset = p1 as Offset
      AnimationVector2D(offset.x, offset.y)
    }
    24 -> {
      val vector = p1 as AnimationVector2D
      Offset(vector.v1, vector.v2)
    }
    25 -> {
      val offset = p1 as IntOffset
      AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
    }
    26 -> {
      val vector = p1 as AnimationVector2D
      // Math.round rounds half up, so 1.5f becomes 2 and -1.5f becomes -1.
      IntOffset(Math.round(vector.v1), Math.round(vector.v2))
    }
    27 -> {
      val size = p1 as IntSize
      AnimationVector2D(size.width.toFloat(), size.height.toFloat())
    }
    28 -> {
      val vector = p1 as AnimationVector2D
      // Negative sizes clamp to 0. For example, -0.6f rounds to -1 and then becomes 0, while 3.4f
      // becomes 3.
      IntSize(Math.round(vector.v1).coerceAtLeast(0), Math.round(vector.v2).coerceAtLeast(0))
    }
    else -> {
      // Any id outside 0–28 lands here, mapping a Rect to a 4D vector in left, top, right, bottom
      // order.
      val rect = p1 as Rect
      AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
    }
  }
}
