package com.net.httpworker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A language the app's own texts can be switched to.
 */
public class LanguageBean {
    private final String name;
    private final String language;
    private final String country;

    public LanguageBean(String name, String language, String country) {
        this.name = name;
        this.language = language;
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The languages offered on the app language page, in display order.
     */
    public static List<LanguageBean> createList() {
        List<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean("English", "en", "US"));
        list.add(new LanguageBean("हिन्दी", "hi", "IN"));
        return list;
    }
}
