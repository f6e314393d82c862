/*
 * Declares an empty type with no fields, constructors or methods of its own.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class WzAudioBean {
}
