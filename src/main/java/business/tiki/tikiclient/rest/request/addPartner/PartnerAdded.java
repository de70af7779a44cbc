/*
 * Mutable holder for a new partner's details; gender defaults to 0 when it is not set.
 */
package business.tiki.tikiclient.rest.request.addPartner;

public class PartnerAdded {
    public String birthday;
    public String parentLogin;
    public String login;
    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public int gender;
}
