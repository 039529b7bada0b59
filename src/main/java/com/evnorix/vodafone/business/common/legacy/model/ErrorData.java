/*
 * Error payload that pairs a detail string with localised message variants.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import java.io.Serializable;
import java.util.List;

public class ErrorData implements Serializable {
    public String detail;
    public List<LocalizationString> errorMessage;
}
