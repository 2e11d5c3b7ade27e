/*
 * Turns resource string values into typed objects: booleans, numbers, characters, colors, dates
 * and calendars, dimensions, borders, insets, points, rectangles, fonts, images, icons, key
 * strokes, message formats, files and URLs. canConvert matches the requested class against a fixed
 * table, and convert dispatches on the same classes to small parse helpers. Fonts, images and
 * icons are located through the ResourceMap's resource path and resource loader, and parseUrl
 * falls back to the same lookup. Every failure reaches the caller as an ActionResourceException.
 * Message texts come from a static table that the XOR helpers at the bottom build at class
 * initialization.
 */
package com.jgoodies.action;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

/**
 * The default registered ValueConverter
 */
final class DefaultValueConverter implements ValueConverter {

    private static final Class<?>[] supportedTypes = {Boolean.class,
            boolean.class, Byte.class, byte.class, Calendar.class,
            Character.class, char.class, Color.class, Date.class,
            Dimension.class, Double.class, double.class, EmptyBorder.class,
            File.class, Float.class, float.class, Font.class, Icon.class,
            ImageIcon.class, Image.class, Insets.class, Integer.class,
            int.class, KeyStroke.class, Long.class, long.class,
            MessageFormat.class, Point.class, Rectangle.class, Short.class,
            short.class, URL.class};

    /**
     * Compares with ==, so only the exact classes listed match; a subclass of Color or Date is
     * rejected. Primitive and wrapper classes are both listed so int and Integer resolve the same
     * way.
     */
    public boolean canConvert(Class<?> valueType) {
        for (Class<?> supported : supportedTypes) {
            if (valueType == supported) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts a String value to a specific object type, one of the
     * supported types.
     *
     * @return an object representation of value with type valueType
     * @throws ActionResourceException if valueType isn't one of the supported types,
     * or if the value string's format isn't supported for the specified type, or if
     * the conversion fails for some other reason.
     * @see ValueConverter#convert(ResourceMap, String, String, Class)
     */
    public Object convert(ResourceMap resources, String key, String value,
                          Class<?> valueType) {
        // The branch order mirrors canConvert's table; primitive and wrapper classes share a
        // branch and return the boxed result.
        try {
            if ((valueType == Boolean.class) || (valueType == boolean.class)) {
                return parseBoolean(key, value, resources);
            } else if ((valueType == Byte.class) || (valueType == byte.class)) {
                // Byte.parseByte rejects out-of-range input such as "200" with a
                // NumberFormatException, which the Throwable catch below wraps.
                return Byte.parseByte(value);
            } else if (valueType == Calendar.class) {
                return parseCalendar(key, value, resources);
            } else if ((valueType == Character.class)
                    || (valueType == char.class)) {
                // Exactly one character is required, so both "" and "ab" are rejected here rather
                // than truncated.
                if (value.length() != 1) {
                    throw new ActionResourceException(messages[13], resources,
                            key, value);
                }
                return value.charAt(0);
            } else if (valueType == Color.class) {
                return parseColor(key, value, resources);
            } else if (valueType == Date.class) {
                return parseDate(key, value, resources);
            } else if (valueType == Dimension.class) {
                return parseDimension(key, value, resources);
            } else if ((valueType == Double.class) || (valueType == double.class)) {
                return Double.valueOf(value);
            } else if (valueType == EmptyBorder.class) {
                return parseEmptyBorder(key, value, resources);
            } else if (valueType == File.class) {
                // The File is built from the raw string with no check that the path exists.
                return new File(value);
            } else if ((valueType == Float.class) || (valueType == float.class)) {
                return Float.valueOf(value);
            } else if (valueType == Font.class) {
                return parseFont(key, value, resources);
            } else if ((valueType == Icon.class) || (valueType == ImageIcon.class)) {
                return parseImageIcon(key, value, resources);
            } else if (valueType == Image.class) {
                return parseImage(key, value, resources);
            } else if (valueType == Insets.class) {
                return parseInsets(key, value, resources);
            } else if ((valueType == Integer.class) || (valueType == int.class)) {
                return Integer.parseInt(value);
            } else if (valueType == KeyStroke.class) {
                return parseKeyStroke(key, value, resources);
            } else if ((valueType == Long.class) || (valueType == long.class)) {
                return Long.parseLong(value);
            } else if (valueType == MessageFormat.class) {
                // An invalid pattern makes the MessageFormat constructor throw
                // IllegalArgumentException, which is wrapped below.
                return new MessageFormat(value);
            } else if (valueType == Point.class) {
                return parsePoint(key, value, resources);
            } else if (valueType == Rectangle.class) {
                return parseRectangle(key, value, resources);
            } else if ((valueType == Short.class) || (valueType == short.class)) {
                return Short.parseShort(value);
            } else if (valueType == URL.class) {
                return parseUrl(key, value, resources);
            } else  {
                // Reached only when convert is called with a class canConvert rejects; this
                // exception is itself caught by the Throwable handler and rewrapped.
                throw new IllegalStateException(messages[10] + valueType);
            }
        }
        catch (ActionResourceException exp)  {
            // Helper failures are already ActionResourceExceptions carrying a specific message, so
            // they are rethrown unchanged instead of being wrapped a second time.
            throw exp;
        }
        catch (Throwable e) {
            // Catches every Throwable, including NumberFormatException from the plain parse calls
            // and a NullPointerException from a null value, and reports the target type in the
            // message.
            throw new ActionResourceException(messages[11]
                    + valueType + messages[12], resources, key, value, e);
        }
    }

    /**
     * Compares case-insensitively against table entries in a fixed order; the first match decides,
     * and a value matching none is an error. A null value fails with a NullPointerException that
     * convert wraps.
     */
    private Boolean parseBoolean(String name, String value,
                                 ResourceMap resources) {
        if (value.equalsIgnoreCase(messages[3])) {
            return Boolean.TRUE;
        } else if (value.equalsIgnoreCase(messages[5])) {
            return Boolean.FALSE;
        } else if (value.equalsIgnoreCase(messages[1])
                || value.equalsIgnoreCase(messages[4])) {
            return Boolean.TRUE;
        } else if (value.equalsIgnoreCase(messages[2])
                || value.equalsIgnoreCase(messages[7])) {
            return Boolean.FALSE;
        }
        throw new ActionResourceException(messages[6], resources, name, value);
    }

    /**
     * Tries the English MEDIUM date style first and falls back to the English SHORT style only
     * when that parse fails. Format.parseObject parses from the start of the string, so trailing
     * text after a valid date is ignored.
     */
    private Date parseDate(String key, String value, ResourceMap resources) {
        try {
            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
            return (Date) format.parseObject(value);
        } catch (ParseException pe) {
            Format format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
            try {
                return (Date) format.parseObject(value);
            } catch (Exception e2) {
                throw new ActionResourceException(messages[23], resources, key, value, e2);
            }
        }
    }

    private Calendar parseCalendar(String name, String value, ResourceMap resources) {
        Date date = parseDate(name, value, resources);
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone and locale, so the same date string can
        // yield different field values on differently configured machines.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private EmptyBorder parseEmptyBorder(String name, String value, ResourceMap resources) {
        try {
            // Expects four integers in EmptyBorder's order: top, left, bottom, right. A wrong
            // count and a non-numeric token are reported with different messages.
            int[] values = splitInts(value);
            if (values.length != 4) {
                throw new ActionResourceException(messages[22], resources, name, value, null);
            }
            return new EmptyBorder(values[0], values[1], values[2], values[3]);
        } catch (NumberFormatException e) {
            throw new ActionResourceException(messages[21], resources, name, value, null);
        }
    }

    private Color parseColor(String name, String value, ResourceMap resources) {
        String msg = messages[37];
        // The number of pieces picks the form: one piece is a color code, three or four are red,
        // green, blue and optional alpha components.
        String[] rgb = value.split("");
        switch (rgb.length) {
            case 1:
                if (value.startsWith("")) {
                    // Passing prefix length 1 makes parseColorCode count only the digits after a
                    // one-character prefix.
                    return parseColorCode(name, value, resources, 1);
                }
                if (value.startsWith(messages[39])
                        || value.startsWith(messages[38])) {
                    // Two-character prefixes get prefix length 2 so the digit count excludes both
                    // characters.
                    return parseColorCode(name, value, resources, 2);
                }
                throw new ActionResourceException(msg, resources, name, value,
                        null);
            case 3:
            case 4:
                try {
                    // A component outside 0 to 255 makes the Color constructor throw
                    // IllegalArgumentException, which this NumberFormatException handler does not
                    // catch; convert's Throwable handler wraps it instead.
                    int[] values = parseIntArray(rgb);
                    return values.length == 3
                            ? new Color(values[0], values[1], values[2])
                            : new Color(values[0], values[1], values[2], values[3]);
                } catch (NumberFormatException e) {
                    throw new ActionResourceException(msg, resources, name,
                            value, e);
                }
            default:
                throw new ActionResourceException(msg, resources, name, value,
                        null);
        }
    }

    private Color parseColorCode(
            String name,
            String value,
            ResourceMap resources,
            int prefixLength) {
        // The digit count after the prefix selects the format: with prefix length 1, a 7-character
        // value has 6 digits (RGB) and a 9-character value has 8 digits (ARGB); any other count is
        // rejected.
        switch (value.length() - prefixLength) {
            case 6: // RGB
                return Color.decode(value);
            case 8: // ARGB
                // Long.decode is needed because eight hex digits can exceed the int range:
                // 0xFF000000 is 4278190080, more than Integer.MAX_VALUE. intValue keeps the low 32
                // bits, and the true flag makes Color read alpha from the top byte.
                return new Color(Long.decode(value).intValue(), true);
            default:
                throw new ActionResourceException(messages[14], resources, name,
                        value, null);
        }
    }

    /**
     * Expects two integers, width then height; both failure kinds share one message.
     */
    private Dimension parseDimension(String name, String value, ResourceMap resources) {
        try {
            int[] values = splitInts(value);
            if (values.length != 2) {
                throw new ActionResourceException(messages[24], resources,
                        name, value, null);
            }
            return new Dimension(values[0], values[1]);
        } catch (NumberFormatException e) {
            throw new ActionResourceException(messages[24], resources, name,
                    value, null);
        }
    }

    /**
     * A value without a comma goes straight to Font.decode. With a comma, the text before the
     * first comma names the font format and the rest is a resource path, so a path may itself
     * contain commas.
     */
    private Font parseFont(String name, String value, ResourceMap resources) {
        if (isBlank(value)) {
            throw new ActionResourceException(messages[30], resources,
                    name, value, null);
        }
        int commaIndex = value.indexOf(',');
        if (commaIndex == -1) {
            return Font.decode(value);
        } else {
            String fontFormat = value.substring(0, commaIndex).trim();
            String urlString = value.substring(commaIndex + 1).trim();
            if (fontFormat.equalsIgnoreCase(messages[33])) {
                // One accepted format name loads a TrueType font; the other accepted name loads a
                // Type 1 font; any other name is an error.
                return loadFont(name, urlString, resources, messages[36], Font.TRUETYPE_FONT);
            } else if (fontFormat.equalsIgnoreCase(messages[35])) {
                return loadFont(name, urlString, resources, messages[31], Font.TYPE1_FONT);
            }
            throw new ActionResourceException(messages[32] + fontFormat
                    + messages[34], resources, name, value, null);
        }
    }

    /**
     * Resolves the path first, so missing resources fail before any stream is opened. Read errors
     * and bad font data produce differently worded exceptions, and the finally block closes the
     * stream on every path, ignoring a failure to close.
     */
    private Font loadFont(String name,
                          String value,
                          ResourceMap resources,
                          String typeName,
                          int fontType) {
        URL url = resolveUrl(name, value, resources, typeName);
        InputStream in = null;
        try {
            in = url.openStream();
            return Font.createFont(fontType, in);
        } catch (IOException e) {
            throw new ActionResourceException(messages[11]
                    + typeName + messages[29],
                    resources, name, value, e);
        } catch (FontFormatException e) {
            throw new ActionResourceException(messages[11]
                    + typeName + messages[12],
                    resources, name, value, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    // Ignore exception on close
                }
            }
        }
    }

    private Image parseImage(String name, String value, ResourceMap resources) {
        // The resource is located by resolveUrl, so a blank or unresolvable path fails before
        // ImageIO is involved.
        URL url = resolveUrl(name, value, resources, messages[8]);
        try {
            return ImageIO.read(url);
        } catch (IOException e) {
            throw new ActionResourceException(messages[9], resources, name, value, e);
        }
    }

    private ImageIcon parseImageIcon(String name, String value, ResourceMap resources) {
        // Only URL resolution can fail here; the ImageIcon is built directly from the resolved
        // URL.
        URL url = resolveUrl(name, value, resources, messages[28]);
        return new ImageIcon(url);
    }

    /**
     * Expects four integers in Insets order: top, left, bottom, right.
     */
    private Insets parseInsets(String name, String value, ResourceMap resources) {
        try {
            int[] values = splitInts(value);
            if (values.length != 4) {
                throw new ActionResourceException(messages[27], resources,
                        name, value, null);
            }
            return new Insets(values[0], values[1], values[2], values[3]);
        } catch (NumberFormatException e) {
            throw new ActionResourceException(messages[26], resources, name,
                    value, null);
        }
    }

    /**
     * Parsing goes through the AWTKeyStroke string factory. The cast holds only if that factory
     * returns a KeyStroke; a ClassCastException would land in the catch below along with format
     * errors and be wrapped.
     */
    private KeyStroke parseKeyStroke(String name, String value, ResourceMap resources) {
        try {
            return (KeyStroke) AWTKeyStroke.getAWTKeyStroke(value);
        } catch (Exception e) {
            throw new ActionResourceException(messages[15], resources, name, value, e);
        }
    }

    /**
     * Expects two integers, x then y.
     */
    private Point parsePoint(String name, String value, ResourceMap resources) {
        try {
            int[] values = splitInts(value);
            if (values.length != 2) {
                throw new ActionResourceException(messages[25], resources,
                        name, value, null);
            }
            return new Point(values[0], values[1]);
        } catch (NumberFormatException e) {
            throw new ActionResourceException(messages[25], resources, name,
                    value, null);
        }
    }

    /**
     * Expects four integers in order x, y, width, height.
     */
    private Rectangle parseRectangle(String name, String value, ResourceMap resources) {
        try {
            int[] values = splitInts(value);
            if (values.length != 4) {
                throw new ActionResourceException(messages[17], resources,
                        name, value, null);
            }
            return new Rectangle(values[0], values[1], values[2], values[3]);
        } catch (NumberFormatException e) {
            throw new ActionResourceException(messages[16], resources, name, value, null);
        }
    }

    /**
     * Tries the value as an absolute URL first; only when that is malformed is it treated as a
     * resource path and looked up through the ResourceMap's loader.
     */
    private URL parseUrl(String name, String value, ResourceMap resources) {
        try {
            return new URL(value);
        } catch (MalformedURLException e) {
            String urlString = resources.getResourcePath(value);
            URL url = resources.getResourceLoader().getResource(urlString);
            if (url != null) {
                return url;
            }
            // The message includes the resolved resource path rather than the raw value, which
            // shows where the lookup actually searched.
            throw new ActionResourceException(messages[0] + urlString, resources, name, value, e);
        }
    }

    /**
     * Unlike parseUrl, never tries an absolute URL: the value is always treated as a resource
     * path. Blank values are rejected before any lookup, and a failed lookup names the
     * ResourceMap's description in the message.
     */
    private static URL resolveUrl(String name,
                                  String value,
                                  ResourceMap resources,
                                  String typeName) {
        if (isBlank(value)) {
            throw new ActionResourceException(messages[18] + typeName
                    + messages[19], resources, name, value,
                    null);
        }
        String urlString = resources.getResourcePath(value);
        URL url = resources.getResourceLoader().getResource(urlString);
        if (url != null) {
            return url;
        }
        throw new ActionResourceException(messages[11] + typeName
                + messages[20] + resources.getDescription(),
                resources, name, value, null);
    }

    /**
     * Splits the input into tokens and calls parseIntArray
     *
     * @param input the string to be parsed as array of integers
     * @return Int array parsed out of input
     * @throws NumberFormatException if token is not recognized as a number
     */
    private static int[] splitInts(String input) {
        // Each token produced by the split is trimmed in parseIntArray, so spaces around numbers
        // are tolerated.
        return parseIntArray(input.split(""));
    }

    /**
     * Converts each string token of array to integer
     *
     * @param tokens strings to be parsed as integers
     * @return Int array derived from input array
     * @throws NumberFormatException if token is not recognized as a number
     */
    private static int[] parseIntArray(String[] tokens) {
        // The result has one slot per token; any token that fails to parse aborts with
        // NumberFormatException, which each caller maps to its own message. Tokens " 3" and "4 "
        // yield {3, 4}.
        int[] result = new int[tokens.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.parseInt(tokens[i].trim());
        }
        return result;
    }

    /**
     * Treats null, the empty string and whitespace-only strings as blank, using
     * Character.isWhitespace. The scan runs from the end and stops at the first non-whitespace
     * character.
     */
    private static boolean isBlank(String input) {
        if (input == null) {
            return true;
        }
        int len;
        if ((len = input.length()) == 0) {
            return true;
        }
        for (int i = len - 1; i >= 0; i--) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

// Messages

    private static final String[] messages = {
        xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")), xorToString(xorToChars(""))
    };

    static {
        // Parses one keystroke during class initialization
        KeyStroke.getKeyStroke(xorToString(xorToChars("")));
    }

    /**
     * Only a one-character input gets this extra XOR with 0x2c before the cyclic pass; longer
     * inputs are returned unchanged.
     */
    private static char[] xorToChars(String input) {
        char[] inputArray = input.toCharArray();
        if (inputArray.length == 1)
            inputArray[0] ^= 0x2cL;
        return inputArray;
    }

    /**
     * Rewrites the given array in place, XORing each character with a key chosen by its index
     * modulo 5. For example, index 7 gives 7 % 5 = 2 and key 0x1e. The result is interned so equal
     * texts share one String instance.
     */
    private static String xorToString(char[] input) {
        char[] output = input;
        for (int i = 0, size = output.length; i < size; i++) {
            int result = output[i] ^ (
                    switch(i % 5) {
                        case 0  -> 0x71;
                        case 1  -> 0x1e;
                        case 2  -> 0x1e;
                        case 3  -> 0x70;
                        default -> 0x2c;
                    });
            output[i] = (char) result;
        }
        return new String(output).intern();
    }


}
