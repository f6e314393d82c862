/*
 * Starts the phone-login screen and reports the outcome through success, failure or cancel
 * callbacks. The path depends on the receiver's type. The two base activities launch through their
 * own result launcher, other FragmentActivity instances use a headless GhostFragment that relays
 * the result, and anything else opens the login route with no callbacks. RESULT_OK maps to
 * success, RESULT_CANCELED to cancel and -2 to failure, and any other code calls nothing.
 */
package com.dravator.basic.core.js.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.client.ui.activity.AbsBaseActivityKt

fun Context.goLogin(loginSuccess:() -> Unit, loginFailure:() -> Unit, loginCancel:() -> Unit, bundle: Bundle? = null){
    // Here the receiver is smart-cast to Activity, so the call resolves to the Activity overload
    // below instead of recursing.
    if (this is Activity){
        goLogin(loginSuccess, loginFailure, loginCancel, bundle)
    }else{
        // Without an Activity no result comes back, so none of the callbacks is called on this
        // path.
        ARouterUtils.openLogin(this, null, null)
    }
}

fun goLoginGhost(fragmentActivity: FragmentActivity, loginSuccess:() -> Unit, loginFailure:() -> Unit, loginCancel:() -> Unit, bundle: Bundle? = null) {
    // The destination class is resolved from the route so that a plain Intent can be built for the
    // ghost fragment.
    val cls = ARouterUtils.buildRoutePostcard(null, "/me/loginByPhone").getDestination()
    val intent = Intent(fragmentActivity, cls)
    bundle?.let { intent.putExtras(it) }
    val fm = fragmentActivity.supportFragmentManager
    val ghostFragment = GhostFragment()
    intent.putExtra("GHOST_REQUEST_FLAG", true)
    // The shared counter is bumped before it is read, so each ghost request gets a new code.
    Ghost.setRequestCode(Ghost.getRequestCode() + 1)
    ghostFragment.requestCode = Ghost.getRequestCode()
    ghostFragment.callback = { resultCode, aData ->
        when (resultCode) {
            Activity.RESULT_OK -> {
                loginSuccess.invoke()
            }
            // -2: login failed
            -2 -> {
                loginFailure.invoke()
            }
            Activity.RESULT_CANCELED -> loginCancel.invoke()
        }
        fm.beginTransaction().run {
            remove(ghostFragment)
            commitAllowingStateLoss()
        }
    }
    ghostFragment.intent = intent
    fm.beginTransaction().run {
        // no container, op 1 = add
        add(ghostFragment, "GhostFragment")
        commitAllowingStateLoss()
    }
}

fun Activity.goLogin(loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit, bundle: Bundle? = null){
    // A finishing or destroyed activity can't host the login flow, so the request is dropped and
    // no callback is called.
    if (isFinishing||isDestroyed){
        return
    }
    when(this){
        is BaseActivityKt -> {
            goLogin(loginSuccess, loginFailure, loginCancel, bundle)
        }
        is AbsBaseActivityKt ->{
            goLogin(loginSuccess, loginFailure, loginCancel, bundle)
        }
        is FragmentActivity ->{
            goLoginGhost(this, loginSuccess, loginFailure, loginCancel, bundle)
        }
        else -> {
            ARouterUtils.openLogin(this, null, null)
        }
    }
}

fun BaseActivityKt.goLogin(loginSuccess: () -> Unit){
    goLogin(loginSuccess, {}, {})
}

fun BaseActivityKt.goLogin(loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit, bundle: Bundle? = null){
    // This overwrites any handler set earlier, so only these callbacks react to the next result.
    startActivityBack = {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                loginSuccess.invoke()
            }
            Activity.RESULT_CANCELED -> loginCancel.invoke()
            // -2: login failed
            -2 -> loginFailure.invoke()
        }

    }

    val cls = ARouterUtils.buildRoutePostcard(null, "/me/loginByPhone").getDestination()

    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }

    startActivityLauncher.launch(intent, null)
}

fun AbsBaseActivityKt.goLogin(loginSuccess: () -> Unit){
    goLogin(loginSuccess, {}, {})
}

fun AbsBaseActivityKt.goLogin(loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit, bundle: Bundle? = null){
    // Same flow as the BaseActivityKt version, for the other base activity type.
    startActivityBack = {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                loginSuccess.invoke()
            }
            Activity.RESULT_CANCELED -> loginCancel.invoke()
            // -2: login failed
            -2 -> loginFailure.invoke()
        }

    }

    val cls = ARouterUtils.buildRoutePostcard(null, "/me/loginByPhone").getDestination()

    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }

    startActivityLauncher.launch(intent, null)
}
