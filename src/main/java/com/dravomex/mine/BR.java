/*
 * Declares binding-variable ids; only _all, with value 0, is defined.
 */
package com.dravomex.mine;

public class BR {
  public static final int _all = 0;

}
