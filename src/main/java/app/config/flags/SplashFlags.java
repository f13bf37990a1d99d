package app.config.flags;

/**
 * Splash switches. newMode picks the splash path of the home screen: false shows the in-layout
 * SplashView, true hands the splash to SplashManager in the splash container.
 */
public class SplashFlags {
    public static boolean newMode = false;
}
