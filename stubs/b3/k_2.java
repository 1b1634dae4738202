// Stand-in for the ads service, which never fills.
package b3;

/**
 * Callback of a full-screen ad: f() when it is dismissed, g() when it fails to show.
 */
public abstract class k_2 {

    public void f() {
    }

    public void g() {
    }
}
