package drarenia.jds.com.drmihazc.util;

public class Apiurl {
    public static String registration = "http://mobapp.sample-backend.example/index.php";
    public static String appointmentlist = "http://mobapp.sample-backend.example/getappointment.php";
    public static String insertappointment = "http://mobapp.sample-backend.example/insertappointment.php";
    public static String checkotp = "http://mobapp.sample-backend.example/otpindex.php";
    public static String noticeboard = "http://mobapp.sample-backend.example/notices.php";
}
