package business.tiki.tikiclient;

public class Config {
    /**
     * The client id that requests send before a member has a token.
     */
    public static final String CLIENT_ID = "android";
}
