package com.welvivan.hoverbrowser.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlFormatterTest {

    @Test
    public void typedTextBecomesALoadableAddress() {
        assertEquals("http://example.com/news", UrlFormatter.normalize(" example.com/news "));
        assertEquals("https://example.com/a?b=c", UrlFormatter.normalize("https://example.com/a?b=c"));
        assertEquals("file:///android_asset/about.html", UrlFormatter.normalize("file:///android_asset/about.html"));
        assertEquals("about:blank", UrlFormatter.normalize("about:blank"));
        // Text with spaces becomes a search: each space turns into + and & into %26, as in form
        // encoding.
        assertEquals("https://www.google.com/search?q=hover+browser+%26+more",
                UrlFormatter.normalize("hover browser & more"));
        // A single word with no dot is searched rather than loaded as a host.
        assertEquals("https://www.google.com/search?q=localhost", UrlFormatter.normalize("localhost"));
        // The spaces decide here even though the text contains a dot.
        assertEquals("https://www.google.com/search?q=what+is+example.com",
                UrlFormatter.normalize("what is example.com"));
    }
}
