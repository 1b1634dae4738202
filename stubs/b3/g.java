// Stand-in for the ads service, which never fills.
package b3;

/**
 * An ad size.
 */
public final class g {

    /** The banner size. */
    public static final g h = new g();
}
