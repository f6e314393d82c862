/*
 * Routes clicks from views of the shot-creation screen to handlers on that activity, one listener
 * instance per view, with a fixed type code choosing the handler. Codes 0 through 7 each map to
 * one of eight numbered action methods, and any other code falls through to onOtherAction.
 */
package com.dravator.basic.me.shot;

import android.view.View;

public final class CreateShotActivityClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, this code selects the activity handler on every click.
     */
    public final int type;
    public final CreateShotActivity activity;

    public CreateShotActivityClickListener(CreateShotActivity createShotActivity, int i) {
        this.type = i;
        this.activity = createShotActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onFirstAction(view);
                return;
            case 1:
                this.activity.onSecondAction(view);
                return;
            case 2:
                this.activity.onThirdAction(view);
                return;
            case 3:
                this.activity.onFourthAction(view);
                return;
            case 4:
                this.activity.onFifthAction(view);
                return;
            case 5:
                this.activity.onSixthAction(view);
                return;
            case 6:
                this.activity.onSeventhAction(view);
                return;
            case 7:
                this.activity.onEighthAction(view);
                return;
            // Negative or out-of-range codes land here too; for example, type 9 calls
            // onOtherAction.
            default:
                this.activity.onOtherAction(view);
                return;
        }
    }
}
