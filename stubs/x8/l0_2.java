package x8;

/**
 * Stands for Crashlytics' SessionReportingCoordinator, the owner of the report-sending
 * continuation; that continuation reads nothing of it.
 */
public final class l0_2 {
}
