package com.net.httpworker.entity;

/**
 * Carries the favourite-language answer to the login screen.
 */
public class FavAccessToken {
    private FavLanguage favLanguage;

    public FavLanguage getFavLanguage() {
        return favLanguage;
    }

    public void setFavLanguage(FavLanguage favLanguage) {
        this.favLanguage = favLanguage;
    }
}
