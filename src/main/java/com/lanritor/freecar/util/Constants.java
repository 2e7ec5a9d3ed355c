package com.lanritor.freecar.util;

/**
 * Values shared by the screens: the code countdown, and the driver's last known position, which
 * LocationService keeps up to date.
 */
public class Constants {
    /** 验证码倒计时, in milliseconds */
    public static final long COUNT_DOWN_TIME = 60000;

    public static double currentLat;
    public static double currentLon;
    /** A single space means no address is known yet. */
    public static String currentAddress = " ";
    public static String currentCity = " ";
    /** 省 */
    public static String currentSheng = " ";
}
