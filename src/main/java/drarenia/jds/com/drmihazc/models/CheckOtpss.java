package drarenia.jds.com.drmihazc.models;

/** The server's answer: "success" holds its code ("200" on success), "message" says what happened. */
public class CheckOtpss {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
