/*
 * Contract for objects that write their state to a string and rebuild it from one.
 */
package com.dorvivia.framwork.persistance;

public abstract interface Storable
{
  public abstract boolean restore(String paramString);

  public abstract String store();
}
