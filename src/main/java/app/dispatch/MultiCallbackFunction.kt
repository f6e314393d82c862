/*
 * Runs one of many unrelated callback bodies, chosen by an integer switchId, so one Function1
 * class can serve as many different lambdas. Each branch casts the invocation argument and the two
 * captured values to the types it expects, and a wrong type for the chosen branch fails with
 * ClassCastException. The branches cover Room DAO inserts and a query on an SQLiteConnection,
 * Compose text input, layout, drawing and font helpers, and app flows for downloads, comments,
 * notification permission and pop-up news. The file-level suppressions give access to members that
 * are otherwise invisible outside their modules and silence the unchecked generic casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.blankj.utilcode.util.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.WebView
import com.dravator.basic.common.download.DownloadResult
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.core.js.XhJsCallback2
import com.dravator.basic.core.widget.web.microapp.MicroAppState
import com.dravator.basic.core.widget.web.microapp.X5MicroAppWebView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.db.dao.AttentionDao_Impl
import com.dravator.basic.dao.db.dao.CommonServiceDao_Impl
import com.dravator.basic.dao.db.dao.EventFollowDao_Impl
import com.dravator.basic.dao.db.dao.LivePwdVerDao_Impl
import com.dravator.basic.dao.db.dao.MediaFollowDao_Impl
import com.dravator.basic.dao.db.dao.NrrPraiseDao_Impl
import com.dravator.basic.dao.db.dao.PostPraiseDao_Impl
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao_Impl
import com.dravator.basic.dao.db.dao.RewardGiftRecordDao_Impl
import com.dravator.basic.dao.db.dao.XaRecentlyUsedServiceDao_Impl
import com.dravator.basic.dao.db.entities.EventFollowData
import com.dravator.basic.dao.db.entities.LivePwdVerData
import com.dravator.basic.dao.db.entities.NRRPraiseData
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData
import com.dravator.basic.dao.db.entities.RewardGiftRecordData
import com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData
import com.dravator.basic.dao.logic.news.AddCommentLogic
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.integral.IntegralTaskData
import com.dravator.basic.dao.model.response.news.AddCommentResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.user.MediaFollowData
import com.dravator.basic.dao.presenter.news.CommentPresenter
import com.dravator.basic.dao.presenter.user.CallbackDispatcher
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.videopreload.VideoPreLoader
import com.dravator.basic.dao.wrapper.news.CommentWrapper
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.flows.NotificationDialogListener
import com.dravator.basic.main.launch.task.flows.PopAdvertFlow
import com.dravator.basic.main.launch.task.flows.PopAdvertObserver
import com.dravator.basic.main.shortvideo.ShortVideoListFragment
import com.dravator.client.RecordCallbackSubscriber
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.schedulers.Schedulers

import app.dispatch2.ProgressDispatcher
import speech.ui.SpeechPermissionCallback

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

import kotlinx.coroutines.android.HandlerContext

import net.dravator.jssdk.JsCallback2

/**
 * Shared callback whose body is selected by [switchId]; [INSTANCE] and [argument]
 * carry the values captured by each body.
 */
class MultiCallbackFunction(switchId: Int, INSTANCE: Any?, argument: Any?) : Function1<Any?, Any?> {
    /**
     * Values 0 through 28 each select a dedicated branch of invoke; any other value, including
     * negatives, falls to the final else branch.
     */
    val switchId: Int = switchId
    /**
     * In most branches this holds the owning object, such as a DAO, node, cache or presenter.
     * Branch 11 reverses the roles: this holds the userId string and argument holds the DAO.
     */
    val INSTANCE: Any? = INSTANCE
    /**
     * Holds the payload or second collaborator for the selected branch. Its expected type differs
     * per branch, so it is only safe to pair with the switchId it was created for.
     */
    val argument: Any? = argument
    /**
     * The parameter's type depends on the branch: a SQLiteConnection for the DAO branches, an
     * AnnotatedString, MatchResult, PlacementScope, draw scope, download result, response object,
     * or a continuation lambda for the flow branches.
     */
    override fun invoke(it: Any?): Any? {
        when (this.switchId) {
            0 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as AttentionDao_Impl
                // Inserts a list through the DAO's insert adapter on the supplied connection. The
                // List<Nothing> cast is unchecked, so element types are not verified at runtime; a
                // list of the wrong entity fails only inside the adapter.
                dao.insertAdapter.insert(_connection, argument as List<Nothing>)
                return Unit
            }
            1 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as CommonServiceDao_Impl
                // Same list-insert pattern as branch 0, applied to the common-service DAO.
                dao.insertAdapter.insert(_connection, argument as List<Nothing>)
                return Unit
            }

            2 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as EventFollowDao_Impl
                // Branches 2 and 3 share the event-follow DAO but differ in payload: this one
                // inserts a list, while branch 3 inserts a single EventFollowData.
                dao.insertAdapter.insert(_connection, argument as List<Nothing>)
                return Unit
            }

            3 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as EventFollowDao_Impl
                // Inserts one EventFollowData row; a list passed here would fail the cast.
                dao.insertAdapter.insert(_connection, argument as EventFollowData)
                return Unit
            }

            4 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as LivePwdVerDao_Impl
                // Inserts a single LivePwdVerData row and returns Unit, as every insert branch
                // does.
                dao.insertAdapter.insert(_connection, argument as LivePwdVerData)
                return Unit
            }

            5 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as MediaFollowDao_Impl
                // Branches 5 and 6 both target the media-follow DAO; this one takes a single
                // MediaFollowData, branch 6 takes a list.
                dao.insertAdapter.insert(_connection, argument as MediaFollowData)
                return Unit
            }

            6 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as MediaFollowDao_Impl
                // List insert for the media-follow DAO. The element type is unchecked.
                dao.insertAdapter.insert(_connection, argument as List<Nothing>)
                return Unit
            }

            7 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as NrrPraiseDao_Impl
                // Inserts a single NRRPraiseData row.
                dao.insertAdapter.insert(_connection, argument as NRRPraiseData)
                return Unit
            }

            8 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as PostPraiseDao_Impl
                // List insert for the post-praise DAO.
                dao.insertAdapter.insert(_connection, argument as List<Nothing>)
                return Unit
            }

            9 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as RecentlyUsedServiceDao_Impl
                // Inserts a single RecentlyUsedServiceData row.
                dao.insertAdapter.insert(_connection, argument as RecentlyUsedServiceData)
                return Unit
            }

            10 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as RewardGiftRecordDao_Impl
                // Inserts a single RewardGiftRecordData row.
                dao.insertAdapter.insert(_connection, argument as RewardGiftRecordData)
                return Unit
            }

            11 -> {
                // Unlike the other DAO branches, the DAO comes from argument here and the userId
                // comes from INSTANCE.
                val dao = argument as XaRecentlyUsedServiceDao_Impl
                val _connection = it as SQLiteConnection
                // The statement must be closed on every path, which the finally block below
                // guarantees even when binding, column lookup or deserialization throws.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * from XA_RECENTLY_USED_SERVICE_TABLE where userId = ?")
                val userId = INSTANCE as String?
                val _argIndex = 1
                try {
                    if (userId == null) {
                        // Binding SQL NULL makes the comparison userId = NULL, which is never true
                        // in SQL, so a null userId returns an empty list rather than rows whose
                        // userId is null.
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, userId)
                    }
                    // Column positions are resolved by name once before stepping. A missing column
                    // throws before any row is read.
                    val _columnIndexOfId =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUserId =
                        getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfMiniProgramBean =
                        getColumnIndexOrThrow(_stmt, "miniProgramBean")
                    val _columnIndexOfServiceBean =
                        getColumnIndexOrThrow(_stmt, "serviceBean")
                    val _result = mutableListOf<XaRecentlyUsedServiceData>()
                    // Each step advances to the next row. The loop ends when no rows remain, so an
                    // unmatched userId yields an empty mutable list.
                    while (_stmt.step()) {
                        val _item: XaRecentlyUsedServiceData
                        val _tmpId: String
                        // The id column is read without a null check, so every row is expected to
                        // have a non-null id.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        _item = XaRecentlyUsedServiceData(_tmpId)
                        val _tmpUserId: String?
                        if (_stmt.isNull(_columnIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        }
                        _item.userId = (_tmpUserId)
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfMiniProgramBean)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfMiniProgramBean)
                        }
                        // The stored text, possibly null, is turned back into an object by the
                        // DAO's own serializer. This column uses __xaSerializer and serviceBean
                        // uses __serializer, so the two columns can use different formats.
                        _item.miniProgramBean = (dao.__xaSerializer.stringToObject(_tmp))
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfServiceBean)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfServiceBean)
                        }
                        _item.serviceBean = (dao.__serializer.stringToObject(_tmp_1))
                        _result.add(_item)
                    }
                    // Returns the list from inside the try block; the finally block still closes
                    // the statement before control leaves.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            12 -> {
                val _connection = it as SQLiteConnection
                val dao = INSTANCE as XaRecentlyUsedServiceDao_Impl
                // Inserts a single XaRecentlyUsedServiceData row through the same DAO that branch
                // 11 reads from.
                dao.insertAdapter.insert(_connection, argument as XaRecentlyUsedServiceData)
                return Unit
            }
            13 -> {
                val map = it as Map<String, Int>
                // Forwards a map from permission name to result code, together with the captured
                // Function3 and string, and returns whatever the subscriber returns.
                return RecordCallbackSubscriber.onPermissionResult(INSTANCE as Function3<*, *, *, *>, argument as String, map)
            }
            14 -> {
                val responseHandler = INSTANCE as HandlerContext
                // Android's removeCallbacks drops every pending post of this exact Runnable on the
                // handler, so a scheduled action is cancelled if it has not yet run.
                responseHandler.handler.removeCallbacks(argument as Runnable)
                return Unit
            }
            15 -> {
                val text = it as AnnotatedString
                val node = INSTANCE as CoreTextFieldSemanticsModifierNode
                var handled = false
                // Nothing is edited and false is returned unless this flag on the node is set.
                if (node.VUVUU) {
                    val session: TextInputSession? = node.state.inputSession
                    if (session != null) {
                        // Finish any composition first, then commit the text as an IME edit.
                        val commands = listOf<EditCommand>(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                        val state: LegacyTextFieldState = node.state
                        val value = state.processor.apply(commands)
                        // The session is told the new value before onValueChange so the IME and
                        // the field agree on the text and selection.
                        session.updateState(null, value)
                        state.onValueChange(value)
                    } else {
                        val value = node.value
                        // Without a session the selection is replaced directly. For example,
                        // "hello" with selection 1..3 and text "XY" becomes "hXYlo".
                        val newText = value.annotatedString.text
                            .replaceRange(value.selection.start, value.selection.end, text)
                            .toString()
                        // The cursor collapses to the selection start plus the inserted length; in
                        // the example above that is 1 + 2 = 3.
                        val cursor = node.value.selection.start + text.text.length
                        node.state.onValueChange(TextFieldValue(newText, TextRange(cursor, cursor)))
                    }
                    handled = true
                }
                return handled
            }
            16 -> {
                val match = it as MatchResult
                val startRef = INSTANCE as Ref.IntRef
                // -1 marks "no match seen yet", so only the first match sets the start. For
                // matches at 3..5 and then 10..12, the start stays 3.
                if (startRef.element == -1) {
                    startRef.element = match.range.first
                }
                (argument as Ref.IntRef).element = match.range.last + 1
                // Returns an empty string for every match.
                return ""
            }
            17 -> {
                val scope = it as Placeable.PlacementScope
                // The captured IntRef supplies the starting x offset; it is read once and the
                // local copy is advanced, so the ref itself is not changed.
                var x = (INSTANCE as Ref.IntRef).element
                (argument as ArrayList<Placeable>).forEach { placeable ->
                    scope.run {
                        // Children are laid out left to right on one row at y 0. Starting at 0
                        // with widths 10 and 20 gives x positions 0 and 10. placeRelative mirrors
                        // these positions in right-to-left layouts.
                        placeable.placeRelative(x, 0)
                    }
                    x += placeable.width
                }
                return Unit
            }
            18 -> {
                val scope = it as ContentDrawScope
                scope.drawContent()
                // The node's animatable must already exist; !! throws NullPointerException if it
                // is null.
                val animatable: Animatable<Color, *> = (argument as IndicatorLineNode).VUUVUUVV!!
                // Because the content is drawn first, the indicator path paints on top of it,
                // filled with the animatable's current color.
                scope.drawPath(
                    path = INSTANCE as AndroidPath,
                    brush = SolidColor(animatable.value),
                )
                return Unit
            }
            19 -> {
                val impl = INSTANCE as FontFamilyResolverImpl
                val request = argument as TypefaceRequest
                // FontListFontFamily requests are not resolved by this branch.
                if (request.fontFamily is FontListFontFamily) {
                    throw NullPointerException()
                }
                val adapter: PlatformFontFamilyTypefaceAdapter = impl.platformFamilyTypefaceAdapter
                val family: FontFamily? = request.fontFamily
                val typefaces: PlatformTypefaces = adapter.platformTypefaceResolver
                val fontStyle = request.fontStyle
                val weight: FontWeight = request.fontWeight
                // Null and DefaultFontFamily use the platform default typeface, GenericFontFamily
                // uses a named platform typeface, and LoadedFontFamily reuses its loaded typeface.
                // Every produced result is marked cacheable.
                val result: TypefaceResult.Immutable? = when {
                    family == null || family is DefaultFontFamily ->
                        TypefaceResult.Immutable(typefaces.createDefault(weight, fontStyle), true)
                    family is GenericFontFamily ->
                        TypefaceResult.Immutable(typefaces.createNamed(family, weight, fontStyle), true)
                    family is LoadedFontFamily ->
                        TypefaceResult.Immutable(family.VUUUUVUV.UVVVUUV, true)
                    else -> null
                }
                if (result == null) {
                    // Any other family type leaves result null and ends in this exception, so
                    // callers never receive a null result.
                    throw IllegalStateException("Could not load font")
                }
                return result
            }
            20 -> {
                val cache = INSTANCE as TypefaceRequestCache
                val request = argument as TypefaceRequest
                val result = it as TypefaceResult
                // The cache's lock guards resultCache, so updates from different threads do not
                // interleave.
                synchronized(cache.lock) {
                    if (result.cacheable) {
                        // Cacheable results are stored under their request. A non-cacheable result
                        // removes any earlier entry, so a stale typeface is not served for that
                        // request.
                        cache.resultCache.put(request, result)
                    } else {
                        cache.resultCache.remove(request)
                    }
                }
                return Unit
            }
            21 -> {
                val command = it as EditCommand
                // The " > " marker is chosen by reference identity (===), not equality, and flags
                // the one captured command. The three-space prefix for all other commands keeps
                // the lines aligned.
                val builder = StringBuilder(if ((INSTANCE as EditCommand?) === command) " > " else "   ")
                // Commands that carry text report only its length and cursor position, so the text
                // itself never appears in the description.
                val description = when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is BackspaceCommand -> "BackspaceCommand()"
                    is MoveCursorCommand -> "MoveCursorCommand(amount=${command.amount})"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // Anonymous command classes have no simple name, which is why the fallback
                        // label is used.
                        val className = command::class.simpleName
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }
            22 -> {
                // Forwards the WebView, the JS callback and the raw argument, and returns the
                // helper's result.
                return XhJsCallback2.xyCloudTokenCallback(INSTANCE as WebView, argument as JsCallback2, it)
            }
            23 -> {
                val result = it as DownloadResult
                // Progress results can arrive repeatedly and go only to the dispatcher. The
                // emitter sees only the terminal outcome.
                if (result is DownloadResult.Progress) {
                    (INSTANCE as ProgressDispatcher).invoke(result.percent)
                } else {
                    val emitter: Emitter<String> = argument as ObservableEmitter<String>
                    when (result) {
                        is DownloadResult.Success -> {
                            // On success the emitter gets the downloaded file's absolute path and
                            // is then completed, so subscribers receive exactly one value.
                            emitter.onNext(result.file.absolutePath)
                            emitter.onComplete()
                        }
                        is DownloadResult.Error -> {
                            // On failure the emitter terminates with the download's throwable and
                            // emits no value.
                            emitter.onError(result.throwable)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            24 -> {
                // Delegates to the static helper with the view, the captured string and the new
                // state.
                X5MicroAppWebView.applyStatus(INSTANCE as X5MicroAppWebView, argument as String, it as MicroAppState)
                return Unit
            }
            25 -> {
                val commentResponse = it as AddCommentResponse
                val presenter = INSTANCE as CommentPresenter
                // Results that arrive after the view is detached are dropped silently.
                if (presenter.mView != null) {
                    // A response without a comment is treated as an error, even if the request
                    // itself succeeded.
                    if (commentResponse.getComment() != null) {
                        (presenter.mView as CommentWrapper.View).handleCommentAdded(commentResponse.getComment(), argument as AddCommentParams)
                    } else {
                        (presenter.mView as CommentWrapper.View).handleError(
                            true,
                            AddCommentLogic::class.java.name,
                            commentResponse._responseCode,
                            if (TextUtils.isEmpty(commentResponse.msg)) commentResponse._response else commentResponse.msg
                        )
                    }
                }
                // Always returns null; the outcome reaches the user only through the view
                // callbacks.
                return null
            }
            26 -> {
                val context = argument as Context
                val resume = it as (FlowResult) -> Unit
                val activity = INSTANCE as Activity
                // TIRAMISU is API 33, where notification posting needs a runtime permission. The
                // request is made only when the permission is still missing and the activity is
                // alive.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)
                    && !activity.isFinishing && !activity.isDestroyed
                ) {
                    // The permission result goes to SpeechPermissionCallback, which receives
                    // resume. This branch does not call resume itself.
                    RxPermissions(activity)
                        .request(Manifest.permission.POST_NOTIFICATIONS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SpeechPermissionCallback(resume))
                } else {
                    // On older APIs, when the permission is already granted, or when the activity
                    // is closing, control falls here. The stored flag ensures the guidance dialog
                    // is offered at most once.
                    val isGuided = SPUtils.getBoolean(activity, "KEY_IS_GUIDE_OPEN_NOTIFICATION")
                    val success = FlowResult.Success
                    if (!isGuided) {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // The flag is saved before the dialog is built, so a failure while
                            // showing it still counts as shown and it is not retried.
                            SPUtils.putBoolean(activity, "KEY_IS_GUIDE_OPEN_NOTIFICATION", true)
                            try {
                                val builder = CommonDialog.Builder(activity)
                                builder.dialog.title = "开启推送"
                                builder.dialog.titleSize = 18
                                builder.setTitlePadding(0, 40, 0, 20)
                                builder.dialog.cancelText = "忽略"
                                builder.dialog.cancelSize = 15
                                builder.setCancelColor(com.dravator.basic.main.R.color.black)
                                builder.dialog.confirmText = "立即开启"
                                builder.dialog.confirmSize = 15
                                // Converts 4 dp to pixels with rounding. At density 2.75, 4 × 2.75
                                // + 0.5 = 11.5, which truncates to 11 px.
                                val density = Resources.getSystem().displayMetrics.density
                                val radius = (4f * density + 0.5f).toInt()
                                builder.dialog.cornerRadius = radius
                                // Making the dialog non-cancelable, both by back press and by
                                // touching outside, means the flow resumes only through the
                                // listener's handling of the buttons.
                                builder.dialog.cancelable = false
                                builder.dialog.canceledOnTouchOutside = false
                                builder.setConfirmColor(com.dravator.basic.main.R.color.black)
                                builder.dialog.content = "第一时间了解最新资讯"
                                builder.dialog.contentSize = 14
                                builder.setContentPadding(0, 10, 0, 50)
                                val contentColor = context.getColor(com.dravator.basic.main.R.color.gray)
                                builder.dialog.contentColor = contentColor
                                // From this point the listener owns resume; the dialog path does
                                // not call it directly.
                                builder.dialog.listener = NotificationDialogListener(context, resume)
                                builder.dialog.show()
                            } catch (e: Exception) {
                                // If building or showing the dialog throws, the flow still resumes
                                // with Success so it is not left waiting.
                                resume(success)
                            }
                        } else {
                            // Each path that shows no dialog and requests no permission resumes
                            // with Success immediately.
                            resume(success)
                        }
                    } else {
                        resume(success)
                    }
                }
                return Unit
            }
            27 -> {
                val resume = it as (FlowResult) -> Unit
                // The request runs on the scheduler given to subscribeOn, its response is mapped
                // through CallbackDispatcher(15), and the observer is notified on the main thread.
                RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
                    .popNewsAsync(AppThemeInstance.getInstance().ejectJsonPath)
                    .map(CallbackDispatcher(15))
                    .subscribeOn(Schedulers.VVUUVUVU).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PopAdvertObserver(
                        INSTANCE as PopAdvertFlow, argument as Context, resume
                    ))
                return Unit
            }
            28 -> {
                val result = it as NewsContentResult?
                if (result != null && result.isSuccess) {
                    val items: List<NewsItemBean>? = result.getList()
                    if (items != null && !items.isEmpty()) {
                        for (item in items) {
                            // Items are tried in list order, and the loop stops at the first item
                            // for which preloadVideoAt returns true. For example, if the second of
                            // five items returns true, the last three are never tried.
                            val isCached: Boolean = VideoPreLoader.getInstance().preloadVideoAt(argument as Context, item)
                            if (isCached) {
                                break
                            }
                        }
                    }
                }
                (INSTANCE as (FlowResult) -> Unit).invoke(FlowResult.Success)
                return Unit
            }
            else -> {
                // Every switchId not matched above lands here, so an unexpected id fails with a
                // cast error unless its captured values happen to match this branch's types.
                return ShortVideoListFragment.handleIntegralTask(INSTANCE as ShortVideoListFragment, argument as NewsItemBean, it as IntegralTaskData)
            }
        }
    }

}
