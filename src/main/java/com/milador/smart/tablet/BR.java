/*
 * Holds the integer ids of bindable properties and layout variables. Data-binding calls such as
 * setVariable or notifyPropertyChanged take these ids, and each name has its own distinct value
 * from 0 to 28.
 */
package com.milador.smart.tablet;

public class BR {
  /**
   * Id 0 stands for all properties at once: notifying it makes bindings re-read every bound value.
   */
  public static final int _all = 0;

  public static final int date = 1;

  public static final int deviceItem = 2;

  public static final int lifDeviceMsgCount = 3;

  public static final int city = 4;

  public static final int smartSub = 5;

  public static final int detailEntity = 6;

  public static final int icon = 7;

  public static final int title = 8;

  public static final int viewData = 9;

  public static final int mediaItem = 10;

  public static final int temperature = 11;

  public static final int weather = 12;

  public static final int tempState = 13;

  public static final int thingEntity = 14;

  public static final int devItem = 15;

  public static final int moreItem = 16;

  public static final int backgroud = 17;

  public static final int check = 18;

  public static final int label = 19;

  public static final int message = 20;

  public static final int areaEntity = 21;

  public static final int pm25 = 22;

  public static final int viewModel = 23;

  public static final int weatherData = 24;

  public static final int delEntity = 25;

  public static final int healthMangeEntity = 26;

  public static final int entity = 27;

  public static final int gatewayItem = 28;
}
