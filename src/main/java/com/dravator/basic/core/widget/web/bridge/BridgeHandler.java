package com.dravator.basic.core.widget.web.bridge;

/** Handles one named JS bridge call; the answer goes through function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
