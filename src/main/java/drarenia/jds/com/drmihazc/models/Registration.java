/*
 * A status answer that also carries the otp string, which is null when that key is absent.
 */
package drarenia.jds.com.drmihazc.models;

public class Registration extends CheckOtpss {
    private String otp;

    public String getOtp() {
        return otp;
    }
}
