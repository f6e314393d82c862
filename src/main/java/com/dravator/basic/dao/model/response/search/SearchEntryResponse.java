/*
 * Declares an empty type with no fields, constructors or methods.
 */
package com.dravator.basic.dao.model.response.search;

public class SearchEntryResponse {
}
