/*
 * Holds two attribute values of a mention's anchor; only the id can be read back, since className
 * has no getter.
 */
package hjt.com.base.bean;

/**
 * The id and class attributes of a mention's anchor tag; the id is the mentioned user's.
 */
public class AtHtmlBean {
    private String id;
    private String className;

    public AtHtmlBean(String id, String className) {
        this.id = id;
        this.className = className;
    }

    public String getId() {
        return id;
    }
}
