/*
 * Same shape as DramaLangBO; a missing list stays null.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * Drama languages offered for the user's country and the default one.
 */
public class CountryBO {
    public String defaultLanguage;
    public List<String> languageTypes;
}
