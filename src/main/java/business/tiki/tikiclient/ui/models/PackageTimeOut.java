/*
 * An id, a name and an icon int, set once in the constructor and kept as public fields.
 */
package business.tiki.tikiclient.ui.models;

public class PackageTimeOut {
    public long id;
    public String name;
    public int icon;

    public PackageTimeOut(long id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
