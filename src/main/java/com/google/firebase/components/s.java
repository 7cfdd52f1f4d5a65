/*
 * Wraps a component and runtime pair as a c.b.c.b.a_2 whose get hands both to r, so that work runs
 * only when get is called.
 */
package com.google.firebase.components;

final class s implements c.b.c.b.a_2 {
  private final d component;
  private final c_2 runtime;

  private s(d component, c_2 runtime) {
    this.component = component;
    this.runtime = runtime;
  }

  public static c.b.c.b.a_2 a(d component, c_2 runtime) {
    return new s(component, runtime);
  }

  @Override
  public final Object get() {
    return r.access$1800(component, runtime);
  }
}
