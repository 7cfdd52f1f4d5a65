package com.google.firebase.components;

final class s implements c.b.c.b.a_2 {
  private final d a;
  private final c_2 b;

  private s(d component, c_2 runtime) {
    this.a = component;
    this.b = runtime;
  }

  public static c.b.c.b.a_2 a(d component, c_2 runtime) {
    return new s(component, runtime);
  }

  @Override
  public final Object get() {
    return r.access$1800(a, b);
  }
}
