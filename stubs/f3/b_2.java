// Stand-in for the ads service, which never fills.
package f3;

/**
 * Listener told when the ads service has initialised.
 */
public interface b_2 {
    void a();
}
