package net.dravator.miniprogram;

/** What AuthorizationDialog reports: the user agreed, or the dialog closed without agreeing. */
public interface AuthorizationCallback {
    void onAuthorization();

    void cancelAuthorization();
}
