/*
 * Mutable holder of an int id, a title and an int resId. It makes no null checks, so title may be
 * null.
 */
package e.sk.unitconverter.model;

public class ConversationModel {

    private int Id;
    private int resId;
    private String title;

    /**
     * The arguments come in the order id, title, resId, which is not the order the fields are
     * declared in.
     */
    public ConversationModel(int id, String title, int resId) {
        this.Id = id;
        this.title = title;
        this.resId = resId;
    }

    public int getId() {
        return this.Id;
    }

    public int getResId() {
        return this.resId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
