package app.handlers;

// Empty marker class with no members.
public class AccessMarker {
}
