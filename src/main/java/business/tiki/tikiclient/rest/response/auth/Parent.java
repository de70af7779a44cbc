/*
 * Person record nested under "parent" in the login response; as a RealmObject it can be persisted
 * by Realm as received.
 */
package business.tiki.tikiclient.rest.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Parent extends RealmObject {

    /**
     * As the Realm primary key, id picks the stored row, so two objects with the same id map to
     * one record.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    public Long id;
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
    @SerializedName("numb")
    @Expose
    public Long numb;

}
