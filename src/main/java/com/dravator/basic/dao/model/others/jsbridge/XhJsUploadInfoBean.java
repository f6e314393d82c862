/*
 * Extends BaseResponse with an uploaded file's filePath, originName and a finish flag, all
 * read-only. The parcel form is BaseResponse's fields followed by these three, and the parcel
 * constructor must read them back in that same order.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class XhJsUploadInfoBean extends BaseResponse {

    private String filePath;
    private String originName;
    private boolean finish;

    public XhJsUploadInfoBean() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getOriginName() {
        return originName;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(filePath);
        dest.writeString(originName);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(finish ? (byte) 1 : (byte) 0);
    }

    protected XhJsUploadInfoBean(Parcel in) {
        super(in);
        filePath = in.readString();
        originName = in.readString();
        // Any nonzero byte reads back as true, so a written 1 restores finish as true.
        finish = in.readByte() != 0;
    }

    public static final Creator<XhJsUploadInfoBean> CREATOR = new Creator<XhJsUploadInfoBean>() {
        @Override
        public XhJsUploadInfoBean createFromParcel(Parcel in) {
            return new XhJsUploadInfoBean(in);
        }

        @Override
        public XhJsUploadInfoBean[] newArray(int size) {
            return new XhJsUploadInfoBean[size];
        }
    };
}
