/*
 * Holds string constants for a REST client: request or response field keys, plus two standard HTTP
 * header names. Callers read them statically instead of repeating literals, so each wire name is
 * spelled out in one place.
 */
package business.tiki.tikiclient.rest;

/**
 * Never instantiated in the code shown; every member is static, and the class only groups names.
 */
public class Field {

    static public String ACCOUNT = "account";
    static public final String BIRTHDAY = "birthday";
    static public final String CLIENT = "client";
    static public final String CURRENCY = "currency";
    static public final String DELIVERY = "delivery";
    static public final String EMAIL = "email";
    static public final String EXPIRE = "expire";
    static public final String FIELD_AGENT_ACCOUNT = "field_agent_account";
    static public final String FIELD_BANK_BIC = "field_bank_bic";
    static public final String FIELD_BANK_NAME = "field_bank_name";
    static public final String FIELD_COUNTRY = "field_country";
    static public final String FIELD_USER_CARD_TYPE = "field_user_card_type";
    /**
     * The constant name splits "FULL_NAME", but the wire value is "fullname" with no underscore.
     */
    static public final String FIELD_USER_FULL_NAME = "field_user_fullname";
    static public final String FIELD_USER_INN = "field_user_inn";
    /**
     * Callers using this constant put their value under the key "address", not a key containing
     * "firebase" or "token".
     */
    static public final String FIREBASE_TOKEN = "address";
    static public final String FIRST_NAME = "firstname";
    static public final String GENDER = "gender";
    static public final String GOODS = "goods";
    static public final String HASH = "hash";
    /**
     * These two are HTTP header names rather than body or query fields, so their capitalization
     * follows the HTTP convention.
     */
    static public final String HEADER_CACHE_CONTROL = "Cache-Control";
    static public final String HEADER_CONTENT_TYPE = "Content-Type";
    static public final String ID = "id";
    static public final String IP_ADDRESS = "ip_address";
    static public final String LAST_NAME = "lastname";
    static public final String LIMIT = "limit";
    static public final String LOGIN = "login";
    static public final String METHOD = "method";
    static public final String METHODS = "methods";
    static public final String MOBILE = "mobile";
    static public final String PARENT_LOGIN = "parent_login";
    static public final String PASSWD = "passwd";
    static public final String PATH = "path";
    static public final String PHONE = "phone";
    static public final String PROTECTION = "protection";
    /**
     * The wire key is "parent_id", like PARENT_LOGIN's "parent_" prefix.
     */
    static public final String SPONSOR_ID = "parent_id";
    static public final String TAKE = "take";
    static public final String TOKEN = "token";
    static public final String TYPE = "type";
    static public final String USER_ACCOUNT = "user_account";
    static public final String VALUE = "value";
    static public final String VISITOR_LOGIN = "visitor_login";
}
