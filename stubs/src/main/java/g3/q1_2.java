// Stand-in for the measurement library's flag supplier interface that AnalyticsComponent implements
package g3;

public interface q1_2 {
    Object zza();
}
