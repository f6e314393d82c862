/*
 * Holds no state, and toString always reports both labelled fields as null.
 */
package net.dravator.pay.ali.core;

public final class H5PayResult {

    @Override
    public String toString() {
        return "resultStatus={" + null + "}; returnUrl={" + null + "}";
    }
}
