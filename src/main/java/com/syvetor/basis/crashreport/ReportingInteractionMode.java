package com.syvetor.basis.crashreport;

/** How CrashHandler tells the user about a crash: not at all, with a toast, or with a notification that opens CrashReportDialog. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
