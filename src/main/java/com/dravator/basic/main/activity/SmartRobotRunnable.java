/*
 * Runs one of two static SmartRobotActivity actions on the stored activity, chosen by the kind
 * fixed at construction: kind 0 runs the pending action and any other kind runs the delayed one.
 */
package com.dravator.basic.main.activity;

/**
 * Runs one of SmartRobotActivity's actions, chosen by kind.
 */
public final class SmartRobotRunnable implements Runnable {
    public final int kind;

    public final SmartRobotActivity activity;

    public SmartRobotRunnable(SmartRobotActivity owner, int type) {
        kind = type;
        activity = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SmartRobotActivity.runPendingAction(activity);
                break;
            }
            default: {
                SmartRobotActivity.runDelayedAction(activity);
                break;
            }
        }
    }
}
