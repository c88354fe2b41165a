/*
 * Empty holder class with no members, fields or methods.
 */
package cast.framework.media;

public final class Constants {
}
