/*
 * Trims a name to a usable log tag: a 30-character name keeps its first 23.
 */
package logging;

public final class LogTags {
    /**
     * Android refuses log tags longer than 23 characters.
     */
    public static final int MAX_TAG_LENGTH = 23;

    public static String tag(String name) {
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }
}
