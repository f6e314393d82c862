/*
 * An empty class with no fields, constructors or methods.
 */
package com.dravator.basic.dao.manager;

public class RemoteDataManager {
}
