/*
 * Returns "fabric" as the current loader target, a fixed string with no detection.
 */
package architectury_inject_sunflower_common_1ffe49872dce4f8a8449958337aaebc6_85305e49b380d650a52f818ef7f21abdaffed354323d541fc5ad4c53534cc387common13devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
