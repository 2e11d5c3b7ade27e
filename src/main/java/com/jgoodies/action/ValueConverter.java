package com.jgoodies.action;

/**
 * Converts String resources to other objects. Converters are registered via
 * the ConverterRegistry.
 * 
 */
public interface ValueConverter {

    /**
     * Can this converter convert String resource entries to the specified
     * type, T?
     *
     * @param valueType the requested value type, T
     * @return true, if this object supports converting to the specified value type
     */
    boolean canConvert(Class<?> valueType);


    /**
     * Converts an individual String resource to the requested value type and
     * returns an object of that type.
     *
     * @param resourceMap the resource map the value belongs to
     * @param valueName  the String resource's key
     * @param value      the String resource value
     * @param valueType  the object type to which value should be converted
     * @return the value object converted to value type 
     */
    Object convert(ResourceMap resourceMap,String valueName, String value, Class<?> valueType);

}
