package app.handlers;

/**
 * An empty type with no members.
 */
public class HolderMarkerC {
}
