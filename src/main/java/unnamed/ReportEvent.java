package unnamed;

/** An event that SdkBridge.sendEvent hands to EventReporter4.uploadBean: its type and two values. */
public class ReportEvent {
    public String eventType;
    public String primaryValue;
    public String secondaryValue;
}
