/*
 * Accessors for position, pivot, rotation and scale; the pivot can only be read, while the other
 * values can also be set.
 */
package com.lantavel.picture_edit.core;

public interface IMGViewPortrait {
	
	float getX();
	void setX(float x);
	
	float getY();
	void setY(float y);
	
    float getPivotX();
    
    float getPivotY();
	
	float getRotation();

	void setRotation(float rotation);
	
	float getScale();
	void setScale(float scale);
}
