/*
 * Drives a one-shot device location lookup and turns its result into an MPAddressInfo.
 * requestLocation checks, in order, for a location service, whether location is switched on, and
 * both location permissions, and reports each failure to the LocationListener2 callback. When all
 * checks pass, it clears lastAddress and asks for a single update from the network provider, or
 * else GPS. That update goes on the main looper to a SingleLocationListener, which stores the
 * geocoded result in lastAddress for toAddressInfo to build the combined address text. The static
 * helpers show the permission and open-location prompts, open system settings, and reverse-geocode
 * coordinates.
 */
package net.dravator.miniprogram;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.dravator.basic.common.permission.PermissionDialogClickListener;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.main.fragment.DialogClickListener;
import com.dravator.basic.subscribe.fragment.FragmentClickListener;
import com.dravator.basic.subscribe.fragment.ViewActionClickListener;

import java.util.HashMap;
import java.util.List;

import net.dravator.miniprogram.beans.MPAddressInfo;

public final class LocationHelper {
    /**
     * lastAddress is a per-instance field, so lookups made through this one shared instance also
     * share it.
     */
    public static final LocationHelper instance = new LocationHelper();
    /**
     * Most recent reverse-geocoded address. SingleLocationListener.resolveAddress writes it and
     * requestLocation resets it to null; toAddressInfo builds its address string from this field
     * rather than from its argument.
     */
    public Address lastAddress;

    /**
     * Has the shape of a dialog click handler, but the dialog and button arguments are ignored.
     * Opens this app's system details page; if no activity handles that intent, the exception is
     * only printed.
     */
    public static void openAppDetailsSettings(Context context, DialogInterface dialogInterface, int i) {
        try {
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing with the dialog or the button index.
     */
    public static void ignoreDialogClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * Each failed check ends in exactly one callback: a null location, onServiceClose, or
     * onNoPermission. prompt decides whether a switched-off location service may be offered to the
     * user.
     */
    public final void requestLocation(Context context, String prompt, LocationListener2 callback) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            callback.onLocation(null);
        } else if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            // AppCacheStore.init runs only while its prefs are still null, and always before the
            // date is read from prefs.
            if (AppCacheStore.prefs == null) {
                AppCacheStore.init(context);
            }
            // A date that was never stored reads as 0L, the epoch, which DateUtils.isToday reports
            // as not today. So with prompt "1", the first time the service is off leads to
            // onServiceClose.
            long disabledDate = AppCacheStore.prefs.getLong("KEY_DISABLE_LOCATION_DATE", 0L);
            // With prompt "1", offer to open location services unless the stored date is today.
            if (TextUtils.equals("1", prompt) && !DateUtils.isToday(disabledDate)) {
                callback.onServiceClose(context, callback);
            } else {
                callback.onLocation(null);
            }
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            callback.onNoPermission();
        } else {
            // Cleared first because resolveAddress falls back to lastAddress when every geocoding
            // attempt fails. Otherwise a leftover address from an earlier request would be emitted
            // as this request's result.
            this.lastAddress = null;
            List providers = locationManager.getProviders(true);
            String provider = "network";
            // The assignment inside the condition runs only when network is not enabled. Example:
            // enabled providers [gps, passive] fail the first test, provider becomes "gps", the
            // second test passes, and the update comes from GPS.
            if (providers.contains(provider) || providers.contains((provider = "gps"))) {
                // Passing the main looper makes onLocationChanged run on the main thread.
                locationManager.requestSingleUpdate(provider, new SingleLocationListener(this, callback, context), Looper.getMainLooper());
            }
        }
    }

    /**
     * Coordinates and the structured fields (country, province, city, district, street, number,
     * feature name, address lines) come from the given address. The single address string is built
     * from lastAddress instead.
     */
    public final MPAddressInfo toAddressInfo(Address address) {
        if (address == null) {
            return null;
        }
        MPAddressInfo info = new MPAddressInfo();
        info.setLatitude(address.getLatitude());
        info.setLongitude(address.getLongitude());
        info.setCountry(address.getCountryName());
        info.setProvince(address.getAdminArea());
        info.setCity(address.getLocality());
        info.setDistrict(address.getSubLocality());
        info.setStreet(address.getThoroughfare());
        info.setStreetNum(address.getSubThoroughfare());
        String province = this.lastAddress == null ? "" : this.lastAddress.getAdminArea();
        // City and district follow one rule. Without a sub-locality, city is the sub-admin area
        // and district is the locality; with one, city is the locality and district is the
        // sub-locality.
        String city = this.lastAddress == null ? "" : this.lastAddress.getSubLocality() == null ? this.lastAddress.getSubAdminArea() : this.lastAddress.getLocality();
        String district = this.lastAddress == null ? "" : this.lastAddress.getSubLocality() == null ? this.lastAddress.getLocality() : this.lastAddress.getSubLocality();
        String addressLine = null;
        if (this.lastAddress != null) {
            addressLine = this.lastAddress.getAddressLine(0);
            String secondLine = this.lastAddress.getAddressLine(1);
            String thirdLine = this.lastAddress.getAddressLine(2);
            String countryName = this.lastAddress == null ? "" : this.lastAddress.getCountryName();
            String adminArea = this.lastAddress == null ? "" : this.lastAddress.getAdminArea();
            // The first address line is kept as is unless an admin area exists and the line is
            // empty or starts with the country or admin area name. An empty line is replaced by
            // the feature name.
            if (adminArea != null) {
                if (TextUtils.isEmpty(addressLine)) {
                    addressLine = this.lastAddress.getFeatureName();
                } else if (TextUtils.isEmpty(addressLine) || (countryName != null && addressLine.startsWith(countryName)) || addressLine.startsWith(adminArea)) {
                    // Prefixes are removed so they are not doubled when province, city and
                    // district are prepended below. Example with no sub-locality: admin area "P",
                    // sub-admin area "C", locality "D", line "PCDRoad 5". Stripping "P" leaves
                    // "CDRoad 5", "C" leaves "DRoad 5", and "D" leaves "Road 5", so the final
                    // address is "PCD" + "Road 5". The city is tried only after the province was
                    // stripped, and the district only after the city.
                    if (TextUtils.isEmpty(secondLine)) {
                        // Strip the province, then the city, then the district prefix.
                        String provincePrefix = this.lastAddress == null ? "" : this.lastAddress.getAdminArea();
                        String withoutProvince = provincePrefix == null || !addressLine.startsWith(provincePrefix) ? addressLine : addressLine.substring(provincePrefix.length());
                        if (!TextUtils.equals(addressLine, withoutProvince)) {
                            String cityPrefix = this.lastAddress == null ? "" : this.lastAddress.getSubLocality() == null ? this.lastAddress.getSubAdminArea() : this.lastAddress.getLocality();
                            addressLine = cityPrefix == null || !withoutProvince.startsWith(cityPrefix) ? withoutProvince : withoutProvince.substring(cityPrefix.length());
                            if (!TextUtils.equals(addressLine, withoutProvince)) {
                                String districtPrefix = "";
                                if (this.lastAddress != null) {
                                    districtPrefix = this.lastAddress.getSubLocality() == null ? this.lastAddress.getLocality() : this.lastAddress.getSubLocality();
                                }
                                String withoutDistrict = districtPrefix == null || !addressLine.startsWith(districtPrefix) ? addressLine : addressLine.substring(districtPrefix.length());
                                if (!TextUtils.equals(addressLine, withoutDistrict)) {
                                    addressLine = withoutDistrict;
                                }
                            } else {
                                addressLine = withoutProvince;
                            }
                        }
                    } else if ((countryName != null && secondLine.startsWith(countryName)) || secondLine.startsWith(adminArea)) {
                        if (!TextUtils.isEmpty(thirdLine)) {
                            addressLine = thirdLine;
                        } else {
                            String provincePrefix = this.lastAddress == null ? "" : this.lastAddress.getAdminArea();
                            String withoutProvince = provincePrefix == null || !addressLine.startsWith(provincePrefix) ? addressLine : addressLine.substring(provincePrefix.length());
                            if (!TextUtils.equals(addressLine, withoutProvince)) {
                                String cityPrefix = this.lastAddress == null ? "" : this.lastAddress.getSubLocality() == null ? this.lastAddress.getSubAdminArea() : this.lastAddress.getLocality();
                                addressLine = cityPrefix == null || !withoutProvince.startsWith(cityPrefix) ? withoutProvince : withoutProvince.substring(cityPrefix.length());
                                if (!TextUtils.equals(addressLine, withoutProvince)) {
                                    String districtPrefix = "";
                                    if (this.lastAddress != null) {
                                        districtPrefix = this.lastAddress.getSubLocality() == null ? this.lastAddress.getLocality() : this.lastAddress.getSubLocality();
                                    }
                                    String withoutDistrict = districtPrefix == null || !addressLine.startsWith(districtPrefix) ? addressLine : addressLine.substring(districtPrefix.length());
                                    if (!TextUtils.equals(addressLine, withoutDistrict)) {
                                        addressLine = withoutDistrict;
                                    }
                                } else {
                                    addressLine = withoutProvince;
                                }
                            }
                        }
                    } else {
                        addressLine = secondLine;
                    }
                }
            }
        }
        // Province, city and district from lastAddress are prepended to the chosen line, each
        // passed through StringUtils.nullToEmpty.
        info.setAddress(StringUtils.nullToEmpty(province) + StringUtils.nullToEmpty(city) + StringUtils.nullToEmpty(district) + StringUtils.nullToEmpty(addressLine));
        info.setPoiName(address.getFeatureName());
        HashMap addressLines = new HashMap();
        // getMaxAddressLineIndex is -1 when the address has no lines, which gives an empty map;
        // keys are line indexes counted from 0.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            addressLines.put(Integer.valueOf(i), address.getAddressLine(i));
        }
        info.setmAddressLines(addressLines);
        return info;
    }

    /**
     * Not cancelable, so back presses and outside taps don't dismiss it. Its buttons use
     * PermissionDialogClickListener and DialogClickListener with the codes shown.
     */
    public static void showLocationPermissionAlert(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle((CharSequence) "温馨提示").setMessage("检测到您未打开地理位置权限，请前往开启").setPositiveButton("设置", new PermissionDialogClickListener(7, context)).setNegativeButton("取消", new DialogClickListener(1)).create().show();
    }

    /**
     * Asks Geocoder for up to three results for the coordinates but uses only the first. An
     * exception from the lookup, an empty result, or a first result whose admin area, sub-admin
     * area, locality and sub-locality are all empty each give null.
     */
    public static Address reverseGeocode(Context context, double latitude, double longitude) {
        List<Address> list;
        Geocoder geocoder = new Geocoder(context);
        try {
            list = geocoder.getFromLocation(latitude, longitude, 3);
        } catch (Exception e) {
            list = null;
        }
        if (list == null || list.size() <= 0) {
            return null;
        }
        Address address = list.get(0);
        if (TextUtils.isEmpty(address.getAdminArea()) && TextUtils.isEmpty(address.getSubAdminArea()) && TextUtils.isEmpty(address.getLocality()) && TextUtils.isEmpty(address.getSubLocality())) {
            address = null;
        }
        return address;
    }

    /**
     * Cancel path: the view is ignored and the listener receives a null location.
     */
    public static void notifyCancelled(LocationListener2 locationListener, View view) {
        locationListener.onLocation(null);
    }

    public static void openLocationSettings(Context context, LocationListener2 locationListener, View view) {
        // Reports null right after starting the settings screen; it does not wait for the user to
        // switch location on.
        context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        locationListener.onLocation(null);
    }

    /**
     * Needs an AppCompatActivity for its fragment manager. Any other context shows nothing, and
     * the listener gets null.
     */
    public static void showOpenLocationDialog(Context context, LocationListener2 locationListener) {
        if (context instanceof AppCompatActivity) {
            // The dialog texts travel in the arguments bundle under title, message, positiveText
            // and negativeText.
            Bundle bundle = new Bundle();
            bundle.putString("title", "温馨提示");
            bundle.putString("message", "检测到您未打开地理位置权限，为了给您提供更精准的服务，请前往开启。");
            FragmentClickListener fragmentClickListener = new FragmentClickListener(5, (AppCompatActivity) context, locationListener);
            bundle.putString("positiveText", "设置");
            // The click listeners go into static fields on PromptDialog rather than the bundle, so
            // each call replaces the listeners set by the previous call.
            PromptDialog.positiveClickListener = fragmentClickListener;
            ViewActionClickListener viewActionClickListener = new ViewActionClickListener(12, locationListener);
            bundle.putString("negativeText", "取消");
            PromptDialog.negativeClickListener = viewActionClickListener;
            PromptDialog dialog = new PromptDialog();
            dialog.setArguments(bundle);
            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "OpenLocationDialog");
        } else {
            locationListener.onLocation(null);
        }
    }
}
