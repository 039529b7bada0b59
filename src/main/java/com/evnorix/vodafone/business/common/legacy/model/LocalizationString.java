/*
 * One text in a given language, with an optional title that the constructor leaves unset.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import java.io.Serializable;

public class LocalizationString implements Serializable {

    public String text;
    public String language;
    public String title;

    public LocalizationString(String text, String language) {
        this.text = text;
        this.language = language;
    }
}
