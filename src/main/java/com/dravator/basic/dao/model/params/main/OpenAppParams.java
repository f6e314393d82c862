/*
 * Collects brand, market and version strings as request parameters, adds them to the map from
 * BaseParam, and writes them to a Parcel so the object can be passed between Android components.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class OpenAppParams extends BaseParam {

    private String brand;
    private String market;
    private String version;

    public OpenAppParams() {
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's getMap runs first; each of the three fields below is then added only when
        // it is not null, so unset fields are absent rather than sent as "null".
        super.getMap();
        if (brand != null) {
            map.put("brand", brand);
        }
        if (market != null) {
            map.put("market", market);
        }
        if (version != null) {
            map.put("version", version);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(brand);
        dest.writeString(market);
        dest.writeString(version);
    }

    /**
     * Must read brand, market and version in the same order writeToParcel wrote them, after the
     * parent's data, or the values land in the wrong fields.
     */
    protected OpenAppParams(Parcel in) {
        super(in);
        brand = in.readString();
        market = in.readString();
        version = in.readString();
    }

    public static final Creator<OpenAppParams> CREATOR = new Creator<OpenAppParams>() {
        @Override
        public OpenAppParams createFromParcel(Parcel in) {
            return new OpenAppParams(in);
        }

        @Override
        public OpenAppParams[] newArray(int size) {
            return new OpenAppParams[size];
        }
    };
}
