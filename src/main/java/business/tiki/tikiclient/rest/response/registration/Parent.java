/*
 * Gson-mapped parent record nested in the registration reply.
 */
package business.tiki.tikiclient.rest.response.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parent {
    /**
     * Typed as Integer, unlike id below, so a non-numeric value under this key makes Gson fail the
     * whole parse.
     */
    @SerializedName("numb")
    @Expose
    public Integer numb;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("firstname")
    @Expose
    public String firstname;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("patronymic")
    @Expose
    public String patronymic;
}
