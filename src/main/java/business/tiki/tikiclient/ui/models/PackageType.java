/*
 * An id and a name, both set in the constructor and kept as public fields.
 */
package business.tiki.tikiclient.ui.models;

public class PackageType {
    public long id;
    public String name;

    public PackageType(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
