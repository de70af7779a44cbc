/*
 * Mutable holder for registration input. countryId is boxed so it can stay null, while packageType
 * and gender default to 0.
 */
package business.tiki.tikiclient.rest.request.registration;

public class RegistrationDataScope {
    public Integer countryId;
    public String sponsorId;
    public String firstname;
    public String lastname;
    public String email;
    public String phone;
    public String password;
    public int packageType;
    public int gender;
}
