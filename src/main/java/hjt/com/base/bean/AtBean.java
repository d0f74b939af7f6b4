/*
 * Holds one mention's text and range. Only the offsets have getters, so the name cannot be read
 * back from it.
 */
package hjt.com.base.bean;

/**
 * A mention found in a message: the matched text and its start and end offsets in the
 * message's body text.
 */
public class AtBean {
    private String name;
    private int startPos;
    private int endPos;

    public AtBean(String name, int startPos, int endPos) {
        this.name = name;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }
}
