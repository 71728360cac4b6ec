/*
 * Declares native static methods for window handling and UTC time; no native library is loaded
 * here.
 */
package it.ixnerex.spectiva.SpectivaWebLib;

/**
 * Jni su winapi
 */
public class Win32Native {
  
  public native static void setWindowAlwaysOnTop(String windowName, boolean toTop);

  public native static long getWindowHandle(String windowName);

  public native static void getUTCTime(int[] result, int offset);
}
