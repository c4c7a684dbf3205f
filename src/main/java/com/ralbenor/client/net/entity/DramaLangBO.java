/*
 * Plain holder; nothing here checks that defaultLanguage appears in languageTypes.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * Drama languages offered and the default one.
 */
public class DramaLangBO {
    public String defaultLanguage;
    public List<String> languageTypes;
}
