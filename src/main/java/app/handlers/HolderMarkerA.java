package app.handlers;

/**
 * An empty type used only as a constructor argument.
 */
public class HolderMarkerA {
}
