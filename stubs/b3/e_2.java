// Stand-in for the ads service, which never fills.
package b3;

/**
 * An ad request, made from its builder.
 */
public class e_2 {

    public e_2(a_2 builder) {
    }

    /**
     * Builder of an ad request.
     */
    public static class a_2 {
    }
}
