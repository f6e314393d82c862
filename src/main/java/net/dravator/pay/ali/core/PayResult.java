package net.dravator.pay.ali.core;

import java.util.Map;

public final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /** Reads the fields of the map that PayTask.payV2 returns; a null map leaves them null. */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
