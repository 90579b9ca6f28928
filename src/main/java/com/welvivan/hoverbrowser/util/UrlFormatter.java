/*
 * Three ordered checks, and the first match returns: a known scheme prefix, dotted text without
 * whitespace, and otherwise a search query.
 */
package com.welvivan.hoverbrowser.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Turns what the user typed into an address the WebView can load.
 */
public class UrlFormatter {

    public static String normalize(String input) {
        // Trimming first keeps leading or trailing spaces from failing the whitespace test.
        String text = input.trim();
        // An address that names its scheme loads as it is.
        if (text.matches("(?i)(https?|file|about|javascript|data|content|ftp|mailto):.*")) {
            return text;
        }
        // A host name, with or without a path, gets http:// in front.
        if (text.contains(".") && !text.matches(".*\\s.*")) {
            // E.g. name.tld/page gets the prefix, while "a.b c" contains a space and text like
            // localhost has no dot, so both become searches.
            return "http://" + text;
        }
        // Anything else is a web search for the text.
        try {
            // The encoder turns spaces into + and escapes reserved characters. UTF-8 is a charset
            // every Java platform must support, so the catch is not reached in practice.
            return "https://www.google.com/search?q=" + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
