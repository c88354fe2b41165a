package app.handlers;

/**
 * The tag type of NoteRowAdapter.NoteRowHolder's constructor parameter; it has no members and is
 * always passed null.
 */
public class NoteRowHolderAccess {
}
