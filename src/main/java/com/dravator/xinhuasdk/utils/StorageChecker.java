package com.dravator.xinhuasdk.utils;

/**
 * Has no members, so this class performs no storage check.
 */
public class StorageChecker {
}
