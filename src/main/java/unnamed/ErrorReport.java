/*
 * Holds a report with an error type and an error message. EventReporter4.uploadBean serializes its
 * public fields to JSON and sends them as an event named after this class.
 */
package unnamed;

/**
 * 一条错误上报：错误类型与错误信息，交给 EventReporter4.uploadBean。
 */
public class ErrorReport {
    public String errorType;
    public String errorMessage;
}
