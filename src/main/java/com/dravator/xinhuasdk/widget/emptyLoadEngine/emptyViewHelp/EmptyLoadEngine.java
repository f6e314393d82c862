/*
 * Declares the empty marker interface that EmptyLoad implements.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp;

public interface EmptyLoadEngine {
}
