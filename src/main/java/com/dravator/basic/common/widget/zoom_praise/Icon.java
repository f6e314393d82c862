/*
 * Holds an icon's width, height and kind: heart, thumb or star.
 */
package com.dravator.basic.common.widget.zoom_praise;

/**
 * 图标
 */
public class Icon {

  public int width;
  public int height;
  public IconType type;

  public enum IconType {
    Heart, Thumb, Star
  }
}
