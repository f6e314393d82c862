package player;

/** The players' shared slot for the one started last, so a new player can stop it first. */
public class PlayerManager {
    public interface Listener {
        void releaseVideos();
    }

    private static final PlayerManager INSTANCE = new PlayerManager();
    private Listener lastListener;

    public static PlayerManager instance() {
        return INSTANCE;
    }

    public Listener lastListener() {
        return lastListener;
    }

    public void setLastListener(Listener lastListener) {
        this.lastListener = lastListener;
    }
}
