package com.dravator.basic.common.http.dac;

import com.dravator.basic.common.http.dac.common.IDataAccess;

/**
 * 网络访问
 */
public class HttpDAC extends BaseHttpDataSource implements IDataAccess {
}
