/**
 * The build's constants for this module, as the Android build would generate them (kept here, as the
 * Maven build generates none): the flavor and the country hosts ("Munir") that Countries reads.
 */
package com.soldator.core;

public final class BuildConfig {
  public static final String FLAVOR = "production";
  public static final String CROATRIA_URL = "https://api.insurer-a.example/";
  public static final String SERBIA_URL = "https://api.insurer-b.example/";
  public static final String SLOVENIA_URL = "https://api.insurer-c.example/";
  public static final String SLOVENIA_TESTURL = "https://testapi.insurer-c.example/";
  public static final String SOUTH_TYROL_URL = "https://mstapi.insurer-central.example/";
  public static final String SOUTH_TYROL_TESTURL = "https://testmstapi.insurer-central.example/";
}
