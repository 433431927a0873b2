package com.cyrevan.adsdk;

public final class AdConfig
{
  public static int adMode = 0;
  public static int timerMode = 1;
  public static final long[] timeouts = { 0L, 60L, 6000L, 7200L };
  public static int refreshSeconds = 1800;
  public static boolean debugMode = false;
  public static int codeStart = 136;
  public static int codeEnd = 138;

  // key for KeyedTransform
  public static final char[] encodedKeys = "KEY_PLACEHOLDER".toCharArray();

  public static final float[][][][] adSizes = { { { { 240.0F, 36.0F }, 
    { 320.0F, 48.0F }, 
    { 480.0F, 72.0F } }, 
    { { 320.0F, 26.0F }, 
    { 480.0F, 40.0F }, 
    { 800.0F, 66.0F } } }, 
    { { { 240.0F, 203.0F }, 
    { 320.0F, 270.0F }, 
    { 480.0F, 406.0F } }, 
    { { 240.0F, 203.0F }, 
    { 320.0F, 270.0F }, 
    { 480.0F, 406.0F } } }, 
    { { { 240.0F, 300.0F }, 
    { 320.0F, 460.0F }, 
    { 480.0F, 780.0F } }, 
    { { 320.0F, 220.0F }, 
    { 480.0F, 300.0F }, 
    { 800.0F, 460.0F } } } };

  public static boolean enabled = true;
}
