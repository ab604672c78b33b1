// Stand-in for the measurement library's shared flag holder; without a Firebase project measurement stays off
package g3;

public final class t1_2 {
    public static final s1_2 b = new s1_2(false);
}
