package app.handlers;

/**
 * One card of the home list: its texts, image, colour and the screen it opens.
 */
public class CardItem {
    public String title;
    public String description;
    public int imageResource;
    public Class<?> activityClass;
    public String goText;
    public int backgroundColor;

    /**
     * The arguments are stored as given, with no checks. activityClass is the screen the card
     * opens.
     */
    public CardItem(String title, String description, int imageResource, Class<?> activityClass, String goText,
                    int backgroundColor) {
        this.title = title;
        this.description = description;
        this.imageResource = imageResource;
        this.activityClass = activityClass;
        this.goText = goText;
        this.backgroundColor = backgroundColor;
    }
}
