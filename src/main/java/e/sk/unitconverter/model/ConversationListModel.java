package e.sk.unitconverter.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable holder of an id plus title and value strings. The constructor and both setters pass each
 * string through Intrinsics.checkNotNullParameter before storing it.
 */
public final class ConversationListModel {

    private int id;

    private String title;

    private String value;

    public ConversationListModel(int id, String title, String value) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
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
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
