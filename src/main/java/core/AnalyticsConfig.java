package core;

/** The analytics configuration a RemoteService is initialised with; the app sets no options of it. */
public class AnalyticsConfig {
}
