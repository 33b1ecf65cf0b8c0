/*
 * Constant integer ids for data-binding variable names, with _all as 0.
 */
package com.sensetime.sample.common;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int view = 2;

  public static final int vm = 3;
}
