package y4;

/** Stands for Google transport's ClientHealthMetricsStore: s() loads the client metrics. */
public interface d_2 {
    Object s();
}
