package business.tiki.tikiclient.core.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    /**
     * MD5 of the text as 32 lowercase hex digits, the form of the request hash.
     */
    public static String md5Custom(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns the date part of a server time, "2018-05-17", into "17.05.2018". Text that is no such
     * date is returned as it is.
     */
    public static String getRusFormatData(String serverDate) {
        try {
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            server.setLenient(false);
            return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(server.parse(serverDate.trim()));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
