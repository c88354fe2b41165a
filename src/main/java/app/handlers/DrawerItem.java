/*
 * Plain holder for a drawer row's title, subtitle and selected flag.
 */
package app.handlers;

public class DrawerItem {

    public String title, subtitle;
    public boolean selected;
}
