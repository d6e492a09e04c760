package v2;

/**
 * Stand-in for Google Mobile Ads' ad request, built from its builder a_2.
 */
public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
