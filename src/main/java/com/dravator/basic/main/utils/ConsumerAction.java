package com.dravator.basic.main.utils;

/** An action run with each value a stream delivers. */
public interface ConsumerAction {
    void invoke(Object value);
}
