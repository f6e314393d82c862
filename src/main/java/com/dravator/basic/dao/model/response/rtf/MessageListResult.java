/*
 * Extends the base reply with a list of MessageBean. Because the beans are Serializable rather
 * than Parcelable, the list is parcelled with the generic writeList and readList pair, and each
 * element goes through Java serialization.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class MessageListResult extends BaseResponse {

    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    public MessageListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes the element count and then each element as a tagged value; a null list
        // is written as count -1.
        dest.writeList(list);
    }

    protected MessageListResult(Parcel in) {
        super(in);
        // readList only appends into an existing list, so one is created first; a list written as
        // null therefore reads back as this empty list, not as null.
        list = new ArrayList<>();
        // The class loader is passed so the element classes can be resolved when the serialized
        // values are read back.
        in.readList(list, MessageBean.class.getClassLoader());
    }

    public static final Creator<MessageListResult> CREATOR = new Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel in) {
            return new MessageListResult(in);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
