/*
 * Kinds of media for readMedia; VIDEO is the only one.
 */
package unnamed;

public enum MediaType {
    VIDEO
}
