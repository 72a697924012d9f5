/*
 * Holds two filter lists of the same bean type, languages and new_languages, each read through its
 * own getter.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of /v1/index/languages.
 */
public class CountryData {
    private List<CountryBean> languages;
    private List<CountryBean> new_languages;

    public List<CountryBean> getLanguages() {
        return languages;
    }

    public List<CountryBean> getNew_languages() {
        return new_languages;
    }
}
