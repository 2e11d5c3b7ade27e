/*
 * Resolves external entities met while the help and map files are parsed. Three fixed system
 * identifiers from the strings table are each mapped to a resource path, which is opened through
 * HelpSet.openResourceStream. Any other identifier yields null, which per SAX tells the parser to
 * open the identifier itself.
 */
package com.jgoodies.uifextras.help;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Used during parsing the help and map files.
 */
final class HelpEntityResolver implements EntityResolver {



    /**
     * Only reachable through the package constructor below, which ignores its tag argument.
     */
    private HelpEntityResolver() {
    }



    // Implementing EntityResolver ******************************************

    public InputSource resolveEntity(String publicId, String systemId) {

        String url;

        // Mapping pairs are checked in order: strings[5] to strings[1], strings[3] to strings[0],
        // strings[2] to strings[4].
        if (systemId.equals(strings[5])) {
            url = strings[1];

        } else if (systemId.equals(strings[3])) {
            url = strings[0];

        } else if (systemId.equals(strings[2])) {
            url = strings[4];

        } else {
            // Unknown identifiers fall back to the parser's default resolution.
            return null;
        }

        InputStream input = HelpSet.openResourceStream(url);
        return new InputSource(input);
    }



    // Synthetic constructor

    HelpEntityResolver(ResolverTag tag) {
        this();
    }



    // String decoding ------------------------------------------------------

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x1b : i % 5 == 1 ? 0x27 : i % 5 == 2 ? 0x32 : i % 5 == 3 ? 0x21 : 0x03;
        }
        return new String(ca).intern();
    }

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x03;
        return ca;
    }
    /**
     * Built once at class load; resolveEntity reads the entries only by index.
     */
    private static final String[] strings = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
}
