package net.dravator.location.sys;

import android.location.Address;
import android.text.TextUtils;

import com.dravator.basic.common.http.bean.AddressInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class XHLocationManager {
    /**
     * Shared instance; mAddress is the last accepted geocoder result and is read by filterAddress
     * and the observer.
     */
    public static final XHLocationManager instance = new XHLocationManager();
    public Address mAddress;

    // Removes leading province, city and district names, stopping at the first level that is not a prefix
    public final String filterAddress(String text) {
        Address address = this.mAddress;
        String districtName = "";
        // With no stored address, or an empty province name, nothing is stripped and the text
        // comes back unchanged.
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
            // City uses the sub-admin area when there is no sub-locality, otherwise the locality.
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
            // District uses the locality when there is no sub-locality, so it can match the city
            // name.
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

    public interface LbsService {
        /**
         * Queried with the key and a "longitude,latitude" string built by
         * LocationResolverFunction.
         */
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

    public static interface OnLocationListener {
        void onLocation(AddressInfo info);
    }
}
