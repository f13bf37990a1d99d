/*
 * Interface whose implementers offer two operations on a counter: clearing it and locking it.
 */
package app.face.action;

public abstract interface ActionCounter
{
  public abstract void clearActionCounter();

  public abstract void lockActionCounter();
}
