/*
 * Forwards a view click to one of two static handlers on MiniProgramNavBar, chosen by which
 * constructor built the listener. The (navBar, callback) argument order sets kind 0 and routes to
 * onHomeClick; the (callback, navBar) order sets kind 1 and routes to onShareClick.
 */
package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import net.dravator.miniprogram.core.MiniProgramNavBar;

public final class NavBarClickListener implements View.OnClickListener {
    // Selects which nav bar handler onClick forwards to
    public final int kind;
    public final MiniProgramNavBar navBar;
    public final Function1 callback;

    public NavBarClickListener(Function1 function1, MiniProgramNavBar miniProgramNavBar) {
        this.kind = 1;
        this.callback = function1;
        this.navBar = miniProgramNavBar;
    }

    public NavBarClickListener(MiniProgramNavBar miniProgramNavBar, Function1 function1) {
        this.kind = 0;
        this.navBar = miniProgramNavBar;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind other than 0 falls to the share handler. Only the two constructors set kind,
        // so in practice it is 0 or 1.
        switch (this.kind) {
            case 0:
                MiniProgramNavBar.onHomeClick(this.navBar, this.callback, view);
                return;
            default:
                MiniProgramNavBar.onShareClick(this.callback, this.navBar, view);
                return;
        }
    }
}
