/*
 * Integer ids for binding variables, compared against by the bindings' setVariable methods.
 */
package com.teltalix.sneakerr;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int vm = 2;
}
