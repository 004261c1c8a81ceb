package x8;

import java.io.File;

/** Stands for Crashlytics' CrashlyticsReportWithSessionId: c() the session id, b() the report file. */
public final class a0_2 {
    private final String sessionId;
    private final File reportFile;

    public a0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
