// Stand-in for Tencent COS: a transfer with progress and result listeners; a result that comes before its listener waits for it.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

import java.util.function.Consumer;

public abstract class COSXMLTask {
    protected volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private Consumer<CosXmlResultListener> pendingResult;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Consumer<CosXmlResultListener> pending;
        synchronized (this) {
            resultListener = listener;
            pending = pendingResult;
            pendingResult = null;
        }
        if (pending != null && listener != null) pending.accept(listener);
    }

    protected void deliver(Consumer<CosXmlResultListener> result) {
        CosXmlResultListener listener;
        synchronized (this) {
            listener = resultListener;
            if (listener == null) pendingResult = result;
        }
        if (listener != null) result.accept(listener);
    }
}
