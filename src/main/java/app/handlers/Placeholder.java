/*
 * Empty class with no members or behaviour in the code shown.
 */
package app.handlers;

public class Placeholder {
}
