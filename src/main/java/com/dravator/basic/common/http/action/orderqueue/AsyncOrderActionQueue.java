package com.dravator.basic.common.http.action.orderqueue;

/**
 * Holds only the empty Task type and has no queue logic of its own.
 */
public class AsyncOrderActionQueue {
    public static class Task{
    }
}
