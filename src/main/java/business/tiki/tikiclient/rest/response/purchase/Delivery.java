/*
 * Delivery details of a store document: code, city and object ids, contact fields, name parts and
 * a note. Gson fills the fields from replies. toString does not describe the object; instead it
 * builds a JSON text that skips unset values, so logging or string concatenation yields that JSON.
 */
package business.tiki.tikiclient.rest.response.purchase;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delivery {

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("city")
    @Expose
    public Integer city;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("firstname")
    @Expose
    public String firstname;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("patronymic")
    @Expose
    public String patronymic;
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("object")
    @Expose
    public Integer object;

    /**
     * The local JsonObject named object shadows the Integer field of the same name, so that field
     * is never written here. Code is added unconditionally, whatever its value.
     */
    @Override
    public String toString() {
        JsonObject object = new JsonObject();

        object.addProperty("code", code);

        // A city of 0 is treated as unset, just like null. For example, city 0, email "" and phone
        // "+1" produce JSON holding only code and "phone":"+1".
        if (city != null && city != 0) {
            object.addProperty("city", city);
        }
        // Each string field below is written only when non-null and non-empty, so an empty string
        // never reaches the output.
        if (email != null && !email.isEmpty()) {
            object.addProperty("email", email);
        }
        if (phone != null && !phone.isEmpty()) {
            object.addProperty("phone", phone);
        }
        if (address != null && !address.isEmpty()) {
            object.addProperty("address", address);
        }
        if (firstname != null && !firstname.isEmpty()) {
            object.addProperty("firstname", firstname);
        }
        if (lastname != null && !lastname.isEmpty()) {
            object.addProperty("lastname", lastname);
        }
        if (patronymic != null && !patronymic.isEmpty()) {
            object.addProperty("patronymic", patronymic);
        }
        if (note != null && !note.isEmpty()) {
            object.addProperty("note", note);
        }


        return object.toString();
    }

}
