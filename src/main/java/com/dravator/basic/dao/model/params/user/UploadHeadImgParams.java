/*
 * Holds a java.io.File plus five strings, adds the five strings when non-null to the map inherited
 * from BaseParam, and parcels the File first and the strings after it. The File never enters the
 * string map, so callers reach it through getFile. The File goes into the Parcel through
 * writeValue, which stores it as a Serializable because File is not Parcelable.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.io.File;
import java.util.HashMap;

public class UploadHeadImgParams extends BaseParam {

    /**
     * Null until setFile runs, and a null File also survives the Parcel round trip as null.
     */
    private File file;
    private String headimg;
    private String userName;
    private String captchaId;
    private String fileType;
    private String phone;

    public UploadHeadImgParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Only the five strings are mapped here. The File is left to callers of getFile.
        super.getMap();
        if (headimg != null) {
            map.put("headimg", headimg);
        }
        if (userName != null) {
            map.put("userName", userName);
        }
        if (captchaId != null) {
            map.put("captchaId", captchaId);
        }
        if (fileType != null) {
            map.put("fileType", fileType);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // File implements Serializable, so writeValue serializes it, and that serialized form
        // holds the path, not the file's contents.
        dest.writeValue(file);
        dest.writeString(headimg);
        dest.writeString(userName);
        dest.writeString(captchaId);
        dest.writeString(fileType);
        dest.writeString(phone);
    }

    protected UploadHeadImgParams(Parcel in) {
        super(in);
        // readValue returns Object, so the cast restores the File type, and a null written by
        // writeToParcel comes back as null.
        file = (File) in.readValue(getClass().getClassLoader());
        headimg = in.readString();
        userName = in.readString();
        captchaId = in.readString();
        fileType = in.readString();
        phone = in.readString();
    }

    public static final Creator<UploadHeadImgParams> CREATOR = new Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel in) {
            return new UploadHeadImgParams(in);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}
