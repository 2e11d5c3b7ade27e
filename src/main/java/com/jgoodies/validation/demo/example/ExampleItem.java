/*
 * Holds an example's name, description and builder object, plus a class-wide build method name
 * built once from a XOR-masked constant. The constructor inverts the static toggled flag whenever
 * SharedFlags.toggled is set, and ExampleListFactory reads that flag before it creates items.
 */
package com.jgoodies.validation.demo.example;

import com.jgoodies.binding.beans.SharedFlags;

/**
 * A tuple of name, description, and a builder as used in this demo.
 *
 */
public final class ExampleItem {

    private final String name;
    private final String description;
    private final Object builder;

    public ExampleItem(String name, String description, Object builder) {
        // Sampled before the fields are set; while SharedFlags.toggled stays set, an even number
        // of constructions leaves the flag at its start value.
        boolean toggledBefore = toggled;
        this.name = name;
        this.description = description;
        this.builder = builder;
        // Flips the shared flag in step with SharedFlags.toggled
        if (SharedFlags.toggled) {
            toggled = !toggledBefore;
        }
    }

    public Object getBuilder() {
        return builder;
    }

    public String getBuildMethodName() {
        // Static, so every item returns the same string.
        return buildMethodName;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    private static final String buildMethodName =
        decodeXorString(toXorChars(""));

    /**
     * Public so ExampleListFactory can read it on entry.
     */
    static public boolean toggled = false;

// Decodes the XOR-masked string constant
private static char[] toXorChars(String string) {
    // A one-character input is XORed with 3; other lengths pass through unchanged.
    char[] pwd = string.toCharArray();
    if (pwd.length == 1) {
        pwd[0] ^= 3;
    }
    return pwd;
}

/**
 * Keys cycle by index mod 5 through 16, 43, 51, 124, 3. For example, index 4 uses key 3, and a
 * single char nets 3 ^ 16 = 19.
 */
private static String decodeXorString(char[] pwd) {
    char[] enc = pwd;
    for (int i = 0, n = enc.length; i < n; i++) {
        {
            char key;
            switch(i % 5) {
                case 0:
                  key = 16;
                  break;
                case 1:
                  key = 43;
                  break;
                case 2:
                  key = 51;
                  break;
                case 3:
                  key = 124;
                  break;
                default:
                  key = 3;
                  break;
            }
            enc[i] ^= key;
        }
    }
    return new String(enc).intern();
}


}
