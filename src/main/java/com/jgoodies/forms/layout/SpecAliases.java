/*
 * A single shared map from alias names to single column or row specs. FormLayout looks up each
 * trimmed token here while parsing, so an alias affects only specs appended after it is put.
 */
package com.jgoodies.forms.layout;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps alias names to column or row specs; a form layout reads a spec
 * that is an alias as the spec it stands for.
 */
public final class SpecAliases {

    /**
     * The one instance that root returns to every layout.
     */
    private static final SpecAliases ROOT = new SpecAliases();

    private final Map<String, String> specs = new HashMap<>();

    /** Returns the map shared by all layouts. */
    public static SpecAliases root() {
        return ROOT;
    }

    /** Maps the alias to the spec. */
    public void put(String alias, String spec) {
        // Replaces an earlier spec for the same alias.
        specs.put(alias, spec);
    }

    /** Returns the spec of the alias, or null if it is none. */
    public String get(String alias) {
        return specs.get(alias);
    }

}
