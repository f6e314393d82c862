package com.dravator.basic.rft.fragment;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.services.RTFService;

import java.io.File;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Live-room chat page; only the voice board's send hub names it: a finished recording is uploaded
 * as the chat's voice message.
 */
public class RftChatFragment extends Fragment {

    public static void sendVoiceFile(RftChatFragment fragment, File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file))
                .build();
        RetrofitManager.getInstance().retrofit.create(RTFService.class).uploadFile(body)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }
}
