// Stand-in for the measurement library's flag source that AnalyticsComponent reads its measurement flag through
package a3;

import g3.s1_2;
import g3.t1_2;

public final class xa_2 {
    public static final xa_2 d = new xa_2();

    public s1_2 zza() {
        return t1_2.b;
    }
}
