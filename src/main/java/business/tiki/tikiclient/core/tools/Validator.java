package business.tiki.tikiclient.core.tools;

import android.util.Patterns;

/**
 * Rules of the registration and partner forms; each matches the error text the forms show.
 */
public class Validator {

    public static final int PASSWORD_VALID = 1;
    public static final int PASSWORD_TOO_SHORT = -1;
    public static final int PASSWORD_NO_DIGIT = -2;
    public static final int PASSWORD_NO_LETTERS = -3;

    private static final int PASSWORD_MIN_LENGTH = 6;

    /**
     * At least two letters, letters and hyphens only.
     */
    public static boolean checkName(String name) {
        return name.matches("[\\p{L}-]{2,}");
    }

    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 10 to 15 digits; the call adds the "+".
     */
    public static boolean checkPhone(String phone) {
        return phone.matches("\\d{10,15}");
    }

    /**
     * Digits only; empty is allowed, as the sponsor id is optional.
     */
    public static boolean checkOnlyNumbers(String text) {
        return text.matches("\\d*");
    }

    public static int checkPassword(String password) {
        if (password.length() < PASSWORD_MIN_LENGTH) return PASSWORD_TOO_SHORT;
        if (!password.matches(".*\\d.*")) return PASSWORD_NO_DIGIT;
        if (!password.matches(".*\\p{L}.*")) return PASSWORD_NO_LETTERS;
        return PASSWORD_VALID;
    }
}
