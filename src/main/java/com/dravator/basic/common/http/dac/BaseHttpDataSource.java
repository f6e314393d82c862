/*
 * Empty base class; HttpDAC extends it and also implements IDataAccess.
 */
package com.dravator.basic.common.http.dac;

public class BaseHttpDataSource {
}
