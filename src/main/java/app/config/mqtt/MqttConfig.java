/*
 * Build constants for one module: package id, build type, debug flag.
 */
package app.config.mqtt;

public final class MqttConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.mqttv3";
  public static final String BUILD_TYPE = "release";
}
