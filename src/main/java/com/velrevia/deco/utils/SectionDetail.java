package com.velrevia.deco.utils;

/**
 * One dropdown option: the id sent to the server, the name shown, and for exams the maximum marks.
 */
public class SectionDetail {
    private String id;
    private String name;
    private String limit;

    public SectionDetail(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SectionDetail(String id, String name, String limit) {
        this.id = id;
        this.name = name;
        this.limit = limit;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null for options built without a limit.
     */
    public String getLimit() {
        return limit;
    }
}
