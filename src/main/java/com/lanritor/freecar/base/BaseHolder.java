/*
 * Base for row holders that fill their views from data by position.
 */
package com.lanritor.freecar.base;

public abstract class BaseHolder<T> {
  public abstract void setData(int position, T data);
}
