/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.dravator.basic.dao.oss;

public class OSSConfig {
}
