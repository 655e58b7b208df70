/*
 * One row for GroupedAdapter, which shows its icon, title and description. The four-argument
 * constructor leaves note at its empty default, and the five-argument one sets it too.
 */
package app.grouplist;

public class ResultRow {
    public String title, description, value;
    public String note = "";
    public int iconRes;

    public ResultRow(int iconRes, String title, String description, String value) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.value = value;
    }
    public ResultRow(int iconRes, String title, String description, String value, String note) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.value = value;
        this.note = note;
    }
}
