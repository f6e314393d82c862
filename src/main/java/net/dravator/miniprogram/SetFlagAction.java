/*
 * Kotlin no-argument function: when invoked, it sets the flag on the owner chrome client's page to
 * true and returns null.
 */
package net.dravator.miniprogram;

import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final MiniProgramChromeClient owner;

    public SetFlagAction(MiniProgramChromeClient miniProgramChromeClient) {
        this.owner = miniProgramChromeClient;
    }

    @Override
    public final Object invoke() {
        this.owner.page.flag = true;
        return null;
    }
}
