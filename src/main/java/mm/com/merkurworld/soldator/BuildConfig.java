package mm.com.merkurworld.soldator;

/**
 * The build's constants, as the Android build would generate them for the production flavour.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "mm.com.merkurworld.soldator";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 12512;
  public static final boolean COLLECT_ANALYTICS = true;
}
