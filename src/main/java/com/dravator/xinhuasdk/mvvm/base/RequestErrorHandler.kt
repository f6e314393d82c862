/*
 * An empty singleton object that declares no members or state.
 */
package com.dravator.xinhuasdk.mvvm.base

object RequestErrorHandler
