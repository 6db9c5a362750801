package pe.cubicol.android.alexanderfleming;

/** What the Android build would generate for the app: its id (the FileProvider's authority starts with it). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "pe.cubicol.android.alexanderfleming";

    private BuildConfig() {
    }
}
