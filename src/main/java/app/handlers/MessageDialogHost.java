package app.handlers;

/**
 * Marks the owner of the login message dialogs (LoginClickListener).
 */
public interface MessageDialogHost {
}
