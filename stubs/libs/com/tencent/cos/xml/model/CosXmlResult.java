// Stand-in for Tencent COS: the answer to a request.
package com.tencent.cos.xml.model;

import android.util.Log;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        String text = httpCode + " " + httpMessage + " " + accessUrl;
        Log.i("CosXml", text);
        return text;
    }
}
