/*
 * Holds one time-sheet row: the constructor stores start time, end time and hours as the given
 * strings, and the getters return them unchanged, with no parsing and no setters.
 */
package android.itcs.webclock;

/**
 * One time-sheet row.
 */
public class TimeSheets {
    private String startTime;
    private String endTime;
    private String hours;

    public TimeSheets(String startTime, String endTime, String hours) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.hours = hours;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHours() {
        return hours;
    }
}
