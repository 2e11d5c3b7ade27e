package com.jgoodies.action.resource;

/**
 * The ways {@link ActionConfigurer} reads action properties from a ResourceMap.
 */
public enum ConfigMode {

    /** Reads the properties under the default key suffixes. */
    DEFAULT,

    /** Reads the properties the UIF 1.9 way, see {@link UifActionConfigurer}. */
    UIF_1_9

}
