// Stand-in for the measurement library's flag holder
package g3;

public final class s1_2 {
    private final boolean flag;

    public s1_2(boolean flag) {
        this.flag = flag;
    }

    public boolean L() {
        return flag;
    }
}
