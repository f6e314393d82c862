package core;

/** Keeps whether the user has the screen locked, from the screen broadcasts ScreenActionReceiver passes on. */
public class ScreenHandler {
    public boolean locked;

    public void onScreenOff() {
        locked = true;
    }

    public void onUserPresent() {
        locked = false;
    }
}
