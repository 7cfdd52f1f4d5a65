/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package c.b.c.a;

/** The event publisher. */
public interface c_2 {
}
