/*
 * Holds the process-wide address state and the pieces that turn a resolved Address into an
 * AddressInfo for callers. The singleton instance keeps, in mAddress, the last Address accepted by
 * the geocoder path of LocationResolverFunction. filterAddress and AddressObserver both read it
 * when building the textual address. LbsService describes the Retrofit endpoint used by the
 * fallback, and OnLocationListener is how results, or null on failure, reach the caller.
 */
package net.dravator.location.sys;

import android.location.Address;
import android.location.LocationListener;
import android.location.LocationManager;
import android.text.TextUtils;

import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.HashMap;

public class XHLocationManager {
    public static final XHLocationManager instance = new XHLocationManager();
    /**
     * Written by the geocoder loop on an io thread and read on the main thread by AddressObserver;
     * nothing here clears it.
     */
    public Address mAddress;

    // Removes leading province, city and district names, stopping at the first level that is not a prefix
    public final String filterAddress(String text) {
        // Example with province "A", city "B" and district "C": "ABCroad" becomes "road", and
        // "ABroad" also gives "road". "Xroad" is returned as is, because an unmatched level stops
        // the stripping. With mAddress null every name is empty, so nothing is stripped. text must
        // not be null, since startsWith is called on it.
        Address address = this.mAddress;
        String districtName = "";
        String provinceName = address == null ? "" : address.getAdminArea();
        String withoutProvince;
        if (provinceName == null || !text.startsWith(provinceName)) {
            withoutProvince = text;
        } else {
            withoutProvince = text.substring(provinceName.length());
        }
        if (TextUtils.equals(text, withoutProvince)) {
            return text;
        }
        Address cityAddress = this.mAddress;
        String cityName;
        if (cityAddress == null) {
            cityName = "";
        } else {
            // The city and district levels shift together. With no sub-locality, city is the
            // sub-admin area and district is the locality; otherwise city is the locality and
            // district is the sub-locality.
            cityName = cityAddress.getSubLocality() == null ? this.mAddress.getSubAdminArea() : this.mAddress.getLocality();
        }
        String withoutCity;
        if (cityName == null || !withoutProvince.startsWith(cityName)) {
            withoutCity = withoutProvince;
        } else {
            withoutCity = withoutProvince.substring(cityName.length());
        }
        if (TextUtils.equals(withoutCity, withoutProvince)) {
            return withoutProvince;
        }
        Address districtAddress = this.mAddress;
        if (districtAddress != null) {
            districtName = districtAddress.getSubLocality() == null ? this.mAddress.getLocality() : this.mAddress.getSubLocality();
        }
        String withoutDistrict;
        if (districtName == null || !withoutCity.startsWith(districtName)) {
            withoutDistrict = withoutCity;
        } else {
            withoutDistrict = withoutCity.substring(districtName.length());
        }
        if (TextUtils.equals(withoutCity, withoutDistrict)) {
            return withoutCity;
        }
        return withoutDistrict;
    }

    /**
     * Retrofit interface for the reverse-geocoding request. key and location become query
     * parameters of GET /v3/geocode/regeo on the base URL set in LocationResolverFunction.
     */
    public interface LbsService {
        @GET(value="/v3/geocode/regeo")
        public Observable<HandShootLbsData> getLbsData(@Query(value="key") String key, @Query(value="location") String location);
    }

    public static class HandShootLbsData {
        public static class RegeocodeDTO {
            public static class AddressComponentDTO {
                public static class StreetNumberDTO {
                }
            }
        }
    }

    /**
     * Receives an AddressInfo on success, or null when the fix is null, when resolution fails, or
     * when a view with ForwardingClickListener is clicked.
     */
    public static interface OnLocationListener {
        void onLocation(AddressInfo info);
    }

    /**
     * Final stage of the chain built in LocationUpdateListener, running on the main thread. It
     * converts the emitted Address to an AddressInfo and stops location updates once the stream
     * completes.
     */
    static class AddressObserver
    implements Observer<Address> {
        public final LocationUpdateListener parent;
        public final LocationListener listener;

        public AddressObserver(LocationUpdateListener parent, LocationListener listener) {
            this.parent = parent;
            this.listener = listener;
        }

        @Override
        public final void onComplete() {
            // The literal is the platform's location service name. After a resolved stream
            // completes, the listener stops receiving fixes.
            LocationManager locationManager = (LocationManager)this.parent.context.getSystemService("location");
            if (locationManager != null) {
                locationManager.removeUpdates(this.listener);
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // Failure of both the geocoder and the fallback ends here as a null result. This path
            // does not call removeUpdates, so later fixes still arrive and start new lookups.
            this.parent.callback.onLocation(null);
        }

        @Override
        public final void onNext(Address address) {
            XHLocationManager.OnLocationListener callback = this.parent.callback;
            XHLocationManager manager = XHLocationManager.instance;
            AddressInfo info = null;
            String detail = null;
            if (address != null) {
                // Coordinates and structured fields come from the emitted address, while province,
                // city, district and detail below come from manager.mAddress; on the geocoder path
                // both are the same object.
                info = new AddressInfo();
                info.setLatitude(address.getLatitude());
                info.setLongitude(address.getLongitude());
                info.setCountry(address.getCountryName());
                info.setProvince(address.getAdminArea());
                info.setCity(address.getLocality());
                info.setDistrict(address.getSubLocality());
                info.setStreet(address.getThoroughfare());
                info.setStreetNum(address.getSubThoroughfare());
                Address provinceAddress = manager.mAddress;
                String adminArea = "";
                String province = provinceAddress == null ? "" : provinceAddress.getAdminArea();
                Address cityAddress = manager.mAddress;
                // City and district follow the same sub-locality rule as filterAddress, so the
                // names stripped there match the prefix built here.
                String city = cityAddress == null ? ""
                        : cityAddress.getSubLocality() == null ? manager.mAddress.getSubAdminArea()
                        : manager.mAddress.getLocality();
                Address districtAddress = manager.mAddress;
                String district = districtAddress == null ? ""
                        : districtAddress.getSubLocality() == null ? manager.mAddress.getLocality()
                        : manager.mAddress.getSubLocality();
                Address lineAddress = manager.mAddress;
                if (lineAddress != null) {
                    detail = lineAddress.getAddressLine(0);
                    String secondLine = manager.mAddress.getAddressLine(1);
                    String thirdLine = manager.mAddress.getAddressLine(2);
                    Address countryAddress = manager.mAddress;
                    String country = countryAddress == null ? "" : countryAddress.getCountryName();
                    Address adminAddress = manager.mAddress;
                    if (adminAddress != null) {
                        adminArea = adminAddress.getAdminArea();
                    }
                    if (adminArea != null) {
                        // An empty first line is replaced by the feature name.
                        if (TextUtils.isEmpty(detail)) {
                            detail = manager.mAddress.getFeatureName();
                        } else if (TextUtils.isEmpty(detail) || (country != null && detail.startsWith(country)) || detail.startsWith(adminArea)) {
                            // Prefer a line that does not repeat the country or province
                            if (TextUtils.isEmpty(secondLine)) {
                                // With no second line, the first line is kept but its province,
                                // city and district prefix is stripped, so "ABC12 Road" becomes
                                // "12 Road" and those names are not repeated after the prefix
                                // added below.
                                detail = manager.filterAddress(detail);
                            } else if ((country == null || !secondLine.startsWith(country)) && !secondLine.startsWith(adminArea)) {
                                detail = secondLine;
                            } else if (TextUtils.isEmpty(thirdLine)) {
                                // The second line also repeats the country or province and there
                                // is no third line, so the first line is stripped instead.
                                detail = manager.filterAddress(detail);
                            } else {
                                // The third line is used as it is, without checking its prefix.
                                detail = thirdLine;
                            }
                        }
                    }
                }
                // A null part is left out.
                info.setAddress(StringUtils.nullToEmpty(province) + StringUtils.nullToEmpty(city) + StringUtils.nullToEmpty(district) + StringUtils.nullToEmpty(detail));
                info.setPoiName(address.getFeatureName());
                HashMap<Integer, String> addressLines = new HashMap<>();
                // Keys are the line indices. getMaxAddressLineIndex is -1 when the address has no
                // lines, which leaves the map empty.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); ++i) {
                    addressLines.put(i, address.getAddressLine(i));
                }
                info.setmAddressLines(addressLines);
                // The label is fixed, whichever path produced the address.
                info.setCoordinateType("WGS-84");
            }
            callback.onLocation(info);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }
    }
}
