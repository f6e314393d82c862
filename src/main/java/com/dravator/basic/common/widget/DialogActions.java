package com.dravator.basic.common.widget;

/**
 * The actions an AlertDialog's buttons are given.
 */
public final class DialogActions {

    /** The cancel button's: it closes the dialog and takes nothing in. */
    public static final class CancelAction {
    }
}
