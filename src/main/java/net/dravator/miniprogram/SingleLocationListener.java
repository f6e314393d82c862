/*
 * Receives one location fix and turns it into an address off the main thread. onLocationChanged
 * wraps the fix in an Observable, flat-maps it through a UserCallbackDispatcher built with this
 * listener and its context, and subscribes on the io scheduler. A LocationObserver observes the
 * result on the main thread. resolveAddress reverse-geocodes a fix and stores any hit in the
 * shared LocationHelper's lastAddress. Provider and status callbacks are ignored.
 */
package net.dravator.miniprogram;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;


public final class SingleLocationListener implements LocationListener {
    public final LocationHelper locationHelper;
    public final LocationListener2 callback;
    public final Context context;

    // Tries geocoding up to three times and emits the last resolved address.
    public final Observable resolveAddress(Context context, Location location) {
        for (int i = 0; i < 3; i++) {
            Address found = LocationHelper.reverseGeocode(context, location.getLatitude(), location.getLongitude());
            if (found != null) {
                locationHelper.lastAddress = found;
                break;
            }
        }
        // When all three attempts return null, this reads whatever lastAddress held before;
        // requestLocation cleared it to null, so the result is an error.
        Address address = locationHelper.lastAddress;
        if (address == null) {
            return Observable.error(new Throwable());
        }
        return Observable.just(address);
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location == null) {
            // A null fix goes straight to the callback as null, without the geocoding chain.
            this.callback.onLocation(null);
            return;
        }
        Context context = this.context;
        Scheduler scheduler = Schedulers.io();
        // observeOn makes the LocationObserver, and so the final callback, run on the main thread.
        Observable.just(location).flatMap((io.reactivex.functions.Function) new UserCallbackDispatcher(18, this, context)).subscribeOn(scheduler).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationObserver(this, this));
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

    public SingleLocationListener(LocationHelper locationHelper, LocationListener2 callback, Context context) {
        this.locationHelper = locationHelper;
        this.callback = callback;
        this.context = context;
    }
}
