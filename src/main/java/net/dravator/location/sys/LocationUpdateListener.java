/*
 * Receives location fixes from the platform LocationManager, resolves each fix to an address
 * asynchronously and reports the result through an OnLocationListener. A fix first goes through
 * the geocoder mode of LocationResolverFunction, and any error there switches to its web fallback.
 * AddressObserver receives the outcome on the main thread and unregisters this listener once the
 * stream completes.
 */
package net.dravator.location.sys;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LocationUpdateListener
implements LocationListener {
    public final XHLocationManager.OnLocationListener callback;
    public final Context context;

    public LocationUpdateListener(XHLocationManager.OnLocationListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A null fix is reported at once as "no address", without starting the stream.
        if (location == null) {
            this.callback.onLocation(null);
            return;
        }
        // Resolve with the system geocoder, falling back to the web service on failure
        Observable observable = Observable.just(location).flatMap(new LocationResolverFunction(this, this.context, 1));
        Scheduler scheduler = Schedulers.io();
        // This object is passed twice to AddressObserver: as the parent that supplies callback and
        // context, and as the listener that onComplete removes from LocationManager.
        observable.subscribeOn(scheduler).onErrorResumeNext(new LocationResolverFunction(this, location, 0)).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new XHLocationManager.AddressObserver(this, this));
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
