package vn.com.welmenia.sctvonline.model.language;

/**
 * One language choice: its id in the list, the name shown and the locale value ("vi", "en") saved
 * as LANGUAGE_KEY.
 */
public class Language {
    private int id;
    private String name;
    private String value;

    public Language(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
