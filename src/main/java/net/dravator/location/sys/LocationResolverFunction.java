/*
 * RxJava function that turns a device Location into an Address in one of two modes, chosen by
 * type. With any non-zero type it runs inside flatMap with a Context argument and queries the
 * platform Geocoder. A usable result is stored in the shared XHLocationManager.instance.mAddress.
 * With type 0 it runs inside onErrorResumeNext with the original Location as argument, shifts the
 * coordinates and calls the AMap reverse-geocoding endpoint through Retrofit.
 * LocationUpdateListener wires both modes into one chain, so the web call runs only after the
 * geocoder path has failed.
 */
package net.dravator.location.sys;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LocationResolverFunction
implements Function {
    /**
     * Selects the branch in apply: 0 is the web fallback, and every other value is the geocoder
     * path.
     */
    public final int type;
    /**
     * Holds a Context for the geocoder mode and the original Location for the fallback mode; apply
     * casts it to match, so a type paired with the wrong argument fails with ClassCastException.
     */
    public final Object argument;

    public LocationResolverFunction(LocationUpdateListener listener, Object argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object object) {
        Object captured = this.argument;
        switch (this.type) {
            case 0: {
                // Fallback after the system geocoder failed: query the web reverse-geocoding service
                Throwable error = (Throwable)object;
                Location location = (Location)captured;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                double[] corrected;
                // Inside China's bounding box the coordinates get the GCJ-02 offset
                if (!(longitude < 72.004) && !(longitude > 137.8347) && !(latitude < 0.8293) && !(latitude > 55.8271)) {
                    double dx = longitude - 105.0;
                    double dy = latitude - 35.0;
                    double doubleDx = dx * 2.0;
                    double latQuadratic = dy * 0.2 * dy + (dy * 3.0 + (doubleDx + -100.0));
                    double tenthDx = dx * 0.1;
                    double tenthDxDy = tenthDx * dy;
                    double latPolynomial = Math.sqrt(Math.abs(dx)) * 0.2 + (tenthDxDy + latQuadratic);
                    double sixPiDx = 6.0 * dx * 3.141592653589793;
                    double latSinSixPi = Math.sin(sixPiDx) * 20.0;
                    double twoPiDx = doubleDx * 3.141592653589793;
                    double latWithDxWaves = (Math.sin(twoPiDx) * 20.0 + latSinSixPi) * 2.0 / 3.0 + latPolynomial;
                    double piDy = dy * 3.141592653589793;
                    double latSinPiDy = Math.sin(piDy) * 20.0;
                    double latWithDyWaves = (Math.sin(dy / 3.0 * 3.141592653589793) * 40.0 + latSinPiDy) * 2.0 / 3.0 + latWithDxWaves;
                    double latSinTwelfth = Math.sin(dy / 12.0 * 3.141592653589793) * 160.0;
                    // latOffset adds a polynomial in dx and dy to three sine series; the final
                    // step scales the sum into degrees using a radius term that depends on
                    // latitude.
                    double latOffset = (Math.sin(piDy / 30.0) * 320.0 + latSinTwelfth) * 2.0 / 3.0 + latWithDyWaves;
                    double lngPolynomial = Math.sqrt(Math.abs(dx)) * 0.1 + (tenthDx * dx + (dy * 2.0 + (dx + 300.0)) + tenthDxDy);
                    double lngSinSixPi = Math.sin(sixPiDx) * 20.0;
                    double lngWithDxWaves = (Math.sin(twoPiDx) * 20.0 + lngSinSixPi) * 2.0 / 3.0 + lngPolynomial;
                    double lngSinPiDx = Math.sin(dx * 3.141592653589793) * 20.0;
                    double lngWithThirdWaves = (Math.sin(dx / 3.0 * 3.141592653589793) * 40.0 + lngSinPiDx) * 2.0 / 3.0 + lngWithDxWaves;
                    double lngSinTwelfth = Math.sin(dx / 12.0 * 3.141592653589793) * 150.0;
                    // lngOffset follows the same pattern as latOffset, but its sine series run
                    // over dx instead of dy and use different coefficients.
                    double lngOffset = (Math.sin(dx / 30.0 * 3.141592653589793) * 300.0 + lngSinTwelfth) * 2.0 / 3.0 + lngWithThirdWaves;
                    double radLat = latitude / 180.0 * 3.141592653589793;
                    double sin = Math.sin(radLat);
                    // magic and sqrtMagic depend only on latitude. The longitude shift is also
                    // divided by cos(radLat), so the same lngOffset gives a larger shift in
                    // degrees at higher latitudes.
                    double magic = 1.0 - 0.006693421622965943 * sin * sin;
                    double sqrtMagic = Math.sqrt(magic);
                    corrected = new double[]{latitude
                            + latOffset * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * 3.141592653589793),
                            longitude + lngOffset * 180.0 / (Math.cos(radLat) * (6.378245E06 / sqrtMagic) * 3.141592653589793)};
                } else {
                    // Outside the box, for example at longitude 10, the coordinates go to the
                    // service unchanged.
                    corrected = new double[]{latitude, longitude};
                }
                double correctedLatitude = corrected[0];
                // Longitude comes first in the query value, for example "105.0033,34.9991" for the
                // centre example above.
                String coordinates = corrected[1] + "," + correctedLatitude;
                // Each fallback builds a new Retrofit client and LbsService proxy. The RxJava2
                // adapter makes getLbsData return an Observable, and Gson parses the body into
                // HandShootLbsData.
                Observable<XHLocationManager.HandShootLbsData> lbsData = new Retrofit.Builder()
                        .baseUrl("https://restapi.amap.com/")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(XHLocationManager.LbsService.class)
                        .getLbsData("YOUR_AMAP_KEY", coordinates);
                Scheduler scheduler = Schedulers.io();
                // The request and the mapping run on the io scheduler. LbsResultMapper turns every
                // response into an error, so this branch ends in onError downstream.
                return lbsData.subscribeOn(scheduler).flatMap(new LbsResultMapper()).subscribeOn(scheduler)
                        .observeOn(scheduler);
            }
            default: {
                Location location = (Location)object;
                // The outcome is passed through the singleton's mAddress rather than a local
                // variable, so filterAddress and AddressObserver later read this same Address.
                XHLocationManager manager = XHLocationManager.instance;
                // Try the system geocoder up to three times
                for (int attempt = 0; attempt < 3; attempt++) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Each attempt builds a fresh Geocoder on the captured Context. Up to three
                    // results are requested, but only the first is examined.
                    Geocoder geocoder = new Geocoder((Context)captured);
                    Address found = null;
                    try {
                        List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 3);
                        if (fromLocation != null && fromLocation.size() > 0) {
                            Address candidate = fromLocation.get(0);
                            // A result is accepted only if at least one of admin area, sub-admin
                            // area, locality or sub-locality is non-empty. Otherwise, or if the
                            // lookup throws, the next attempt runs.
                            if (!TextUtils.isEmpty(candidate.getAdminArea())
                                    || !TextUtils.isEmpty(candidate.getSubAdminArea())
                                    || !TextUtils.isEmpty(candidate.getLocality())
                                    || !TextUtils.isEmpty(candidate.getSubLocality())) {
                                found = candidate;
                            }
                        }
                    }
                    catch (Exception exception) {
                    }
                    // The first accepted result is stored and ends the loop; three rejected
                    // attempts leave mAddress as it was.
                    if (found != null) {
                        manager.mAddress = found;
                        break;
                    }
                }
                Address address = manager.mAddress;
                // If no attempt succeeded, an Address stored by an earlier call is still emitted.
                // Only when mAddress was never set does the error reach onErrorResumeNext and the
                // web fallback.
                return address != null ? Observable.just(address) : Observable.error(new Throwable());
            }
        }
    }
}
