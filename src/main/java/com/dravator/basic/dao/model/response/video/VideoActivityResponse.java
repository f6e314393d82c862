/*
 * Empty class with no fields or methods of its own, so it carries no data.
 */
package com.dravator.basic.dao.model.response.video;

public class VideoActivityResponse {
}
