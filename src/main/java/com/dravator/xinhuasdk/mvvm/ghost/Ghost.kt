/*
 * Declares Ghost, an empty class with no fields or methods.
 */
package com.dravator.xinhuasdk.mvvm.ghost

class Ghost
