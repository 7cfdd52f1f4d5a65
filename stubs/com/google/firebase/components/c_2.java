/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package com.google.firebase.components;

/** A container: an instance of a type, or a provider of one. */
public interface c_2 {
    <T> T a(Class<T> type);

    <T> c.b.c.b.a_2<T> b(Class<T> type);
}
