/*
 * Reads a class's properties bundle by key and turns the string values into typed values.
 * getObject is the one lookup path: every typed getter ends there, strings come back unchanged,
 * and other types go to the converter found for them. That converter also receives this map, so it
 * can resolve relative paths through getResourcePath and getResourceLoader.
 */
package com.jgoodies.action;

import java.awt.Image;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;

/**
 * Provides the resources of a class: the strings of the properties bundle
 * named after the class, and values of other types converted from these
 * strings by the {@link ConverterRegistry}. Relative resource paths,
 * e.g. of icons, are resolved against the class's package.
 *
 * @see Application#getResourceMap(Class)
 */
public final class ResourceMap {

    /**
     * Restricts the bundle lookup to .properties files, so a class-based bundle with the same name
     * is never loaded.
     */
    private static final ResourceBundle.Control PROPERTIES =
            ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    private final String bundleName;
    private final ClassLoader loader;
    private final String resourceDir;

    ResourceMap(Class<?> type) {
        bundleName = type.getName();
        loader = type.getClassLoader();
        String packageName = type.getPackageName();
        // The package directory with a trailing slash, e.g. "com/x/" for com.x.App; it is empty
        // for the default package, so relative paths stay as they are.
        resourceDir = packageName.isEmpty() ? "" : packageName.replace('.', '/') + '/';
    }

    public String getBundleName() {
        return bundleName;
    }

    /**
     * Returns the string for the given key; if arguments are given,
     * the string is used as format for them.
     *
     * @throws MissingResourceException if the key is missing
     */
    public String getString(String key, Object... args) {
        String value = getObject(key, String.class);
        // Without arguments the value comes back verbatim, so a literal '%' in it needs no
        // escaping; with arguments, "Saved %d files" and 3 give "Saved 3 files".
        return args.length == 0 ? value : String.format(value, args);
    }

    public Icon getIcon(String key) {
        return getObject(key, Icon.class);
    }

    public Image getImage(String key) {
        return getObject(key, Image.class);
    }

    public URL getURL(String key) {
        return getObject(key, URL.class);
    }

    /**
     * Returns the value for the given key converted to the given type.
     *
     * @throws MissingResourceException if the key is missing
     * @throws ActionResourceException if the value can't be converted
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> valueType) {
        // The bundle is looked up on every call with the current default locale; ResourceBundle
        // keeps its own cache of loaded bundles.
        String value = ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader, PROPERTIES)
                .getString(key);
        if (valueType == String.class) {
            return (T) value;
        }
        ValueConverter converter = ConverterRegistry.getConverter(valueType);
        if (converter == null) {
            // A type with no registered converter fails here, with the key and the raw value in
            // the message.
            throw new ActionResourceException("No converter for " + valueType.getName(), this, key, value);
        }
        return (T) converter.convert(this, key, value, valueType);
    }

    /**
     * Resolves a resource path: a path starting with '/' is taken from
     * the class path root, any other path relative to the bundle's package.
     */
    String getResourcePath(String path) {
        // "/img/a.png" becomes "img/a.png", and "a.png" for com.x.App becomes "com/x/a.png"; the
        // result never has a leading slash, the form a ClassLoader expects.
        return path.startsWith("/") ? path.substring(1) : resourceDir + path;
    }

    ClassLoader getResourceLoader() {
        return loader;
    }

    String getDescription() {
        return "ResourceMap[" + bundleName + "]";
    }

}
