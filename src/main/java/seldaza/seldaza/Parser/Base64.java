package seldaza.seldaza.Parser;

/**
 * Standard Base64 (padded, no line breaks), as the server expects for passwords.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] source) {
        return android.util.Base64.decode(source, android.util.Base64.NO_WRAP);
    }
}
