package unnamed;

/** The file being cut and the slice chosen on it, in milliseconds. */
public class Timeline {
    private String path;
    /**
     * No check keeps end at or after start.
     */
    private int start;
    private int end;

    public void setPath(String path) {
        this.path = path;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
