/*
 * Click handler that tells the given OnLocationListener there is no location, by passing null,
 * whenever the view it is attached to is clicked.
 */
package net.dravator.location.sys;

import android.view.View;

public final class ForwardingClickListener
implements View.OnClickListener {
    public final XHLocationManager.OnLocationListener callback;

    public ForwardingClickListener(XHLocationManager.OnLocationListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onLocation(null);
    }
}
