package e.sk.unitconverter.model;

import wa.m_2;

/**
 * Mutable holder of an id plus title and value strings. The constructor and both setters pass each
 * string through m_2.f before storing it.
 */
public final class ConversationListModel {

    private int id;

    private String title;

    private String value;

    public ConversationListModel(int id, String title, String value) {
        m_2.f(title, "title");
        m_2.f(value, "value");
        this.id = id;
        this.title = title;
        this.value = value;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        m_2.f(title, "<set-?>");
        this.title = title;
    }

    public final void setValue(String value) {
        m_2.f(value, "<set-?>");
        this.value = value;
    }
}
