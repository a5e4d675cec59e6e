/*
 * Holds the server endpoint addresses that network requests use. For example, Signin posts to
 * registration. The fields are public static and can be reassigned at runtime.
 */
package drarenia.jds.com.drmihazc.util;

public class Apiurl {
    public static String registration = "https://mobapp.sample-backend.example/index.php";
    public static String appointmentlist = "https://mobapp.sample-backend.example/getappointment.php";
    public static String insertappointment = "https://mobapp.sample-backend.example/insertappointment.php";
    public static String checkotp = "https://mobapp.sample-backend.example/otpindex.php";
    public static String noticeboard = "https://mobapp.sample-backend.example/notices.php";
}
