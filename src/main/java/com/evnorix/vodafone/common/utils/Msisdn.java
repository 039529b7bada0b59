package com.evnorix.vodafone.common.utils;

import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Msisdn {

    /**
     * Matches exactly 9 digits with no country code or separators: an allowed three-digit prefix
     * plus six more. For example "601123456" matches, while "420601123456" does not.
     */
    public static final String REG_EX_VALID_MSISDN =
            "^" +
            //Allowed prefixes: 2xx, 3xx, 4xx, 5xx, 601, 602, 603, 604, 605, 606, 607, 608, 700, 701, 702, 703, 704, 705, 72x, 73x, 77x, 79x, 910, 95x, 960, 961, 962, 963, 964, 965, 966, 967, 968, 969, 971, 972, 973, 974
            "(2\\d\\d|3\\d\\d|4\\d\\d|5\\d\\d|601|602|603|604|605|606|607|608|700|701|702|703|704|705|72\\d|73\\d|77\\d|79\\d|910|95\\d|960|961|962|963|964|965|966|967|968|969|971|972|973|974)" +
            "\\d{6}" + //all numbers have 9 digits
            "$";

    public static final String COUNTRY_CODE_CZ = "420";

    public final String number;
    public String countryCode;

    /**
     * Creates new instance of Msisdn, msisdn will be cleaned up
     * and phone number part will be extracted from it.
     *
     * @param msisdn Msisdn in any format.
     * @see Msisdn#toString()
     */
    public Msisdn(String msisdn) {

        String normalizeMsisdn;

        // Any exception during normalization gives an empty number and an empty country code, so
        // construction never throws.
        try {
            normalizeMsisdn = normalizePhoneNumber(msisdn);
        } catch (Exception ex) {
            normalizeMsisdn = "";
        }

        // Nine digits are taken as a national number, and country code 420 is assumed.
        if (normalizeMsisdn.length() == 9) {
            number = normalizeMsisdn;
            countryCode = COUNTRY_CODE_CZ;

        } else if(isInternationalLength(normalizeMsisdn.length())) {

            // For 12 to 15 digits, "420601123456" becomes number "601123456" with code "420". Any
            // other prefix keeps all digits and gets an empty code.
            boolean isCzCountryCode = isCzCountryCode(normalizeMsisdn);
            number = isCzCountryCode ? normalizeMsisdn.substring(3) : normalizeMsisdn;
            countryCode = isCzCountryCode ? COUNTRY_CODE_CZ : "";
        } else {
            // Other lengths are kept unchanged with an empty code, for example "12345".
            number = normalizeMsisdn;
            countryCode = "";
        }
    }

    /**
     * Determines whether the specified msisdn is cz country code.
     *
     * @param msisdn The phone number to be checked
     * @return true if msisdn has a cz country prefix; otherwise, false.
     */
    public static boolean isCzCountryCode(final String msisdn) {
        // substring throws for strings shorter than 3 characters. The constructor only calls this
        // with at least 12 digits.
        final String prefix = msisdn.substring(0, 3);
        return prefix.equals(COUNTRY_CODE_CZ);
    }

    /**
     * Determines if the length fits a number with international prefix
     */
    public static boolean isInternationalLength(int length) {
        return length >= 12 && length <= 15;
    }

    /**
     * Determines if provided text is valid based on local phone number format
     *
     * @param text The text to be evaluated
     * @return true if text is valid based on local phone number format, false otherwise
     */
    public static boolean isValidDefaultMsisdn(final TextView text) {
        return isValidDefaultMsisdn(text.getText().toString());
    }

    /**
     * Determines if provided text is a valid msisdn in Czech Rep. phone format
     *
     * @param msisdn The phone msisdn to be evaluated
     * @return true if msisdn is valid number in Czech Rep. phone format, false otherwise;
     */
    public static boolean isValidCzMsisdn(final String msisdn) {
        return Pattern.matches(REG_EX_VALID_MSISDN, msisdn);
    }

    public static boolean isValidDefaultMsisdn(final String msisdn) {
        // Checks the length only, not the digits or prefixes.
        return msisdn.length() == 9 || isInternationalLength(msisdn.length());
    }

    public static boolean isValidMsisdn(final String msisdn, boolean isOnlyCzValid) {
        // When isOnlyCzValid is true, the strict prefix pattern is applied; otherwise only the
        // length is checked.
        return isOnlyCzValid ? isValidCzMsisdn(msisdn) : isValidDefaultMsisdn(msisdn);
    }

    private String normalizePhoneNumber(String phoneNumber) {
        // Strips every non-digit, then up to four leading zeros. Both "+420 601 123 456" and
        // "00420 601123456" become "420601123456".
        return phoneNumber.replaceAll("[^0-9]", "").replaceAll("^[0]{1,4}", "");
    }

    /**
     * The result keeps the input order and size; each entry carries the country code when one was
     * found.
     */
    public static List<String> parseMsisdns(List<String> msisdns, boolean isInternational){
        List<String> newMsisdns = new ArrayList<>(msisdns.size());

        for (String msisdn : msisdns) {
            Msisdn current = new Msisdn(msisdn);
            newMsisdns.add(current.toStringWithCountryCode());
        }
        return newMsisdns;
    }

    /**
     * @return raw phone number
     */
    public String getNumber() {
        return number;
    }


    /**
     * @return phone number without the Czech country code.
     */
    @NonNull
    @Override
    public String toString() {
        return number;
    }

    /**
     * @return phone number prefixed with its country code, if known.
     */
    public String toStringWithCountryCode() {
        // With an unknown country code this is just the number.
        return countryCode + number;
    }
}
