/*
 * Adds one int, clientType, to the map inherited from BaseParam and to the Parcel after the base
 * fields. Because it is primitive it is always present in the map, and an instance that never had
 * setClientType called sends "clientType" as "0".
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MyAccountParams extends BaseParam {

    private int clientType;

    public MyAccountParams() {
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf turns the int into decimal text: 3 becomes "3" and -1 becomes "-1".
        map.put("clientType", String.valueOf(clientType));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(clientType);
    }

    protected MyAccountParams(Parcel in) {
        super(in);
        clientType = in.readInt();
    }

    public static final Creator<MyAccountParams> CREATOR = new Creator<MyAccountParams>() {
        @Override
        public MyAccountParams createFromParcel(Parcel in) {
            return new MyAccountParams(in);
        }

        @Override
        public MyAccountParams[] newArray(int size) {
            return new MyAccountParams[size];
        }
    };
}
