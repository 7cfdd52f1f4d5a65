/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package c.b.c.b;

/** A provider. */
public interface a_2<T> {
    T get();
}
