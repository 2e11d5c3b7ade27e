package com.jgoodies.action;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry for {@code ValueConverter}s.
 * 
 * @see ValueConverter
 * @see DefaultValueConverter
 */
public final class ConverterRegistry {

    private static final List<ValueConverter> converters;

    private static final Map<Class<?>, ValueConverter> cache;

    static {
        converters = new CopyOnWriteArrayList<>();
        cache = new ConcurrentHashMap<>();

        register(new DefaultValueConverter());
    }


    /**
     * Adds the specified converter to this registry. The converter
     * will be invoked with higher priority than any previously added
     * converters and, in particular, it'll be checked first by {@code
     * getConverter}.<p>
     *
     * @param converter the new converter
     * @throws IllegalArgumentException if the argument is null
     */
    public static synchronized void register(ValueConverter converter) {
        if (converter == null)
            throw new IllegalArgumentException(messages[1]);

        converters.add(0, converter);
        clearCache();
    }

    /**
     * Returns the highest priority registered converter object that
     * supports conversion to the specified {@code valueType}.
     * Returns {@code null} if it finds no matching {@code
     * ValueConverter}.
     *
     * @param valueType the value type
     * @throws IllegalArgumentException if {@code valueType} is null
     * @return a {@code ValueConverter} that supports conversion to
     *              the specified type or null
     */
    public static synchronized ValueConverter getConverter(Class<?> valueType) {
        if (valueType == null)
            throw new IllegalArgumentException(messages[0]);
        
        ValueConverter convertor = cache.get(valueType);
        if (convertor == null) {
            convertor = findConverter(valueType);
            if (convertor != null) {
                cache.put(valueType, convertor);
            }
        }
        return convertor;
    }

    private static ValueConverter findConverter(Class<?> valueType) {
        for (ValueConverter convertor : converters) {
            if (convertor.canConvert(valueType)) {
                return convertor;
            }
        }
        return null;
    }

    private static void clearCache() {
        cache.clear();
    }

    private static final String[] messages = {
            xorToString(xorToChars("")),
            xorToString(xorToChars(""))
    };

    private static char[] xorToChars(String input) {
        char[] inputArray = input.toCharArray();
        if (inputArray.length == 1)
            inputArray[0] ^= 0x58L;
        return inputArray;
    }

    private static String xorToString(char[] input) {
        char[] output = input;
        for (int i = 0, size = output.length; i < size; i++) {
            int result = output[i] ^ (
                    switch(i % 5) {
                        case 0  -> 0x26;
                        case 1  -> 0x73;
                        case 2  -> 0x1d;
                        case 3  -> 0xa;
                        default -> 0x58;
                    });
            output[i] = (char) result;
        }
        return new String(output).intern();
    }
}
