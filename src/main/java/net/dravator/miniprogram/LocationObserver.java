/*
 * Observes the address lookup started by SingleLocationListener. onNext converts the emitted
 * Address with toAddressInfo and passes it to the callback, and onError passes null. onComplete
 * unregisters the listener from the LocationManager. The Disposable given to onSubscribe is not
 * kept.
 */
package net.dravator.miniprogram;

import android.content.Context;
import android.location.Address;
import android.location.LocationManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class LocationObserver implements Observer {
    public final SingleLocationListener listenerSource;
    public final SingleLocationListener listener;

    public LocationObserver(SingleLocationListener listenerSource, SingleLocationListener listener) {
        this.listenerSource = listenerSource;
        this.listener = listener;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // The stream emits Address objects, so the cast holds for what SingleLocationListener
        // subscribes this to.
        Address address = (Address) obj;
        SingleLocationListener singleLocationListener = this.listenerSource;
        singleLocationListener.callback.onLocation(singleLocationListener.locationHelper.toAddressInfo(address));
    }

    @Override
    public final void onError(Throwable th) {
        this.listenerSource.callback.onLocation(null);
    }

    @Override
    public final void onComplete() {
        Context context = this.listenerSource.context;
        SingleLocationListener singleLocationListener = this.listener;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Runs after the emitted address has been delivered, so location updates stop once the
            // result is out.
            locationManager.removeUpdates(singleLocationListener);
        }
    }
}
