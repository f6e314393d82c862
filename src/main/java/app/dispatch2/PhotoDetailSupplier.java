/*
 * Supplies data from a PhotoDetailActivity as a Kotlin Function0: opcode 0 returns readUrls and
 * any other opcode returns readStartIndex, computed anew on each invoke().
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import net.dravator.miniprogram.core.PhotoDetailActivity;

public final class PhotoDetailSupplier implements Function0 {
    public final int opcode;
    public final PhotoDetailActivity activity;

    public PhotoDetailSupplier(PhotoDetailActivity photoDetailActivity, int i) {
        this.opcode = i;
        this.activity = photoDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return PhotoDetailActivity.readUrls(this.activity);
            default:
                return PhotoDetailActivity.readStartIndex(this.activity);
        }
    }
}
