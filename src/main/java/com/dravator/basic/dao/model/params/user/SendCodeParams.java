/*
 * Holds four strings, a captcha id, nonce, pass and phone, puts each non-null one into the map
 * inherited from BaseParam, and parcels them after the base fields. It builds the same nonce, pass
 * and phone keys as RetrievePwdParams, plus a "captchaId" key.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SendCodeParams extends BaseParam {

    private String captchaId;
    private String nonce;
    private String pass;
    private String phone;

    public SendCodeParams() {
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Keys added here can replace a base entry of the same name, but a null field never
        // removes one.
        super.getMap();
        if (captchaId != null) {
            map.put("captchaId", captchaId);
        }
        if (nonce != null) {
            map.put("nonce", nonce);
        }
        if (pass != null) {
            map.put("pass", pass);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is captchaId, nonce, pass, phone, and the Parcel constructor reads the
        // same four in the same order. A mismatch would shift every value into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(captchaId);
        dest.writeString(nonce);
        dest.writeString(pass);
        dest.writeString(phone);
    }

    protected SendCodeParams(Parcel in) {
        super(in);
        captchaId = in.readString();
        nonce = in.readString();
        pass = in.readString();
        phone = in.readString();
    }

    public static final Creator<SendCodeParams> CREATOR = new Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel in) {
            return new SendCodeParams(in);
        }

        @Override
        public SendCodeParams[] newArray(int size) {
            return new SendCodeParams[size];
        }
    };
}
