/*
 * Holds no state, and toString always prints its four labelled fields as null.
 */
package net.dravator.pay.ali.core;

public final class AuthResult {

    @Override
    public String toString() {
        return "authCode={" + null + "}; resultStatus={" + null + "}; memo={" + null
                + "}; result={" + null + "}";
    }
}
