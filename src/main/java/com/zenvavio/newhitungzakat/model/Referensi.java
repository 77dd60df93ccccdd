package com.zenvavio.newhitungzakat.model;

public class Referensi {

    public final String title;
    public final String description;

    public Referensi(String name, String lead) {
        // Fields are final, so an instance never changes; name is stored as title and lead as
        // description.
        this.title = name;
        this.description = lead;
    }
}
