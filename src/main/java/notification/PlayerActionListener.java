package notification;

/** What the buttons of the player's notification ask of the player. */
public interface PlayerActionListener {
    void start();

    void next();

    void previous();

    void bringToFront();

    void close();
}
