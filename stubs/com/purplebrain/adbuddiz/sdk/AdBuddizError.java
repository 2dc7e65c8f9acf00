// Stand-in for the AdBuddiz SDK, which no registry here serves: see README.
package com.purplebrain.adbuddiz.sdk;

/**
 * Has no constants in this stub, unlike AdBuddiz's error enum.
 */
public enum AdBuddizError {
}
