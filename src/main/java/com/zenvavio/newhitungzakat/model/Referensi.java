package com.zenvavio.newhitungzakat.model;

public class Referensi {

    public final String title;
    public final String description;

    public Referensi(String title, String description) {
        // Fields are final, so an instance never changes.
        this.title = title;
        this.description = description;
    }
}
