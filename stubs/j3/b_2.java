// Stand-in for the ads service, which never fills.
package j3;

/**
 * Result of an interstitial load: a(ad) when it loaded, b(error) when it failed.
 */
public abstract class b_2 {

    public void a(a_2 ad) {
    }

    public void b(String error) {
    }
}
