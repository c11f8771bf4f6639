package unnamed;

/** What kind of message an alert dialog shows (error, success, information, or a plain app-titled one). */
public enum AlertType {
    ERROR,
    SUCCESS,
    INFO,
    APP_NAME
}
